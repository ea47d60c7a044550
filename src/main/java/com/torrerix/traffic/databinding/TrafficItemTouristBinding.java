/*
 * Binds a tourist item layout, rooted at a RoundConstraintLayout, to typed fields for a background
 * image, name, rank, route and a half-star rating bar. inflate creates the view tree and passes
 * its root to bind. bind checks the five ids in turn and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once in
 * the constructor.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HalfStarRatingBar;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficItemTouristBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Field names drop the itemTourist_ prefix of the ids; bind pairs itemTourist_bg with bg, and so
   * on.
   */
  @NonNull
  public final RoundImageView bg;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundTextView rank;

  @NonNull
  public final TextView route;

  @NonNull
  public final HalfStarRatingBar star;

  /**
   * Argument order must match the call in bind. The name and route parameters are both TextView,
   * so swapping them would still compile and bind the wrong views.
   */
  private TrafficItemTouristBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundImageView itemTouristBg, @NonNull TextView itemTouristName,
      @NonNull RoundTextView itemTouristRank, @NonNull TextView itemTouristRoute,
      @NonNull HalfStarRatingBar itemTouristStar) {
    this.rootView = rootView;
    this.bg = itemTouristBg;
    this.name = itemTouristName;
    this.rank = itemTouristRank;
    this.route = itemTouristRoute;
    this.star = itemTouristStar;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficItemTouristBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficItemTouristBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply; addView below attaches only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.traffic_item_tourist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficItemTouristBinding bind(@NonNull View rootView) {
    int id;
    // Example: if itemTourist_rank is absent, the bg and name lookups have already passed, and id
    // holds R.id.itemTourist_rank when the block breaks.
    missingId: {
      id = R.id.itemTourist_bg;
      RoundImageView itemTouristBg = (RoundImageView) rootView.findViewById(id);
      if (itemTouristBg == null) {
        break missingId;
      }

      id = R.id.itemTourist_name;
      TextView itemTouristName = (TextView) rootView.findViewById(id);
      if (itemTouristName == null) {
        break missingId;
      }

      id = R.id.itemTourist_rank;
      RoundTextView itemTouristRank = (RoundTextView) rootView.findViewById(id);
      if (itemTouristRank == null) {
        break missingId;
      }

      id = R.id.itemTourist_route;
      TextView itemTouristRoute = (TextView) rootView.findViewById(id);
      if (itemTouristRoute == null) {
        break missingId;
      }

      id = R.id.itemTourist_star;
      // A view with this id that is not a HalfStarRatingBar throws ClassCastException instead of
      // the missing-id error.
      HalfStarRatingBar itemTouristStar = (HalfStarRatingBar) rootView.findViewById(id);
      if (itemTouristStar == null) {
        break missingId;
      }

      return new TrafficItemTouristBinding((RoundConstraintLayout) rootView, itemTouristBg,
          itemTouristName, itemTouristRank, itemTouristRoute, itemTouristStar);
    }
    // Reached only through a break; the missing view's resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
