package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;
import com.torrerix.education.view.PieChartView;

import unnamed.CipherUtil2;

public final class EducationViewHyxTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final PieChartView chart;

  private EducationViewHyxTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull PieChartView chart) {
    this.rootView = rootView;
    this.btn = btn;
    this.chart = chart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewHyxTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewHyxTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root take layout params from it without
    // being added. The add happens only when attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.education_view_hyx_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewHyxTestBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.chart;
      PieChartView chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. rootView must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new EducationViewHyxTestBinding((ConstraintLayout) rootView, btn, chart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only btn or chart can be named in this message, whichever lookup failed first.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
