/*
 * Binds the tourist collect layout: it holds a back button, a list and a title, each fetched by id
 * once and kept in a final field. inflate builds the layout and passes its root to bind, which
 * looks up the three views in order and throws NullPointerException naming the first missing one.
 * Only when all three are found does bind construct the object.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficActivityTouristCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * The adapter and layout manager are not set here; whoever uses this binding must supply them
   * before the list shows items.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleText;

  private TrafficActivityTouristCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RecyclerView recycler, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recycler = recycler;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficActivityTouristCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficActivityTouristCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root, not parent, so bind receives the view it
    // expects; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.traffic_activity_tourist_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficActivityTouristCollectBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // R.id values are assigned per name, so tourist_back matches here and in the rating layout
      // alike.
      id = R.id.tourist_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tourist_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tourist_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new TrafficActivityTouristCollectBinding((ConstraintLayout) rootView, backButton,
          recycler, titleText);
    }
    // Example: a missing tourist_recycler leaves id at R.id.tourist_recycler, and the message ends
    // with its name in the form package:id/tourist_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
