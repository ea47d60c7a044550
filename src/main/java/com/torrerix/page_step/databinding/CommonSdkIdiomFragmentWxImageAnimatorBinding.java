/*
 * Wraps the animator layout, whose only bound child is the view found under id view. Both inflate
 * overloads inflate the layout and pass its root to bind, which also accepts an existing root.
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
import com.torrerix.page_step.view.WxImageAnimatorView;

import unnamed.CipherUtil2;

public final class CommonSdkIdiomFragmentWxImageAnimatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WxImageAnimatorView view;

  private CommonSdkIdiomFragmentWxImageAnimatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull WxImageAnimatorView view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkIdiomFragmentWxImageAnimatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkIdiomFragmentWxImageAnimatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching happens afterwards
    // by hand, and only if attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.common_sdk_idiom_fragment_wx_image_animator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkIdiomFragmentWxImageAnimatorBinding bind(@NonNull View rootView) {
    // With a single child there is no labelled block: a missing view throws right away, naming the
    // view id.
    int id = R.id.view;
    WxImageAnimatorView view = rootView.findViewById(id);
    if (view == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new CommonSdkIdiomFragmentWxImageAnimatorBinding((ConstraintLayout) rootView, view);
  }
}
