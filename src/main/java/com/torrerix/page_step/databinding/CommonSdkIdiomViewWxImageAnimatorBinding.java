/*
 * Holds the four image views of the common_sdk_idiom_view_wx_image_animator layout (bt as button,
 * corn_first, corn_second and wx_icon) under a ConstraintLayout root. The inflate overloads
 * inflate that layout, optionally add it to a parent, and pass the root to bind. bind resolves the
 * four ids in that order and either returns a fully populated binding or throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.CipherUtil2;

public final class CommonSdkIdiomViewWxImageAnimatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the view with id bt.
   */
  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView cornFirst;

  @NonNull
  public final ImageView cornSecond;

  @NonNull
  public final ImageView wxIcon;

  private CommonSdkIdiomViewWxImageAnimatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bt, @NonNull ImageView cornFirst, @NonNull ImageView cornSecond,
      @NonNull ImageView wxIcon) {
    this.rootView = rootView;
    this.button = bt;
    this.cornFirst = cornFirst;
    this.cornSecond = cornSecond;
    this.wxIcon = wxIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkIdiomViewWxImageAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkIdiomViewWxImageAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below, so the value handed to
    // bind is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.common_sdk_idiom_view_wx_image_animator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkIdiomViewWxImageAnimatorBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this block with id still set to it. For example, with bt and
    // corn_first present but corn_second missing, the wx_icon check is never reached and the
    // message names corn_second.
    missingId: {
      id = R.id.bt;
      ImageView bt = (ImageView) rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.corn_first;
      ImageView cornFirst = (ImageView) rootView.findViewById(id);
      if (cornFirst == null) {
        break missingId;
      }

      id = R.id.corn_second;
      ImageView cornSecond = (ImageView) rootView.findViewById(id);
      if (cornSecond == null) {
        break missingId;
      }

      id = R.id.wx_icon;
      ImageView wxIcon = (ImageView) rootView.findViewById(id);
      if (wxIcon == null) {
        break missingId;
      }

      return new CommonSdkIdiomViewWxImageAnimatorBinding((ConstraintLayout) rootView, bt,
          cornFirst, cornSecond, wxIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
