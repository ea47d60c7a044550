/*
 * Binds a banner item layout with two rounded text views and two rounded images to fields. inflate
 * creates the tree and calls bind. bind looks up the four children in a fixed order, bg1, bg2,
 * iv1, iv2, and calls the private constructor only after all succeed, so the fields are never
 * null.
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
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemSupriseBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bg1;

  @NonNull
  public final RoundTextView bg2;

  @NonNull
  public final RoundImageView iv1;

  @NonNull
  public final RoundImageView iv2;

  private ToolItemSupriseBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bg1, @NonNull RoundTextView bg2, @NonNull RoundImageView iv1,
      @NonNull RoundImageView iv2) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.iv1 = iv1;
    this.iv2 = iv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemSupriseBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemSupriseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately, so the result is always bound to the banner root
    // rather than to parent.
    View root = inflater.inflate(R.layout.tool_item_suprise_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemSupriseBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides the error. If both bg1 and iv2 are missing, only bg1 is reported,
      // because the first failure leaves the block.
      id = R.id.bg1;
      RoundTextView bg1 = rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      RoundTextView bg2 = rootView.findViewById(id);
      if (bg2 == null) {
        break missingId;
      }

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

      // rootView is cast without a check, so the layout's root must be a ConstraintLayout.
      return new ToolItemSupriseBannerBinding((ConstraintLayout) rootView, bg1, bg2, iv1, iv2);
    }
    // getResourceName turns the saved id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
