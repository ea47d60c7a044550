/*
 * Binds the tool_view_hui_fu_work_shop layout to its root and five child views: an image, a text,
 * a RecyclerView and two round buttons. inflate passes the new tree to bind. bind resolves the
 * children by id in order and builds the instance only when every one is present. Otherwise it
 * throws a NullPointerException naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewHuiFuWorkShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView empImage;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound from R.id.toPaint; toUnButton likewise comes from R.id.toUn.
   */
  @NonNull
  public final RoundTextView toPaintButton;

  @NonNull
  public final RoundTextView toUnButton;

  private ToolViewHuiFuWorkShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emp, @NonNull TextView more, @NonNull RecyclerView recycler,
      @NonNull RoundTextView toPaint, @NonNull RoundTextView toUn) {
    this.rootView = rootView;
    this.empImage = emp;
    this.moreText = more;
    this.recyclerView = recycler;
    this.toPaintButton = toPaint;
    this.toUnButton = toUn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewHuiFuWorkShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewHuiFuWorkShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than the parent, so bind gets
    // the view it casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.tool_view_hui_fu_work_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewHuiFuWorkShopBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.emp;
      ImageView emp = rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toPaint;
      // If the view with this id is not a RoundTextView, this assignment throws ClassCastException
      // rather than taking the break.
      RoundTextView toPaint = rootView.findViewById(id);
      if (toPaint == null) {
        break missingId;
      }

      id = R.id.toUn;
      RoundTextView toUn = rootView.findViewById(id);
      if (toUn == null) {
        break missingId;
      }

      return new ToolViewHuiFuWorkShopBinding((ConstraintLayout) rootView, emp, more, recycler,
          toPaint, toUn);
    }
    // Example: if only toUn is absent, the first four lookups pass and id ends as R.id.toUn, so
    // the message names it in the form package:id/toUn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
