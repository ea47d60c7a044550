/*
 * Wraps the tool_item_money_book2 layout so code can reach its date, extra, icon and money views
 * through final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind. bind can also be called directly on a root that is already inflated, then
 * looks up each child by id and builds the holder.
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

import com.torrerix.tool.R;

public final class ToolItemMoneyBook2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView extra;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView money;

  private ToolItemMoneyBook2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView extra, @NonNull ImageView icon, @NonNull TextView money) {
    this.rootView = rootView;
    this.date = date;
    this.extra = extra;
    this.icon = icon;
    this.money = money;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemMoneyBook2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemMoneyBook2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params. Attaching is
    // done by the branch below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tool_item_money_book2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemMoneyBook2Binding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so when a break leaves this block, id still holds the
    // first view that was not found. Later lookups are skipped.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = rootView.findViewById(id);
      if (extra == null) {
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ToolItemMoneyBook2Binding((ConstraintLayout) rootView, date, extra, icon, money);
    }
    // getResourceName turns the numeric id into its package:id/name form. It is appended to the
    // exception message, so the failure names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(unnamed.CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
