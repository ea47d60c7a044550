/*
 * Wraps a layout that binds no child views, so the holder only gives typed access to the root.
 * Both inflate overloads pass the inflated root to bind, which wraps it directly.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.CipherUtil2;

public final class CommonSdkIdiomFragmentWxPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CommonSdkIdiomFragmentWxPlayBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkIdiomFragmentWxPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkIdiomFragmentWxPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, not the parent. A parent is
    // needed only when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.common_sdk_idiom_fragment_wx_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkIdiomFragmentWxPlayBinding bind(@NonNull View rootView) {
    // With no ids to look up, the only check is on the root itself: a null root throws before the
    // cast.
    if (rootView == null) {
      throw new NullPointerException(CipherUtil2.decrypt(""));
    }

    // The cast requires the layout's top element to be a ConstraintLayout.
    return new CommonSdkIdiomFragmentWxPlayBinding((ConstraintLayout) rootView);
  }
}
