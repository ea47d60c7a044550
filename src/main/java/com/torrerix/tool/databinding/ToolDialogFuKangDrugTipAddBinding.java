/*
 * Binds the tool_dialog_fu_kang_drug_tip_add layout, which holds date and time text views, two
 * edit fields and a confirm text, to typed fields. Both inflate overloads end in bind. bind checks
 * each child id in turn and either returns a complete binding or throws with the name of the first
 * id it did not find. getRoot returns the ConstraintLayout that bind received.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogFuKangDrugTipAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView dateText;

  @NonNull
  public final RoundEditText muchEdit;

  @NonNull
  public final RoundEditText nameEdit;

  @NonNull
  public final RoundTextView timeText;

  @NonNull
  public final RoundTextView yesText;

  /**
   * All arguments come from bind's lookups, so none of the public fields can be null once an
   * instance exists.
   */
  private ToolDialogFuKangDrugTipAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView dateText, @NonNull RoundEditText muchEdit,
      @NonNull RoundEditText nameEdit, @NonNull RoundTextView timeText,
      @NonNull RoundTextView yesText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.muchEdit = muchEdit;
    this.nameEdit = nameEdit;
    this.timeText = timeText;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogFuKangDrugTipAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created with no container layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogFuKangDrugTipAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never inflated straight into the parent; the manual addView below keeps the
    // returned root pointing at this layout.
    View root = inflater.inflate(R.layout.tool_dialog_fu_kang_drug_tip_add, parent, false);
    // Requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogFuKangDrugTipAddBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order sets which view is reported when several are missing: here date is checked
    // first and yes last.
    missingId: {
      id = R.id.date;
      RoundTextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.much;
      RoundEditText muchEdit = rootView.findViewById(id);
      if (muchEdit == null) {
        break missingId;
      }

      id = R.id.name;
      RoundEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.time;
      RoundTextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesText = rootView.findViewById(id);
      if (yesText == null) {
        break missingId;
      }

      // Succeeds only when the root element is a ConstraintLayout, because of this cast.
      return new ToolDialogFuKangDrugTipAddBinding((ConstraintLayout) rootView, dateText, muchEdit,
          nameEdit, timeText, yesText);
    }
    // Reached only after a break, when id names the view that was not found; its resource name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
