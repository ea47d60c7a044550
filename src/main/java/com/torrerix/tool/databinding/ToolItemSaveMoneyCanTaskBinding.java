/*
 * Binds a task item layout to typed view fields. inflate builds the view tree and hands its root
 * to bind. bind looks up five child views by id and passes them to the private constructor. A
 * binding exists only when the root is a ConstraintLayout and every lookup succeeds; otherwise
 * bind throws and no partial object is returned.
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

public final class ToolItemSaveMoneyCanTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundTextView finish;

  @NonNull
  public final RoundTextView giveUp;

  @NonNull
  public final TextView level;

  private ToolItemSaveMoneyCanTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull TextView date, @NonNull RoundTextView finish,
      @NonNull RoundTextView giveUp, @NonNull TextView level) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.finish = finish;
    this.giveUp = giveUp;
    this.level = level;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemSaveMoneyCanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemSaveMoneyCanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView below, so the returned root is the item view and not the parent.
    View root = inflater.inflate(R.layout.tool_item_save_money_can_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemSaveMoneyCanTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      // The lookup covers rootView and its descendants. A view of another type under this id fails
      // the implicit cast with ClassCastException instead of giving null.
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.finish;
      RoundTextView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.giveUp;
      RoundTextView giveUp = rootView.findViewById(id);
      if (giveUp == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      return new ToolItemSaveMoneyCanTaskBinding((ConstraintLayout) rootView, container, date,
          finish, giveUp, level);
    }
    // id still holds the lookup that failed. For example, a missing date view leaves it at
    // R.id.date, so the exception message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
