/*
 * Binds one everyday-work item layout rooted in a rounded constraint layout, exposing its content
 * text, icon, reward button and title text. The everyday-work fragment binding calls bind on three
 * included instances. inflate creates a standalone item and can attach it to a parent. bind checks
 * content, iv, reward and title in that order and throws with the first missing id's resource
 * name.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.CipherUtil2;

public final class CommonSdkFunItemEverydayWorkBinding implements ViewBinding {
  /**
   * Typed as the rounded layout, so callers get it from getRoot without a cast.
   */
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final RoundTextView reward;

  @NonNull
  public final TextView title;

  private CommonSdkFunItemEverydayWorkBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView content, @NonNull ImageView iv, @NonNull RoundTextView reward,
      @NonNull TextView title) {
    this.root = rootView;
    this.content = content;
    this.iv = iv;
    this.reward = reward;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommonSdkFunItemEverydayWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFunItemEverydayWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent gives layout params only, and attaching
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.common_sdk_fun_item_everyday_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFunItemEverydayWorkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.reward;
      RoundTextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.title;
      // Found within this item's root, so this title resolves to the item's text view rather than
      // the fragment's title image, which shares the id.
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RoundConstraintLayout; any other root type
      // throws a ClassCastException.
      return new CommonSdkFunItemEverydayWorkBinding((RoundConstraintLayout) rootView, content, iv,
          reward, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
