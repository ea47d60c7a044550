/*
 * Wraps the tool_item_money_record layout and exposes its del and icon images and its money text.
 * inflate creates the tree and calls bind, which checks the three ids in order before building the
 * holder around the ConstraintLayout root. The first id not found stops the lookups and is
 * reported by name in a NullPointerException.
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

public final class ToolItemMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView money;

  private ToolItemMoneyRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView del,
      @NonNull ImageView icon, @NonNull TextView money) {
    this.rootView = rootView;
    this.del = del;
    this.icon = icon;
    this.money = money;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemMoneyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so layout params come from parent while attachment
    // happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.tool_item_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemMoneyRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. A break therefore leaves the id of the first missing
    // view, for example R.id.icon when del exists but icon does not.
    missingId: {
      id = R.id.del;
      ImageView del = rootView.findViewById(id);
      if (del == null) {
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

      return new ToolItemMoneyRecordBinding((ConstraintLayout) rootView, del, icon, money);
    }
    // The numeric id becomes its resource name here so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(unnamed.CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
