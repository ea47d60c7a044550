/*
 * Holds typed references to the views of the tool_view_fu_kang_drug layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and passes the new root
 * to bind. bind looks up each of the nine required children by id in a fixed order and creates the
 * holder only when all of them are present. The root must be a ConstraintLayout and is returned by
 * getRoot for placing on screen. A missing child stops binding with a NullPointerException whose
 * message ends with that child's resource name.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewFuKangDrugBinding implements ViewBinding {
  /**
   * The view handed to bind, kept private and returned by getRoot; each public field below is that
   * view or a descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final RoundConstraintLayout container1;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundTextView finish;

  @NonNull
  public final RoundTextView record;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tipEmp;

  @NonNull
  public final RoundTextView total;

  private ToolViewFuKangDrugBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundConstraintLayout container1,
      @NonNull TextView date, @NonNull RoundTextView finish, @NonNull RoundTextView record,
      @NonNull TextView time, @NonNull TextView tip, @NonNull TextView tipEmp,
      @NonNull RoundTextView total) {
    this.rootView = rootView;
    this.add = add;
    this.container1 = container1;
    this.date = date;
    this.finish = finish;
    this.record = record;
    this.time = time;
    this.tip = tip;
    this.tipEmp = tipEmp;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewFuKangDrugBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewFuKangDrugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the parent only supplies layout params; with true, inflate
    // would return the parent instead of the layout's own root, and bind would receive the wrong
    // view.
    View root = inflater.inflate(R.layout.tool_view_fu_kang_drug, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewFuKangDrugBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the absent
    // view; for example, if date is missing, add and container1 pass and id holds R.id.date when
    // the block exits.
    missingId: {
      id = R.id.add;
      RoundTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundConstraintLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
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

      id = R.id.record;
      RoundTextView record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tipEmp;
      TextView tipEmp = rootView.findViewById(id);
      if (tipEmp == null) {
        break missingId;
      }

      id = R.id.total;
      RoundTextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ToolViewFuKangDrugBinding((ConstraintLayout) rootView, add, container1, date,
          finish, record, time, tip, tipEmp, total);
    }
    // Turns the failing id into its full package:type/name resource name for the message.
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = CipherUtil2.decrypt("").concat(resourceName);
    // No binding is returned on this path; the message ends with the missing view's resource name.
    throw new NullPointerException(missingId);
  }
}
