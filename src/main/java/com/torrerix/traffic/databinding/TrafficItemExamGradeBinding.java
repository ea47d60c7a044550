/*
 * Binds the views of an exam grade list item layout to typed fields, so callers read six text
 * views by field instead of looking each one up. Either inflate overload creates the layout and
 * hands its root to bind. bind finds every child by id and stops at the first one that is absent.
 * Once bind returns, every field holds a non-null view for the life of the object.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficItemExamGradeBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Field names differ from the ids they come from; bind pairs itemGrade_count with gradeCount,
   * tv_no_answer with noAnswer, and so on.
   */
  @NonNull
  public final TextView gradeCount;

  @NonNull
  public final TextView gradeDate;

  @NonNull
  public final TextView gradeFail;

  @NonNull
  public final TextView gradePass;

  @NonNull
  public final TextView gradeScore;

  @NonNull
  public final TextView noAnswer;

  /**
   * Private, so instances come only from bind, after all six views have been found.
   */
  private TrafficItemExamGradeBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView itemGradeCount, @NonNull TextView itemGradeDate,
      @NonNull TextView itemGradeFail, @NonNull TextView itemGradePass,
      @NonNull TextView itemGradeScore, @NonNull TextView tvNoAnswer) {
    this.rootView = rootView;
    this.gradeCount = itemGradeCount;
    this.gradeDate = itemGradeDate;
    this.gradeFail = itemGradeFail;
    this.gradePass = itemGradePass;
    this.gradeScore = itemGradeScore;
    this.noAnswer = tvNoAnswer;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficItemExamGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficItemExamGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view below keeps the parent's layout params on the root while
    // leaving attachment to the caller; attachToParent true with a null parent fails at addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.traffic_item_exam_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficItemExamGradeBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the one that was
    // missing.
    int id;
    // Each lookup breaks out of this block on null, so only the first missing view in this order
    // is reported; if both date and score are absent, the error names itemGrade_date.
    missingId: {
      id = R.id.itemGrade_count;
      TextView gradeCount = (TextView) rootView.findViewById(id);
      if (gradeCount == null) {
        break missingId;
      }

      id = R.id.itemGrade_date;
      TextView gradeDate = (TextView) rootView.findViewById(id);
      if (gradeDate == null) {
        break missingId;
      }

      id = R.id.itemGrade_fail;
      TextView gradeFail = (TextView) rootView.findViewById(id);
      if (gradeFail == null) {
        break missingId;
      }

      id = R.id.itemGrade_pass;
      TextView gradePass = (TextView) rootView.findViewById(id);
      if (gradePass == null) {
        break missingId;
      }

      id = R.id.itemGrade_score;
      TextView gradeScore = (TextView) rootView.findViewById(id);
      if (gradeScore == null) {
        break missingId;
      }

      id = R.id.tv_no_answer;
      TextView noAnswer = (TextView) rootView.findViewById(id);
      if (noAnswer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RoundConstraintLayout; any other root type throws
      // ClassCastException here.
      return new TrafficItemExamGradeBinding((RoundConstraintLayout) rootView, gradeCount,
          gradeDate, gradeFail, gradePass, gradeScore, noAnswer);
    }
    // Reached only after a break; the resource name of the missing id ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
