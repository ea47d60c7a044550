/*
 * Binds the report dialog layout to its ConstraintLayout root, a RoundTextView and a TextView.
 * Either inflate overload inflates the layout and then calls bind, which fails fast with the
 * resource name of the first missing child.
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

import unnamed.StringDecoder;

public final class ToolDialogFuKangStateReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView dis;

  @NonNull
  public final TextView report;

  private ToolDialogFuKangStateReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView dis, @NonNull TextView report) {
    this.rootView = rootView;
    this.dis = dis;
    this.report = report;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogFuKangStateReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogFuKangStateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params. The
    // explicit addView then keeps the returned view as the layout root rather than parent.
    View root = inflater.inflate(R.layout.tool_dialog_fu_kang_state_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogFuKangStateReportBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // The lookup order is dis, then report. Whichever is found missing first is the id named in
    // the exception below.
    missingId: {
      id = R.id.dis;
      RoundTextView dis = rootView.findViewById(id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.report;
      TextView report = rootView.findViewById(id);
      if (report == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ToolDialogFuKangStateReportBinding((ConstraintLayout) rootView, dis, report);
    }
    // The message is a decoded prefix followed by the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
