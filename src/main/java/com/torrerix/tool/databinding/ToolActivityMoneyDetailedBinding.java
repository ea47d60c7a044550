/*
 * Binds the tool_activity_money_detailed layout, holding eight child views beside the
 * ConstraintLayout root: back and icon ImageViews, a del RoundTextView, and date, extra, flag,
 * money and title TextViews. The inflate overloads inflate the layout and hand it to bind, which
 * resolves the children in a fixed order. bind returns a binding only when each lookup finds a
 * view; otherwise it throws a NullPointerException whose message ends with the first missing
 * view's resource name.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityMoneyDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView date;

  /**
   * del is typed as RoundTextView, so the view under R.id.del must be that class or bind fails on
   * the cast.
   */
  @NonNull
  public final RoundTextView del;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView flag;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView title;

  private ToolActivityMoneyDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView date, @NonNull RoundTextView del,
      @NonNull TextView extra, @NonNull TextView flag, @NonNull ImageView icon,
      @NonNull TextView money, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.date = date;
    this.del = del;
    this.extra = extra;
    this.flag = flag;
    this.icon = icon;
    this.money = money;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityMoneyDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityMoneyDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view by itself; attachToParent only controls the addView call
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tool_activity_money_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityMoneyDetailedBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // For example, a missing icon is found only after back, date, del, extra and flag succeed, and
    // money and title are then never searched.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.del;
      RoundTextView del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = rootView.findViewById(id);
      if (extra == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, so the layout's root must be one; the eight
      // children are passed in field order.
      return new ToolActivityMoneyDetailedBinding((ConstraintLayout) rootView, back, date, del,
          extra, flag, icon, money, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
