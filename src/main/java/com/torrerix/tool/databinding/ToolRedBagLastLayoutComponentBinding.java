/*
 * Exposes three views of the tool_red_bag_last_layout_component layout, two image views and a text
 * view, as typed fields. Both inflate overloads go through bind, which checks the ids in turn and
 * fails with the name of the first missing one. An instance is created only after all three
 * lookups succeed.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolRedBagLastLayoutComponentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Bound from id imageView38, and text below from id mumu; the constructor stores them under
   * these field names.
   */
  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView text;

  private ToolRedBagLastLayoutComponentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull ImageView imageView38, @NonNull TextView mumu) {
    this.rootView = rootView;
    this.image = image;
    this.secondImage = imageView38;
    this.text = mumu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolRedBagLastLayoutComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolRedBagLastLayoutComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the root is returned either way. A null parent with
    // attachToParent true fails on that call.
    View root = inflater.inflate(R.layout.tool_red_bag_last_layout_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolRedBagLastLayoutComponentBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still holding that view's id. Later ids are not
    // tried.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView38;
      ImageView imageView38 = rootView.findViewById(id);
      if (imageView38 == null) {
        break missingId;
      }

      id = R.id.mumu;
      TextView mumu = rootView.findViewById(id);
      if (mumu == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise a ClassCastException is thrown here.
      return new ToolRedBagLastLayoutComponentBinding((ConstraintLayout) rootView, image,
          imageView38, mumu);
    }
    // The exception text ends with the resource name of the missing id.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
