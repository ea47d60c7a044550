/*
 * Gives typed access to the eight views of the daily good-bag layout under a ConstraintLayout
 * root, ranging from image views to text views and a list. Either inflate method inflates the
 * layout detached and then runs bind. bind searches the ids in a fixed order and calls the private
 * constructor only after all eight are found. The first missing id stops bind with a
 * NullPointerException carrying that id's resource name, so a partly matching layout never yields
 * a binding.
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

public final class ToolViewDailyGoodBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btm;

  @NonNull
  public final ImageView btn;

  /**
   * Despite the numbered names, container1 is an ImageView and container2 is a RoundTextView, so
   * the two are not interchangeable.
   */
  @NonNull
  public final ImageView container1;

  @NonNull
  public final RoundTextView container2;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView redBag;

  @NonNull
  public final TextView show;

  @NonNull
  public final TextView total;

  private ToolViewDailyGoodBagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btm,
      @NonNull ImageView btn, @NonNull ImageView container1, @NonNull RoundTextView container2,
      @NonNull RecyclerView recycler, @NonNull ImageView redBag, @NonNull TextView show,
      @NonNull TextView total) {
    this.root = rootView;
    this.btm = btm;
    this.btn = btn;
    this.container1 = container1;
    this.container2 = container2;
    this.recycler = recycler;
    this.redBag = redBag;
    this.show = show;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolViewDailyGoodBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewDailyGoodBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, the root is added to parent by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.tool_view_daily_good_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewDailyGoodBagBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.btm;
      ImageView btm = rootView.findViewById(id);
      if (btm == null) {
        break missingId;
      }

      id = R.id.btn;
      ImageView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.container1;
      ImageView container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundTextView container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Checked in the same order as the constructor parameters, so if both redBag and total are
      // missing, the error names redBag.
      id = R.id.redBag;
      ImageView redBag = rootView.findViewById(id);
      if (redBag == null) {
        break missingId;
      }

      id = R.id.show;
      TextView show = rootView.findViewById(id);
      if (show == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; other root classes throw
      // ClassCastException here.
      return new ToolViewDailyGoodBagBinding((ConstraintLayout) rootView, btm, btn, container1,
          container2, recycler, redBag, show, total);
    }
    // getResourceName gives the id's package:type/entry name, which is appended to the
    // CipherUtil2.decrypt result to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
