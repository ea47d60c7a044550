package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * The type Tool item friend circle binding.
 */
public final class ToolItemFriendCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The Item tv.
   */
  @NonNull
  public final RoundTextView itemTv;

  private ToolItemFriendCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView itemTv) {
    this.root = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflate tool item friend circle binding.
   *
   * @param inflater the inflater
   * @return the tool item friend circle binding
   */
  @NonNull
  public static ToolItemFriendCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate tool item friend circle binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the tool item friend circle binding
   */
  @NonNull
  public static ToolItemFriendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_friend_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind tool item friend circle binding.
   *
   * @param rootView the root view
   * @return the tool item friend circle binding
   */
  @NonNull
  public static ToolItemFriendCircleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.item_tv;
      RoundTextView itemTv = rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      return new ToolItemFriendCircleBinding((ConstraintLayout) rootView, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
