/*
 * Binds the traffic_view_tourist layout, whose root is a RoundConstraintLayout, to four typed
 * views: an image, a RecyclerView, a search EditText and a text label. inflate always ends in
 * bind, which looks each id up under the root and either builds the binding or throws, naming the
 * first id it could not find.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficViewTouristBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundImageView collectImage;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView touristLabel;

  /**
   * Parameters follow the layout ids while the fields use other names. The assignments below are
   * where each id meets its field, e.g. tourist_tv ends up in touristLabel and tourist_collect in
   * collectImage.
   */
  private TrafficViewTouristBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundImageView touristCollect, @NonNull RecyclerView touristRecycler,
      @NonNull EditText touristSearch, @NonNull TextView touristTv) {
    this.rootView = rootView;
    this.collectImage = touristCollect;
    this.recycler = touristRecycler;
    this.searchInput = touristSearch;
    this.touristLabel = touristTv;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficViewTouristBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficViewTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent, so bind always receives this
    // layout's root. Attaching happens afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.traffic_view_tourist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficViewTouristBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Ids are checked in field order, and the first null lookup breaks out with id still set to
    // it.
    missingId: {
      id = R.id.tourist_collect;
      RoundImageView touristCollect = (RoundImageView) rootView.findViewById(id);
      if (touristCollect == null) {
        break missingId;
      }

      id = R.id.tourist_recycler;
      RecyclerView touristRecycler = (RecyclerView) rootView.findViewById(id);
      if (touristRecycler == null) {
        break missingId;
      }

      id = R.id.tourist_search;
      EditText touristSearch = (EditText) rootView.findViewById(id);
      if (touristSearch == null) {
        break missingId;
      }

      id = R.id.tourist_tv;
      TextView touristTv = (TextView) rootView.findViewById(id);
      if (touristTv == null) {
        break missingId;
      }

      // Casting the root to RoundConstraintLayout means bind only succeeds on a view whose root
      // has that type, such as one inflated from this layout.
      return new TrafficViewTouristBinding((RoundConstraintLayout) rootView, touristCollect,
          touristRecycler, touristSearch, touristTv);
    }
    // getResourceName converts the numeric id into its package:type/entry name so the exception
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
