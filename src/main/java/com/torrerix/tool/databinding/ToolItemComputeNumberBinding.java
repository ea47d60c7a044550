/*
 * Binds the tool_item_compute_number layout, whose FrameLayout root also serves as the item
 * container, to typed fields for a delete icon and a number text. Inflation always goes through
 * bind, which checks the two children in order and builds the instance only when both are found;
 * otherwise it throws a NullPointerException naming the missing id.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.StringDecoder;

public final class ToolItemComputeNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemContainer;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView numberText;

  private ToolItemComputeNumberBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemComputer, @NonNull ImageView deleteIcon,
      @NonNull TextView numberText) {
    this.rootView = rootView;
    this.itemContainer = itemComputer;
    this.deleteIcon = deleteIcon;
    this.numberText = numberText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemComputeNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemComputeNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_compute_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemComputeNumberBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException even when both children exist.
      FrameLayout itemComputer = (FrameLayout) rootView;

      id = R.id.image_item_delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      // rootView and itemContainer receive the same object, so getRoot and itemContainer refer to
      // one view.
      return new ToolItemComputeNumberBinding((FrameLayout) rootView, itemComputer, deleteIcon,
          numberText);
    }
    // Reached only by break; id is R.id.image_item_delete or R.id.tv_item_number, whichever lookup
    // returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
