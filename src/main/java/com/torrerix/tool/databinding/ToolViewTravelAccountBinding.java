/*
 * Turns the tool_view_travel_account layout into a holder of ten typed child references and the
 * root. The inflate overloads build the view tree, add it to the parent only when asked, and then
 * call bind. bind runs one findViewById per field, in a fixed order, and stops at the first miss.
 * It then throws a NullPointerException with that view's resource name, so a holder exists only
 * when all ten children are present. Several fields are bound from ids whose names differ from the
 * field names, so check the ids before renaming anything.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.AddButtonView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewTravelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.add_bt.
   */
  @NonNull
  public final AddButtonView addButton;

  /**
   * Bound from R.id.delete.
   */
  @NonNull
  public final ImageView deleteIcon;

  /**
   * Group is a View subclass, so findViewById returns it by id in the same way as the other
   * children.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final TextView money;

  /**
   * Bound from R.id.money_tv; the neighbouring money field uses R.id.money.
   */
  @NonNull
  public final TextView moneyText;

  /**
   * Bound from R.id.null_iv.
   */
  @NonNull
  public final ImageView nullIcon;

  /**
   * Bound from R.id.null_tv.
   */
  @NonNull
  public final TextView nullText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RoundConstraintLayout topLayout;

  @NonNull
  public final TextView totalMoney;

  private ToolViewTravelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddButtonView addButton, @NonNull ImageView deleteIcon, @NonNull Group group,
      @NonNull TextView money, @NonNull TextView moneyText, @NonNull ImageView nullIcon,
      @NonNull TextView nullText, @NonNull RecyclerView recycler,
      @NonNull RoundConstraintLayout topLayout, @NonNull TextView totalMoney) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.deleteIcon = deleteIcon;
    this.group = group;
    this.money = money;
    this.moneyText = moneyText;
    this.nullIcon = nullIcon;
    this.nullText = nullText;
    this.recycler = recycler;
    this.topLayout = topLayout;
    this.totalMoney = totalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewTravelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewTravelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from the parent but is not attached yet; the addView below
    // attaches it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_view_travel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewTravelAccountBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it always holds the id that failed.
    // Trace: if only top_layout is missing, nine lookups run, the break comes with id set to
    // R.id.top_layout, and total_money is never searched.
    missingId: {
      id = R.id.add_bt;
      AddButtonView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIcon = rootView.findViewById(id);
      if (nullIcon == null) {
        break missingId;
      }

      id = R.id.null_tv;
      TextView nullText = rootView.findViewById(id);
      if (nullText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RoundConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.total_money;
      TextView totalMoney = rootView.findViewById(id);
      if (totalMoney == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new ToolViewTravelAccountBinding((ConstraintLayout) rootView, addButton, deleteIcon,
          group, money, moneyText, nullIcon, nullText, recycler, topLayout, totalMoney);
    }
    // getResourceName throws Resources.NotFoundException for an id with no name, which would hide
    // the missing-view message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
