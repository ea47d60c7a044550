/*
 * Binds the tool_item_fu_kang_state_record_more layout, holding its date, del and state views
 * under a ConstraintLayout root, with del a RoundTextView. The inflate overloads create the root
 * and bind resolves the views, so a binding cannot exist with any of the three missing.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemFuKangStateRecordMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundTextView del;

  @NonNull
  public final TextView state;

  private ToolItemFuKangStateRecordMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView date, @NonNull RoundTextView del, @NonNull TextView state) {
    this.rootView = rootView;
    this.date = date;
    this.del = del;
    this.state = state;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemFuKangStateRecordMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemFuKangStateRecordMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so the returned root is the item itself; with
    // attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.tool_item_fu_kang_state_record_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemFuKangStateRecordMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go date, del, state, and the first missing one leaves its id here for the message,
      // e.g. R.id.del when date exists but del does not.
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

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      return new ToolItemFuKangStateRecordMoreBinding((ConstraintLayout) rootView, date, del,
          state);
    }
    // Converts the failing id into a readable resource name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        CipherUtil2.decrypt("").concat(missingId));
  }
}
