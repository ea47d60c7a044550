/*
 * Binds the common_sdk_dialoig_game_tip layout to typed fields for its content, del and title
 * views. inflate creates the view tree and passes it to bind, which finds the three children by
 * id, casts them and constructs the binding, or throws if any id is absent.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.CipherUtil2;

public final class CommonSdkDialoigGameTipBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the root bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three view fields are assigned once and never null, as bind refuses to build with a
   * missing child.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView del;

  @NonNull
  public final TextView title;

  private CommonSdkDialoigGameTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView del, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.del = del;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkDialoigGameTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkDialoigGameTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still applies a non-null parent's layout params to the root.
    View root = inflater.inflate(R.layout.common_sdk_dialoig_game_tip, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return CommonSdkDialoigGameTipBinding.bind(root);
  }

  @NonNull
  public static CommonSdkDialoigGameTipBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing id is reported.
    int id;
    // Lookups run content, del, title; the first one that returns null ends the block and leaves
    // its id in id.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = (ImageView) rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast of rootView fails with ClassCastException if the root is not a ConstraintLayout.
      return new CommonSdkDialoigGameTipBinding((ConstraintLayout) rootView, content, del, title);
    }
    // Example: if content is missing, id is R.id.content and del and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
