/*
 * Exposes the four child views of one layout through final fields. The inflate overloads expand
 * the layout and call bind, which finds content, level, name and text by id in that order. The
 * instance is created only when all four exist; otherwise a NullPointerException names the first
 * missing id.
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

public final class ToolDialogGoodDayTaskDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundTextView level;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView text;

  /**
   * bind is the only caller, and it calls this only after null-checking each child view.
   */
  private ToolDialogGoodDayTaskDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull RoundTextView level, @NonNull TextView name,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.level = level;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogGoodDayTaskDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogGoodDayTaskDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false so the layout root, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.tool_dialog_good_day_task_detailed, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogGoodDayTaskDetailedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Each break leaves id at the failed lookup; reaching the return at the end of the block means
    // all four views were found.
    missingId: {
      id = R.id.content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.level;
      RoundTextView level = (RoundTextView) rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new ToolDialogGoodDayTaskDetailedBinding((ConstraintLayout) rootView, content, level,
          name, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("").concat(missingId));
  }
}
