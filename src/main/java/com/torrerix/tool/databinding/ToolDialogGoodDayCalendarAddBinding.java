/*
 * Holds typed references to the views of one layout so callers reach each view through a final
 * field instead of their own lookups. The inflate overloads expand the layout resource, add it to
 * a parent only on request, and pass the root to bind. bind looks up eleven child views by id in a
 * fixed order and builds the instance only when all are found; otherwise it throws with the name
 * of the first missing id.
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

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringDecoder;

/**
 * Instances come only from inflate or bind, because the constructor is private and every view
 * field is assigned once there.
 */
public final class ToolDialogGoodDayCalendarAddBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout, so binding a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView asd1;

  @NonNull
  public final TextView asd2;

  @NonNull
  public final RoundTextView dis;

  @NonNull
  public final RoundEditText taskContentEdit;

  @NonNull
  public final RoundEditText taskNameEdit;

  @NonNull
  public final TextView text;

  @NonNull
  public final RoundTextView text1;

  @NonNull
  public final RoundTextView text2;

  @NonNull
  public final RoundTextView text3;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView yes;

  private ToolDialogGoodDayCalendarAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView asd1, @NonNull TextView asd2, @NonNull RoundTextView dis,
      @NonNull RoundEditText taskContentEdit, @NonNull RoundEditText taskNameEdit,
      @NonNull TextView text, @NonNull RoundTextView text1, @NonNull RoundTextView text2,
      @NonNull RoundTextView text3, @NonNull TextView title, @NonNull RoundTextView yes) {
    this.rootView = rootView;
    this.asd1 = asd1;
    this.asd2 = asd2;
    this.dis = dis;
    this.taskContentEdit = taskContentEdit;
    this.taskNameEdit = taskNameEdit;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogGoodDayCalendarAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogGoodDayCalendarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, because with attach true LayoutInflater returns the
    // parent instead of the layout root; the parent still supplies layout params, and the view is
    // added explicitly below.
    View root = inflater.inflate(R.layout.tool_dialog_good_day_calendar_add, parent, false);
    // When attachToParent is true, the parent must be non-null or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first id not found, so only that one is reported: if both text2 and yes
   * are absent, the message names text2. A view found under the right id but of another class
   * fails its cast with ClassCastException instead.
   */
  @NonNull
  public static ToolDialogGoodDayCalendarAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // path, with id still holding the lookup that failed.
    missingId: {
      id = R.id.asd1;
      TextView asd1 = (TextView) rootView.findViewById(id);
      if (asd1 == null) {
        break missingId;
      }

      id = R.id.asd2;
      TextView asd2 = (TextView) rootView.findViewById(id);
      if (asd2 == null) {
        break missingId;
      }

      id = R.id.dis;
      RoundTextView dis = (RoundTextView) rootView.findViewById(id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.taskContentEdit;
      RoundEditText taskContentEdit = (RoundEditText) rootView.findViewById(id);
      if (taskContentEdit == null) {
        break missingId;
      }

      id = R.id.taskNameEdit;
      RoundEditText taskNameEdit = (RoundEditText) rootView.findViewById(id);
      if (taskNameEdit == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      RoundTextView text1 = (RoundTextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      RoundTextView text2 = (RoundTextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      RoundTextView text3 = (RoundTextView) rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yes = (RoundTextView) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      return new ToolDialogGoodDayCalendarAddBinding((ConstraintLayout) rootView, asd1, asd2, dis,
          taskContentEdit, taskNameEdit, text, text1, text2, text3, title, yes);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("").concat(missingId));
  }
}
