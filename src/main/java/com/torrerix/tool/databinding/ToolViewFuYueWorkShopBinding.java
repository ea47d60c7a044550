/*
 * Gives typed access to the 23 child views of layout tool_view_fu_yue_work_shop, plus the root,
 * through one object. The inflate overloads inflate that layout and hand its root to bind, and
 * getRoot returns the same root. bind looks up each child by id in a fixed order and casts it to
 * its declared class. It builds the instance only when every lookup succeeds, and otherwise throws
 * with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewFuYueWorkShopBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView blessing;

  @NonNull
  public final RoundTextView blessing1;

  @NonNull
  public final RoundTextView blessing2;

  @NonNull
  public final TextView blessingMore;

  @NonNull
  public final RoundConstraintLayout container1;

  @NonNull
  public final RoundTextView copy1;

  @NonNull
  public final RoundTextView copy2;

  @NonNull
  public final ImageView daily;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView emp;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final RoundImageView img1;

  @NonNull
  public final RoundImageView img2;

  @NonNull
  public final RoundImageView img3;

  @NonNull
  public final ImageView record;

  @NonNull
  public final TextView recordDate;

  @NonNull
  public final TextView recordMore;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final ImageView redBag;

  @NonNull
  public final TextView redBagMore;

  /**
   * The argument order here must match the call in bind exactly; many parameters share a type
   * (TextView, ImageView, RoundTextView), so swapping two of them still compiles but binds fields
   * to the wrong views.
   */
  private ToolViewFuYueWorkShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView blessing, @NonNull RoundTextView blessing1,
      @NonNull RoundTextView blessing2, @NonNull TextView blessingMore,
      @NonNull RoundConstraintLayout container1, @NonNull RoundTextView copy1,
      @NonNull RoundTextView copy2, @NonNull ImageView daily, @NonNull TextView date,
      @NonNull TextView days, @NonNull TextView emp, @NonNull ImageView icon1,
      @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull RoundImageView img1,
      @NonNull RoundImageView img2, @NonNull RoundImageView img3, @NonNull ImageView record,
      @NonNull TextView recordDate, @NonNull TextView recordMore, @NonNull TextView recordTitle,
      @NonNull ImageView redBag, @NonNull TextView redBagMore) {
    this.rootView = rootView;
    this.blessing = blessing;
    this.blessing1 = blessing1;
    this.blessing2 = blessing2;
    this.blessingMore = blessingMore;
    this.container1 = container1;
    this.copy1 = copy1;
    this.copy2 = copy2;
    this.daily = daily;
    this.date = date;
    this.days = days;
    this.emp = emp;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.record = record;
    this.recordDate = recordDate;
    this.recordMore = recordMore;
    this.recordTitle = recordTitle;
    this.redBag = redBag;
    this.redBagMore = redBagMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewFuYueWorkShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewFuYueWorkShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root rather than parent, so bind can cast it;
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.tool_view_fu_yue_work_shop, parent, false);
    if (attachToParent) {
      // A true flag with a null parent makes this line throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewFuYueWorkShopBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed.
    missingId: {
      id = R.id.blessing;
      ImageView blessing = (ImageView) rootView.findViewById(id);
      if (blessing == null) {
        break missingId;
      }

      id = R.id.blessing1;
      RoundTextView blessing1 = (RoundTextView) rootView.findViewById(id);
      if (blessing1 == null) {
        break missingId;
      }

      id = R.id.blessing2;
      RoundTextView blessing2 = (RoundTextView) rootView.findViewById(id);
      if (blessing2 == null) {
        break missingId;
      }

      id = R.id.blessingMore;
      TextView blessingMore = (TextView) rootView.findViewById(id);
      if (blessingMore == null) {
        break missingId;
      }

      // container1 is cast to RoundConstraintLayout; a view of any other class under this id
      // throws ClassCastException here instead of returning null.
      id = R.id.container1;
      RoundConstraintLayout container1 = (RoundConstraintLayout) rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.copy1;
      RoundTextView copy1 = (RoundTextView) rootView.findViewById(id);
      if (copy1 == null) {
        break missingId;
      }

      id = R.id.copy2;
      RoundTextView copy2 = (RoundTextView) rootView.findViewById(id);
      if (copy2 == null) {
        break missingId;
      }

      id = R.id.daily;
      ImageView daily = (ImageView) rootView.findViewById(id);
      if (daily == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = (TextView) rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      // Unlike the layout bound by ToolViewFuleManagerBinding, emp is cast to TextView here, so
      // the two bindings' emp fields are not interchangeable.
      id = R.id.emp;
      TextView emp = (TextView) rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = (ImageView) rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = (ImageView) rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = (ImageView) rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      // img1 to img3 share their R.id names with other layouts; because findViewById searches only
      // this root and its descendants, views from other trees with the same id are never picked
      // up.
      id = R.id.img1;
      RoundImageView img1 = (RoundImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      RoundImageView img2 = (RoundImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      RoundImageView img3 = (RoundImageView) rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.record;
      ImageView record = (ImageView) rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.recordDate;
      TextView recordDate = (TextView) rootView.findViewById(id);
      if (recordDate == null) {
        break missingId;
      }

      id = R.id.recordMore;
      TextView recordMore = (TextView) rootView.findViewById(id);
      if (recordMore == null) {
        break missingId;
      }

      id = R.id.recordTitle;
      TextView recordTitle = (TextView) rootView.findViewById(id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.redBag;
      ImageView redBag = (ImageView) rootView.findViewById(id);
      if (redBag == null) {
        break missingId;
      }

      // This is the last check, so getting past it means all 23 children were found.
      id = R.id.redBagMore;
      TextView redBagMore = (TextView) rootView.findViewById(id);
      if (redBagMore == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout fails with ClassCastException if the layout's root is
      // another class.
      return new ToolViewFuYueWorkShopBinding((ConstraintLayout) rootView, blessing, blessing1,
          blessing2, blessingMore, container1, copy1, copy2, daily, date, days, emp, icon1, icon2,
          icon3, img1, img2, img3, record, recordDate, recordMore, recordTitle, redBag, redBagMore);
    }
    // Only reached through a break; getResourceName converts the failing int id into its full
    // resource name, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
