/*
 * Connects the tool_view_random_three_iv layout to three typed image fields. The inflate overloads
 * load the layout, may attach it to a parent, and then call bind. bind finds R.id.iv1, iv2 and iv3
 * in that order and stores them as firstImage, secondImage and thirdImage, or throws naming the
 * first id it cannot find.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewRandomThreeIvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView firstImage;

  @NonNull
  public final RoundImageView secondImage;

  @NonNull
  public final RoundImageView thirdImage;

  /**
   * iv1, iv2 and iv3 map in order to firstImage, secondImage and thirdImage; swapping arguments
   * here would swap which view each field controls.
   */
  private ToolViewRandomThreeIvBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView iv1, @NonNull RoundImageView iv2, @NonNull RoundImageView iv3) {
    this.rootView = rootView;
    this.firstImage = iv1;
    this.secondImage = iv2;
    this.thirdImage = iv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewRandomThreeIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so that the returned view is the layout's own root; a
   * non-null parent gives it layout params, and addView needs that parent when attachToParent is
   * true.
   */
  @NonNull
  public static ToolViewRandomThreeIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_view_random_three_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewRandomThreeIvBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If iv2 is missing, iv1 passes, id is left at R.id.iv2, and the thrown message ends with that
    // id's resource name.
    missingId: {
      id = R.id.iv1;
      RoundImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      RoundImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      RoundImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ToolViewRandomThreeIvBinding((ConstraintLayout) rootView, iv1, iv2, iv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
