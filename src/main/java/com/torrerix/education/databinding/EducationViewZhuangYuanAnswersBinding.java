/*
 * Binds the education_view_zhuang_yuan_answers layout, a ConstraintLayout holding a RecyclerView
 * and a RoundTextView, to typed fields. inflate creates the layout and passes its root to bind.
 * bind returns a binding only when both children are found and otherwise throws, naming the id
 * that was not found.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewZhuangYuanAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answerList;

  /**
   * Looked up from R.id.roundTextView5; the field name does not match the layout id.
   */
  @NonNull
  public final RoundTextView actionButton;

  private EducationViewZhuangYuanAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView list, @NonNull RoundTextView actionButton) {
    this.rootView = rootView;
    this.answerList = list;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewZhuangYuanAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewZhuangYuanAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_view_zhuang_yuan_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewZhuangYuanAnswersBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before roundTextView5, so when both are absent the exception names list.
    missingId: {
      id = R.id.list;
      RecyclerView answerList = rootView.findViewById(id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.roundTextView5;
      RoundTextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new EducationViewZhuangYuanAnswersBinding((ConstraintLayout) rootView, answerList,
          actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is CipherUtil2.decrypt's result for its constant, followed by the resource name
    // of the id that failed.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
