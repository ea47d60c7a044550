/*
 * Gives typed access to the happiness calendar layout's root and twelve child views. These include
 * two RecyclerViews (calendar and recycler), arrow images and two RoundConstraintLayouts. inflate
 * builds the tree from the layout and hands its root to bind, which finds each child by id in a
 * fixed order. bind builds the binding only when all twelve are found; otherwise a
 * NullPointerException names the first missing id.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewHappinessCanlendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final RecyclerView calendar;

  @NonNull
  public final RoundConstraintLayout calendarContainer;

  @NonNull
  public final TextView calendarTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final ImageView leftArrow;

  /**
   * Found through the id linearLayout15; the field and bind's local variable drop the number.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView nullTv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView title;

  /**
   * Parameters follow the field order and bind's lookup order. Several share a type (three
   * ImageViews, three TextViews, two RecyclerViews, two RoundConstraintLayouts), so two same-typed
   * arguments in swapped positions would still compile.
   */
  private ToolViewHappinessCanlendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RecyclerView calendar,
      @NonNull RoundConstraintLayout calendarContainer, @NonNull TextView calendarTitle,
      @NonNull ImageView icon, @NonNull RoundConstraintLayout layout,
      @NonNull ImageView leftArrow, @NonNull LinearLayout linearLayout15, @NonNull TextView nullTv,
      @NonNull RecyclerView recycler, @NonNull ImageView rightArrow, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.calendar = calendar;
    this.calendarContainer = calendarContainer;
    this.calendarTitle = calendarTitle;
    this.icon = icon;
    this.layout = layout;
    this.leftArrow = leftArrow;
    this.linearLayout = linearLayout15;
    this.nullTv = nullTv;
    this.recycler = recycler;
    this.rightArrow = rightArrow;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewHappinessCanlendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewHappinessCanlendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the call returns its root. A non-null parent
    // only shapes the root's layout params here, and the explicit addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.tool_view_happiness_canlendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewHappinessCanlendarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    missingId: {
      // Twelve lookups run in this order, each overwriting id first. If the first eleven succeed
      // and title is missing, id is R.id.title when the block is left, so the message names title.
      id = R.id.add;
      RoundTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.calendar;
      RecyclerView calendar = rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      // findViewById is generic, so a layout that declares this id with a different view class
      // fails at this assignment with a ClassCastException, not at the null check.
      id = R.id.calendarContainer;
      RoundConstraintLayout calendarContainer = rootView.findViewById(id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendarTitle;
      TextView calendarTitle = rootView.findViewById(id);
      if (calendarTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.leftArrow;
      ImageView leftArrow = rootView.findViewById(id);
      if (leftArrow == null) {
        break missingId;
      }

      id = R.id.linearLayout15;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.null_tv;
      TextView nullTv = rootView.findViewById(id);
      if (nullTv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rightArrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Only runs after all twelve checks pass; the cast requires the root to be a
      // ConstraintLayout.
      return new ToolViewHappinessCanlendarBinding((ConstraintLayout) rootView, add, calendar,
          calendarContainer, calendarTitle, icon, layout, leftArrow, linearLayout, nullTv, recycler,
          rightArrow, title);
    }
    // getResourceName gives the package-qualified name of the failing id, which is appended to the
    // message so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
