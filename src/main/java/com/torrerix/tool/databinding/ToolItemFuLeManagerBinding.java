/*
 * Holds the eight child views of the tool_item_fu_le_manager layout in public final fields, with
 * its ConstraintLayout root, so that callers look each view up only once. Callers either inflate
 * the layout through one of the two inflate methods or pass an existing root view to bind. Both
 * paths end in bind, which looks up every id in a fixed order. Only when all of them are found
 * does bind build an instance through the private constructor. Any field of a returned binding is
 * therefore non-null.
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

public final class ToolItemFuLeManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundTextView del;

  @NonNull
  public final TextView height;

  @NonNull
  public final TextView low;

  @NonNull
  public final TextView sugar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  private ToolItemFuLeManagerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull RoundTextView del, @NonNull TextView height, @NonNull TextView low,
      @NonNull TextView sugar, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3) {
    this.rootView = rootView;
    this.date = date;
    this.del = del;
    this.height = height;
    this.low = low;
    this.sugar = sugar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static ToolItemFuLeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemFuLeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from the parent without adding it, which is then done by hand below.
    View root = inflater.inflate(R.layout.tool_item_fu_le_manager, parent, false);
    // A true flag needs a non-null parent; with a null parent the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, because the cast at the end throws ClassCastException
   * otherwise. The views are searched in declaration order, so if several are missing only the
   * first is reported.
   */
  @NonNull
  public static ToolItemFuLeManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      id = R.id.height;
      TextView height = rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.low;
      TextView low = rootView.findViewById(id);
      if (low == null) {
        break missingId;
      }

      id = R.id.sugar;
      TextView sugar = rootView.findViewById(id);
      if (sugar == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      return new ToolItemFuLeManagerBinding((ConstraintLayout) rootView, date, del, height, low,
          sugar, text1, text2, text3);
    }
    // Turns the numeric id left by the block into its full resource name, in the form
    // package:id/entry, for example one ending in id/sugar when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decrypt result followed by that name, and the failure surfaces as a
    // NullPointerException rather than a null field.
    throw new NullPointerException(CipherUtil2.decrypt("")
                .concat(missingId));
  }
}
