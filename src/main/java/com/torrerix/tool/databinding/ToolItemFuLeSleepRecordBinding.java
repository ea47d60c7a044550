/*
 * Binds the tool_item_fu_le_sleep_record layout, whose root is a RoundConstraintLayout holding two
 * text views, date and sleepTime. Both inflate methods end in bind, which looks up the two ids in
 * order. Bind returns a binding only when both views exist, and otherwise throws with the name of
 * the first missing id.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemFuLeSleepRecordBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView sleepTime;

  private ToolItemFuLeSleepRecordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView date, @NonNull TextView sleepTime) {
    this.rootView = rootView;
    this.date = date;
    this.sleepTime = sleepTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemFuLeSleepRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemFuLeSleepRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, and then only if
    // asked.
    View root = inflater.inflate(R.layout.tool_item_fu_le_sleep_record, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast at the return throws ClassCastException if the given root is not a
   * RoundConstraintLayout.
   */
  @NonNull
  public static ToolItemFuLeSleepRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.sleepTime;
      TextView sleepTime = rootView.findViewById(id);
      if (sleepTime == null) {
        break missingId;
      }

      return new ToolItemFuLeSleepRecordBinding((RoundConstraintLayout) rootView, date, sleepTime);
    }
    // If date is missing, the name reported is the one for R.id.date, even when sleepTime is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
                .concat(missingId));
  }
}
