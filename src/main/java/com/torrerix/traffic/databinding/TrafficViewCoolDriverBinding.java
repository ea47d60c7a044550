/*
 * Binds traffic_view_cool_driver, a ConstraintLayout holding four TextViews and a ViewPager2.
 * inflate creates the tree, bind looks up the five children and returns a holder whose fields are
 * never null, and getRoot gives back the top view. The pager is only located here, with no adapter
 * attached.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficViewCoolDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fourText;

  @NonNull
  public final TextView oneText;

  @NonNull
  public final TextView threeText;

  @NonNull
  public final TextView twoText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Maps tvOne to tvFour onto oneText to fourText, and vpPage onto pager.
   */
  private TrafficViewCoolDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvThree,
      @NonNull TextView tvTwo, @NonNull ViewPager2 vpPage) {
    this.rootView = rootView;
    this.fourText = tvFour;
    this.oneText = tvOne;
    this.threeText = tvThree;
    this.twoText = tvTwo;
    this.pager = vpPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficViewCoolDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficViewCoolDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.traffic_view_cool_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficViewCoolDriverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is tvFour, tvOne, tvThree, tvTwo, then vpPage. For example, if tvTwo and
    // tvFour are both missing, the break happens at tvFour and only tvFour is named.
    missingId: {
      id = R.id.tvFour;
      TextView tvFour = rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tvOne;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tvThree;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tvTwo;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      id = R.id.vpPage;
      ViewPager2 vpPage = rootView.findViewById(id);
      if (vpPage == null) {
        break missingId;
      }

      return new TrafficViewCoolDriverBinding((ConstraintLayout) rootView, tvFour, tvOne, tvThree,
          tvTwo, vpPage);
    }
    // The resource name of the id left by the break becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
