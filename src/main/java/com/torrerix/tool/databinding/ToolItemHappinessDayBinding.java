/*
 * Gives typed access to the six child views of the tool_item_happiness_day layout, whose root is a
 * RoundConstraintLayout that contains a SlideLayout, a delete RoundTextView and three TextViews.
 * inflate builds the tree from the layout resource and passes the root to bind. bind looks each
 * child up once and fails on the first missing one, so a constructed instance always has every
 * field set.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.d.lib.slidelayout.SlideLayout;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemHappinessDayBinding implements ViewBinding {
  /**
   * This is the inflated root; the separate layout field is a child found by R.id.layout and is a
   * different view, even though both are RoundConstraintLayout.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final RoundTextView delete;

  @NonNull
  public final TextView edit;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final TextView other;

  @NonNull
  public final SlideLayout slideLayout;

  private ToolItemHappinessDayBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView date, @NonNull RoundTextView delete, @NonNull TextView edit,
      @NonNull RoundConstraintLayout layout, @NonNull TextView other,
      @NonNull SlideLayout slideLayout) {
    this.rootView = rootView;
    this.date = date;
    this.delete = delete;
    this.edit = edit;
    this.layout = layout;
    this.other = other;
    this.slideLayout = slideLayout;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemHappinessDayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemHappinessDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater, so parent must not be null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_item_happiness_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemHappinessDayBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in the order date, delete, edit, layout, other, slideLayout. If date and delete
    // are present but edit is absent, the block is left with id equal to R.id.edit, and the later
    // three lookups are not attempted.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.delete;
      RoundTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.slideLayout;
      SlideLayout slideLayout = rootView.findViewById(id);
      if (slideLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root of any other type raises ClassCastException
      // here.
      return new ToolItemHappinessDayBinding((RoundConstraintLayout) rootView, date, delete, edit,
          layout, other, slideLayout);
    }
    // getResourceName returns the full name in the package:type/entry form, for example ending in
    // id/edit in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
