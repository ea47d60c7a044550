/*
 * Wraps one inflated layout as a ConstraintLayout root with two RoundImageView children, found by
 * id in bind after inflate builds the tree; if either is absent, bind throws instead of returning
 * a binding.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficFragmentDriverOtfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView iv1;

  @NonNull
  public final RoundImageView iv2;

  private TrafficFragmentDriverOtfBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull RoundImageView iv1, @NonNull RoundImageView iv2) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficFragmentDriverOtfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficFragmentDriverOtfBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned instead of the parent; attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.traffic_fragment_driver_otf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficFragmentDriverOtfBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.iv1;
      // Casts to RoundImageView; a view with this id of another class throws ClassCastException
      // rather than breaking.
      RoundImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      RoundImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new TrafficFragmentDriverOtfBinding((ConstraintLayout) rootView, iv1, iv2);
    }
    // Example: if iv1 is found but iv2 is not, id is R.id.iv2 and the reported name ends in
    // id/iv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
