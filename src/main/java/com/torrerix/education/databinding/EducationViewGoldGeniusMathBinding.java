/*
 * Binds the education_view_gold_genius_math layout: one ImageView and fourteen RoundTextView
 * number cells, each held in a final public field beside the root. Inflation flows through the
 * three-argument inflate into bind, which looks up all fifteen views by id, stops and throws at
 * the first one missing, and otherwise hands them, with the root cast to ConstraintLayout, to the
 * private constructor. Callers reach the root through getRoot and the cells through the numbered
 * fields.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewGoldGeniusMathBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * numberButton1 through numberButton14 map to ids num1 through num14 by matching number; fields
   * and parameters are listed in text order, so numbers 10 to 14 sit between 1 and 2.
   */
  @NonNull
  public final RoundTextView numberButton1;

  @NonNull
  public final RoundTextView numberButton10;

  @NonNull
  public final RoundTextView numberButton11;

  @NonNull
  public final RoundTextView numberButton12;

  @NonNull
  public final RoundTextView numberButton13;

  @NonNull
  public final RoundTextView numberButton14;

  @NonNull
  public final RoundTextView numberButton2;

  @NonNull
  public final RoundTextView numberButton3;

  @NonNull
  public final RoundTextView numberButton4;

  @NonNull
  public final RoundTextView numberButton5;

  @NonNull
  public final RoundTextView numberButton6;

  @NonNull
  public final RoundTextView numberButton7;

  @NonNull
  public final RoundTextView numberButton8;

  @NonNull
  public final RoundTextView numberButton9;

  /**
   * All fourteen number parameters share one type, so swapping two arguments in a call still
   * compiles and silently binds the wrong cells; the call in bind follows this same text order.
   */
  private EducationViewGoldGeniusMathBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull RoundTextView numberButton1,
      @NonNull RoundTextView numberButton10, @NonNull RoundTextView numberButton11,
      @NonNull RoundTextView numberButton12, @NonNull RoundTextView numberButton13,
      @NonNull RoundTextView numberButton14, @NonNull RoundTextView numberButton2,
      @NonNull RoundTextView numberButton3, @NonNull RoundTextView numberButton4,
      @NonNull RoundTextView numberButton5, @NonNull RoundTextView numberButton6,
      @NonNull RoundTextView numberButton7, @NonNull RoundTextView numberButton8,
      @NonNull RoundTextView numberButton9) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.numberButton1 = numberButton1;
    this.numberButton10 = numberButton10;
    this.numberButton11 = numberButton11;
    this.numberButton12 = numberButton12;
    this.numberButton13 = numberButton13;
    this.numberButton14 = numberButton14;
    this.numberButton2 = numberButton2;
    this.numberButton3 = numberButton3;
    this.numberButton4 = numberButton4;
    this.numberButton5 = numberButton5;
    this.numberButton6 = numberButton6;
    this.numberButton7 = numberButton7;
    this.numberButton8 = numberButton8;
    this.numberButton9 = numberButton9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewGoldGeniusMathBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewGoldGeniusMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the root; attaching happens below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.education_view_gold_genius_math, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewGoldGeniusMathBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so a break out of the labeled block leaves
    // it naming the view that was not found.
    int id;
    missingId: {
      // The image is checked first, so a missing img is reported even if number cells are missing
      // too.
      id = R.id.img;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.num1;
      RoundTextView numberButton1 = rootView.findViewById(id);
      if (numberButton1 == null) {
        break missingId;
      }

      // Ids are checked in text order, num1, then num10 to num14, then num2 to num9; for example
      // if num10 and num3 are both missing, num10 is the one reported because it is tried first.
      id = R.id.num10;
      RoundTextView numberButton10 = rootView.findViewById(id);
      if (numberButton10 == null) {
        break missingId;
      }

      id = R.id.num11;
      RoundTextView numberButton11 = rootView.findViewById(id);
      if (numberButton11 == null) {
        break missingId;
      }

      id = R.id.num12;
      RoundTextView numberButton12 = rootView.findViewById(id);
      if (numberButton12 == null) {
        break missingId;
      }

      id = R.id.num13;
      RoundTextView numberButton13 = rootView.findViewById(id);
      if (numberButton13 == null) {
        break missingId;
      }

      id = R.id.num14;
      RoundTextView numberButton14 = rootView.findViewById(id);
      if (numberButton14 == null) {
        break missingId;
      }

      id = R.id.num2;
      RoundTextView numberButton2 = rootView.findViewById(id);
      if (numberButton2 == null) {
        break missingId;
      }

      id = R.id.num3;
      RoundTextView numberButton3 = rootView.findViewById(id);
      if (numberButton3 == null) {
        break missingId;
      }

      id = R.id.num4;
      RoundTextView numberButton4 = rootView.findViewById(id);
      if (numberButton4 == null) {
        break missingId;
      }

      id = R.id.num5;
      RoundTextView numberButton5 = rootView.findViewById(id);
      if (numberButton5 == null) {
        break missingId;
      }

      id = R.id.num6;
      RoundTextView numberButton6 = rootView.findViewById(id);
      if (numberButton6 == null) {
        break missingId;
      }

      id = R.id.num7;
      RoundTextView numberButton7 = rootView.findViewById(id);
      if (numberButton7 == null) {
        break missingId;
      }

      id = R.id.num8;
      RoundTextView numberButton8 = rootView.findViewById(id);
      if (numberButton8 == null) {
        break missingId;
      }

      id = R.id.num9;
      RoundTextView numberButton9 = rootView.findViewById(id);
      if (numberButton9 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the argument order matches the
      // constructor's, and the cast throws a ClassCastException if the root is not a
      // ConstraintLayout.
      return new EducationViewGoldGeniusMathBinding((ConstraintLayout) rootView, imageView,
          numberButton1, numberButton10, numberButton11, numberButton12, numberButton13,
          numberButton14, numberButton2, numberButton3, numberButton4, numberButton5, numberButton6,
          numberButton7, numberButton8, numberButton9);
    }
    // Converts the id of the first failed lookup into its resource name in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the CipherUtil2.decrypt result with that resource name appended.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
