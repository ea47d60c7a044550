/*
 * Binds the two text children, days and name, of the tool_item_good_day_note_linear layout, whose
 * root is a RoundConstraintLayout rather than a plain ConstraintLayout. inflate creates the
 * hierarchy and delegates to bind, which finds both children by id before building the unchanging
 * binding.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemGoodDayNoteLinearBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final TextView days;

  @NonNull
  public final TextView name;

  private ToolItemGoodDayNoteLinearBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView days, @NonNull TextView name) {
    this.root = rootView;
    this.days = days;
    this.name = name;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolItemGoodDayNoteLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemGoodDayNoteLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root. Adding it afterwards keeps
    // attaching optional, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_item_good_day_note_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemGoodDayNoteLinearBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.days;
      TextView days = rootView.findViewById(id);
      if (days == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RoundConstraintLayout. bind does
      // not check that rootView is really this layout's root, only that the ids are found beneath
      // it.
      return new ToolItemGoodDayNoteLinearBinding((RoundConstraintLayout) rootView, days, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
