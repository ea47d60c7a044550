/*
 * Binds the cons_null_middle layout, a FrameLayout root with one required child, jtea_layout. Only
 * the three-argument inflate exists: it inflates the layout, attaches it on request and passes the
 * root to bind. bind throws if jtea_layout is absent and otherwise wraps both views.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

/** View binding of layout cons_null_middle (the empty-state block of the score sheet). */
public final class ConsNullMiddleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View jteaLayout;

  private ConsNullMiddleBinding(@NonNull FrameLayout rootView, @NonNull View jteaLayout) {
    this.rootView = rootView;
    this.jteaLayout = jteaLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsNullMiddleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Callers must pass a parent, or null, explicitly; with attachToParent true it must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.cons_null_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsNullMiddleBinding bind(@NonNull View rootView) {
    // With a single view, the message can name R.id.jtea_layout directly, so no labelled block or
    // id variable is needed.
    View jteaLayout = rootView.findViewById(R.id.jtea_layout);
    if (jteaLayout == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.jtea_layout)));
    }
    // The cast requires the root to be a FrameLayout.
    return new ConsNullMiddleBinding((FrameLayout) rootView, jteaLayout);
  }
}
