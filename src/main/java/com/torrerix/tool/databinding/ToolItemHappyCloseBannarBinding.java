/*
 * Wraps the tool_item_happy_close_bannar layout, whose root is itself an ImageView. bind does not
 * search for children: it casts the root and exposes it both through getRoot and through the icon
 * field, so the two always refer to the same view.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemHappyCloseBannarBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView icon;

  private ToolItemHappyCloseBannarBinding(@NonNull ImageView rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemHappyCloseBannarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemHappyCloseBannarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tool_item_happy_close_bannar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemHappyCloseBannarBinding bind(@NonNull View rootView) {
    // A null root is reported with a NullPointerException instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException(CipherUtil2.decrypt(""));
    }

    // The root is the icon itself, so no lookup by id is made and no missing-view case exists; a
    // root that is not an ImageView raises ClassCastException.
    ImageView icon = (ImageView) rootView;

    return new ToolItemHappyCloseBannarBinding((ImageView) rootView, icon);
  }
}
