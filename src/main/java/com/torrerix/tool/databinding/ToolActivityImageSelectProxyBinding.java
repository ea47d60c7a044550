/*
 * Binds the tool_activity_image_select_proxy layout, whose binding keeps only its ConstraintLayout
 * root and no child views. Both inflate overloads end in bind, which casts the given view to
 * ConstraintLayout.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityImageSelectProxyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ToolActivityImageSelectProxyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityImageSelectProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityImageSelectProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters, with attaching turned off. Attaching is
    // done below by addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_activity_image_select_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityImageSelectProxyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root fails here, before the cast below, and the message comes from
      // CipherUtil2.decrypt.
      throw new NullPointerException(CipherUtil2.decrypt(""));
    }

    return new ToolActivityImageSelectProxyBinding((ConstraintLayout) rootView);
  }
}
