/*
 * Inflates tool_item_happy_read_puzzle_pack and binds its ConstraintLayout root, two
 * RoundTextViews (down and review) and a RoundImageView named image. Both inflate overloads end in
 * bind, which resolves down, img and review in that order. It returns the binding only when all
 * three exist, and otherwise throws with the resource name of the first view it could not find.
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

public final class ToolItemHappyReadPuzzlePackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView down;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RoundTextView review;

  private ToolItemHappyReadPuzzlePackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView down, @NonNull RoundImageView image, @NonNull RoundTextView review) {
    this.rootView = rootView;
    this.down = down;
    this.image = image;
    this.review = review;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemHappyReadPuzzlePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemHappyReadPuzzlePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and the parent is only used for layout params. The manual
    // addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_item_happy_read_puzzle_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemHappyReadPuzzlePackBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception.
    int id;
    missingId: {
      id = R.id.down;
      RoundTextView down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      // The image field here comes from R.id.img, while the other photo bindings read image from
      // R.id.iv. Copying code between them needs the id checked.
      id = R.id.img;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // If review is the only missing child, id ends as R.id.review, because down and img have
      // already passed.
      id = R.id.review;
      RoundTextView review = rootView.findViewById(id);
      if (review == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ToolItemHappyReadPuzzlePackBinding((ConstraintLayout) rootView, down, image,
          review);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
.concat(missingId));
  }
}
