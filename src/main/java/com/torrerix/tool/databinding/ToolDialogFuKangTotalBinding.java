/*
 * Wraps the total dialog layout, exposing a PieChartView and two TextViews under a
 * ConstraintLayout root. A caller gets an instance from an inflate overload or from bind on an
 * existing view. bind checks that every child exists before it calls the private constructor, so
 * each field it sets is non-null.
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

import com.torrerix.tool.R;
import com.torrerix.tool.view.PieChartView;

import unnamed.StringDecoder;

public final class ToolDialogFuKangTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChartView chart;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView36;

  private ToolDialogFuKangTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChartView chart, @NonNull TextView text, @NonNull TextView textView36) {
    this.rootView = rootView;
    this.chart = chart;
    this.text = text;
    this.textView36 = textView36;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogFuKangTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogFuKangTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; attaching is left to the addView call,
    // which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_dialog_fu_kang_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogFuKangTotalBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The checks run chart, text, textView36; a break leaves id at the failing lookup so the throw
    // can name it.
    missingId: {
      id = R.id.chart;
      PieChartView chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout for this cast to succeed.
      return new ToolDialogFuKangTotalBinding((ConstraintLayout) rootView, chart, text, textView36);
    }
    // Resolves the id to a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
