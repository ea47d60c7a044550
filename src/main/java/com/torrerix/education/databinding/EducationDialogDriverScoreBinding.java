/*
 * Binds the eleven child views of the education_dialog_driver_score layout to final fields, among
 * them one editable RoundEditText, scoreEt. Inflation goes through inflate, which hands the root
 * to bind. bind looks up each id in a fixed order, stops at the first one absent, and reports its
 * resource name in a NullPointerException. A binding returned by bind therefore has no null
 * fields, and getRoot gives back the same root view.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogDriverScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final RoundCircleView cancelBg;

  @NonNull
  public final ImageView close;

  /**
   * The only editable field here; subEt and timeEt, despite the Et suffix, are typed
   * RoundTextView, so code reading input from them must treat them as text views.
   */
  @NonNull
  public final RoundEditText scoreEt;

  @NonNull
  public final TextView scoreTv;

  @NonNull
  public final RoundTextView subEt;

  @NonNull
  public final TextView subTv;

  @NonNull
  public final RoundTextView timeEt;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView title;

  /**
   * Stores references only; it is private, so every instance comes from bind after all eleven
   * lookups have succeeded.
   */
  private EducationDialogDriverScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundTextView cancel,
      @NonNull RoundCircleView cancelBg, @NonNull ImageView close,
      @NonNull RoundEditText scoreEt, @NonNull TextView scoreTv, @NonNull RoundTextView subEt,
      @NonNull TextView subTv, @NonNull RoundTextView timeEt, @NonNull TextView timeTv,
      @NonNull TextView title) {
    this.root = rootView;
    this.add = add;
    this.cancel = cancel;
    this.cancelBg = cancelBg;
    this.close = close;
    this.scoreEt = scoreEt;
    this.scoreTv = scoreTv;
    this.subEt = subEt;
    this.subTv = subTv;
    this.timeEt = timeEt;
    this.timeTv = timeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationDialogDriverScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given LayoutParams from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogDriverScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the value handed to bind the inflated root
    // rather than parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.education_dialog_driver_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogDriverScoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so it names the current view if a break occurs. For
    // example, if score_et is missing, add, cancel, cancel_bg and close are found first, and the
    // block exits with id equal to R.id.score_et.
    missingId: {
      id = R.id.add;
      RoundTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cancel;
      RoundTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_bg;
      RoundCircleView cancelBg = rootView.findViewById(id);
      if (cancelBg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.score_et;
      RoundEditText scoreEt = rootView.findViewById(id);
      if (scoreEt == null) {
        break missingId;
      }

      id = R.id.score_tv;
      TextView scoreTv = rootView.findViewById(id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.sub_et;
      RoundTextView subEt = rootView.findViewById(id);
      if (subEt == null) {
        break missingId;
      }

      id = R.id.sub_tv;
      TextView subTv = rootView.findViewById(id);
      if (subTv == null) {
        break missingId;
      }

      id = R.id.time_et;
      RoundTextView timeEt = rootView.findViewById(id);
      if (timeEt == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one, or a
      // ClassCastException follows.
      return new EducationDialogDriverScoreBinding((ConstraintLayout) rootView, add, cancel,
          cancelBg, close, scoreEt, scoreTv, subEt, subTv, timeEt, timeTv, title);
    }
    // getResourceName gives the package:type/entry form of the missing id, which is appended to
    // the exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
