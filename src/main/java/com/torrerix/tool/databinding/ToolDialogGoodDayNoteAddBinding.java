/*
 * Binds the four child views of one layout, two RoundTextViews, a RoundEditText and a TextView, to
 * final fields. inflate expands the layout and hands the root to bind. bind looks up each child by
 * id in order and builds the instance only if none is missing; otherwise it throws with the
 * missing id's resource name.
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

public final class ToolDialogGoodDayNoteAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView date;

  @NonNull
  public final RoundEditText name;

  @NonNull
  public final RoundTextView save;

  @NonNull
  public final TextView title;

  private ToolDialogGoodDayNoteAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView date, @NonNull RoundEditText name, @NonNull RoundTextView save,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.name = name;
    this.save = save;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogGoodDayNoteAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container layout params are applied to the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogGoodDayNoteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the call returns the layout root itself; attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_dialog_good_day_note_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogGoodDayNoteAddBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The first null lookup breaks out with id set to that view's id: a layout without save
    // reports save even when title is also absent, because title is never looked up.
    missingId: {
      id = R.id.date;
      RoundTextView date = (RoundTextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.name;
      RoundEditText name = (RoundEditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.save;
      RoundTextView save = (RoundTextView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ToolDialogGoodDayNoteAddBinding((ConstraintLayout) rootView, date, name, save,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the package-qualified resource name found above.
    throw new NullPointerException(StringDecoder.decrypt("").concat(missingId));
  }
}
