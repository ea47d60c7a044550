/*
 * Wraps the common_sdk_view_wechat_money layout so callers get its root ConstraintLayout and its
 * notification ImageView as typed fields. The inflate overloads build the view tree, optionally
 * add it to a parent, and then hand it to bind. bind looks the child up by id and either builds
 * the binding or throws an exception naming the missing id.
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

public final class CommonSdkViewWechatMoneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView notificationIcon;

  private CommonSdkViewWechatMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNotification) {
    this.root = rootView;
    this.notificationIcon = ivNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkViewWechatMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkViewWechatMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // the parent. Attaching, if asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.common_sdk_view_wechat_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkViewWechatMoneyBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that was not found,
    // so the code after the block can report it.
    missingId: {
      id = R.id.iv_notification;
      ImageView ivNotification = rootView.findViewById(id);
      if (ivNotification == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CommonSdkViewWechatMoneyBinding((ConstraintLayout) rootView, ivNotification);
    }
    // The message joins a decrypted prefix with the full resource name of the id that was not
    // found.
    String missingId = unnamed.CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
