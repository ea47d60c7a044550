/*
 * Binds the tool_item_account_books_add layout: a ConstraintLayout root with two ImageViews, a
 * constraint Group, a plain View and a TextView. inflate creates the tree and calls bind. bind
 * looks up the five ids in a fixed order, then either returns an instance holding them or throws
 * with the name of the first id that is missing. No instance exists without all five views.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * A view binding class for the layout [R.layout.tool_item_account_books_add] be found in layout
 * folder.
 *
 */
public final class ToolItemAccountBooksAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clickIv;

  @NonNull
  public final ImageView iv;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group selectGroup;

  @NonNull
  public final View selectView;

  @NonNull
  public final TextView tv;

  private ToolItemAccountBooksAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clickIv, @NonNull ImageView iv, @NonNull Group selectGroup,
      @NonNull View selectView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.clickIv = clickIv;
    this.iv = iv;
    this.selectGroup = selectGroup;
    this.selectView = selectView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemAccountBooksAddBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The first lookup that returns null breaks out of this block, leaving id set to that view's
    // id for the error message below.
    missingId: {
      id = R.id.click_iv;
      ImageView clickIv = rootView.findViewById(id);
      if (clickIv == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.select_group;
      // A Group is itself a View in the tree, so findViewById can return it like any other child.
      Group selectGroup = rootView.findViewById(id);
      if (selectGroup == null) {
        break missingId;
      }

      id = R.id.select_view;
      // Typed as plain View, so any view class with this id is accepted without a cast failure.
      View selectView = rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A non-ConstraintLayout root throws
      // ClassCastException here.
      return new ToolItemAccountBooksAddBinding((ConstraintLayout) rootView, clickIv, iv,
          selectGroup, selectView, tv);
    }
    // If, for example, select_group is missing, the message ends with the package:id/select_group
    // name, and select_view and tv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static ToolItemAccountBooksAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemAccountBooksAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives root the parent's layout params without adding
    // it. The addView below does the attaching, which is why attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tool_item_account_books_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
