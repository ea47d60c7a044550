/*
 * Inflates tool_item_happy_photo_iv and exposes its ConstraintLayout root, an ImageView field
 * named delete and a RoundImageView field named image. Inflation and binding are split so that an
 * already inflated view can go straight to bind. bind checks delete first, then iv, so a layout
 * missing both reports delete.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemHappyPhotoIvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RoundImageView image;

  private ToolItemHappyPhotoIvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView delete, @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.delete = delete;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemHappyPhotoIvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemHappyPhotoIvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent only provides layout params. Attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_item_happy_photo_iv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemHappyPhotoIvBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported in the exception.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // The image field comes from R.id.iv, not from an id named image. Changing the id in the
      // layout means changing this constant.
      id = R.id.iv;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view given to bind is a
      // ConstraintLayout.
      return new ToolItemHappyPhotoIvBinding((ConstraintLayout) rootView, delete, image);
    }
    // Only runs after a break, with id set to the first view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
.concat(missingId));
  }
}
