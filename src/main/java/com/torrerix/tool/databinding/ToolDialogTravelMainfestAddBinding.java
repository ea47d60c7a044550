/*
 * Binds the travel-manifest add dialog layout, which holds a background view, cancel and confirm
 * buttons, an edit field and two text views, all as fields. Both inflate paths end in bind. bind
 * walks the six ids in field order and either returns a binding with every view set or throws
 * naming the first missing id.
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

import unnamed.CipherUtil2;

public final class ToolDialogTravelMainfestAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under the bg id is accepted without a cast failure.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final RoundTextView certainButton;

  @NonNull
  public final RoundEditText editText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView title;

  private ToolDialogTravelMainfestAddBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull RoundTextView cancelButton, @NonNull RoundTextView certainButton,
      @NonNull RoundEditText editText, @NonNull TextView numberText, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.cancelButton = cancelButton;
    this.certainButton = certainButton;
    this.editText = editText;
    this.numberText = numberText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogTravelMainfestAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogTravelMainfestAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root layout params for it, while the manual addView below
    // does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_dialog_travel_mainfest_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogTravelMainfestAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cancel;
      RoundTextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      // The certain id backs certainButton and cancel backs cancelButton; text_number further down
      // backs numberText.
      id = R.id.certain;
      RoundTextView certainButton = rootView.findViewById(id);
      if (certainButton == null) {
        break missingId;
      }

      // As an example, if edit is missing, the bg, cancel and certain lookups succeed, id is set
      // to edit, the break fires, and the message names edit.
      id = R.id.edit;
      RoundEditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All six views are non-null here; the cast still requires the layout root to be a
      // ConstraintLayout.
      return new ToolDialogTravelMainfestAddBinding((ConstraintLayout) rootView, bg, cancelButton,
          certainButton, editText, numberText, title);
    }
    // getResourceName expands the stored id to its full resource name, which is appended to the
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
