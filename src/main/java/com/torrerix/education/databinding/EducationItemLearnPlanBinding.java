/*
 * Binds the education_item_learn_plan layout, a ConstraintLayout root with two RoundTextViews:
 * item_select_bg kept as selectBg and item_tv kept as itemText. Inflating through either overload
 * or calling bind directly yields the same binding. bind resolves both children once, so later
 * access needs no id searches. A missing child stops binding with an exception that names it.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemLearnPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView selectBg;

  @NonNull
  public final RoundTextView itemText;

  private EducationItemLearnPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView selectBg, @NonNull RoundTextView itemText) {
    this.rootView = rootView;
    this.selectBg = selectBg;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemLearnPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemLearnPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view the new root; the attach flag is honoured separately and
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.education_item_learn_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemLearnPlanBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // item_select_bg is checked first. If both views are missing, the exception names
    // item_select_bg and item_tv is never looked up.
    missingId: {
      id = R.id.item_select_bg;
      RoundTextView selectBg = rootView.findViewById(id);
      if (selectBg == null) {
        break missingId;
      }

      id = R.id.item_tv;
      RoundTextView itemText = rootView.findViewById(id);
      if (itemText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with a ClassCastException if the layout's root
      // is of another type.
      return new EducationItemLearnPlanBinding((ConstraintLayout) rootView, selectBg, itemText);
    }
    // The missing id's full resource name is appended to the message text.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
