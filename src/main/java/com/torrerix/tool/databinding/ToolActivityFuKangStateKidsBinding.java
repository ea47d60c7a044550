/*
 * Maps the ten named child views of the tool_activity_fu_kang_state_kids layout to typed fields.
 * These include RoundTextView and RoundConstraintLayout widgets, a RecyclerView and several images
 * and texts. The inflate overloads produce the view tree and pass its root to bind. bind walks the
 * ten ids in a fixed order and returns a binding only when every lookup finds a view. A missing
 * view ends the walk and raises a NullPointerException whose message ends with that id's resource
 * name.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityFuKangStateKidsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView change;

  @NonNull
  public final RoundConstraintLayout container1;

  @NonNull
  public final ImageView emp;

  @NonNull
  public final RoundTextView lastReport;

  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView stateEmp;

  @NonNull
  public final RoundTextView write;

  /**
   * Takes every view already resolved by bind; it is private, so bind is the only way to obtain an
   * instance.
   */
  private ToolActivityFuKangStateKidsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView change, @NonNull RoundConstraintLayout container1, @NonNull ImageView emp,
      @NonNull RoundTextView lastReport, @NonNull TextView more, @NonNull ImageView photo,
      @NonNull RecyclerView recycler, @NonNull TextView state, @NonNull TextView stateEmp,
      @NonNull RoundTextView write) {
    this.rootView = rootView;
    this.change = change;
    this.container1 = container1;
    this.emp = emp;
    this.lastReport = lastReport;
    this.more = more;
    this.photo = photo;
    this.recycler = recycler;
    this.state = state;
    this.stateEmp = stateEmp;
    this.write = write;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityFuKangStateKidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityFuKangStateKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation; attaching is
    // left to the check that follows.
    View root = inflater.inflate(R.layout.tool_activity_fu_kang_state_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityFuKangStateKidsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With ten lookups, the first null wins. For example, if photo and write are both absent, the
    // break happens at photo with id set to R.id.photo, and recycler, state, stateEmp and write
    // are skipped.
    missingId: {
      id = R.id.change;
      ImageView change = rootView.findViewById(id);
      if (change == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundConstraintLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emp = rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      // The id is last_report, in snake case, while the field is lastReport, so a rename of the id
      // in the layout has to be matched here.
      id = R.id.last_report;
      RoundTextView lastReport = rootView.findViewById(id);
      if (lastReport == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateEmp;
      TextView stateEmp = rootView.findViewById(id);
      if (stateEmp == null) {
        break missingId;
      }

      id = R.id.write;
      RoundTextView write = rootView.findViewById(id);
      if (write == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException, after every child was already found.
      return new ToolActivityFuKangStateKidsBinding((ConstraintLayout) rootView, change, container1,
          emp, lastReport, more, photo, recycler, state, stateEmp, write);
    }
    // getResourceName yields the full package:type/name form of the id reached at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
