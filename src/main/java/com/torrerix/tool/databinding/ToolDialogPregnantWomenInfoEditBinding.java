/*
 * Binds the pregnant-women info edit dialog layout to typed view references. inflate builds the
 * view tree from the layout resource, and bind then looks up the three round edit fields, three
 * labels, the title and the yes button by id. If any of them is absent, bind throws at once. A
 * built instance only holds the references found at bind time, and getRoot hands the root to the
 * caller to show or attach.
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

public final class ToolDialogPregnantWomenInfoEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundEditText ageEdit;

  @NonNull
  public final RoundEditText hospitalEdit;

  @NonNull
  public final RoundEditText nameEdit;

  /**
   * The labels come from ids text1, text3 and text4; bind looks up no text2 id for this dialog.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RoundTextView yesButton;

  /**
   * Only bind calls this constructor, and it does so after every lookup has returned a view, so
   * callers never see a null field.
   */
  private ToolDialogPregnantWomenInfoEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundEditText ageEdit, @NonNull RoundEditText hospitalEdit,
      @NonNull RoundEditText nameEdit, @NonNull TextView label1, @NonNull TextView label3,
      @NonNull TextView label4, @NonNull TextView titleView, @NonNull RoundTextView yesButton) {
    this.rootLayout = rootView;
    this.ageEdit = ageEdit;
    this.hospitalEdit = hospitalEdit;
    this.nameEdit = nameEdit;
    this.label1 = label1;
    this.label3 = label3;
    this.label4 = label4;
    this.titleView = titleView;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolDialogPregnantWomenInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // The resulting tree has no parent, so the caller must add getRoot to a dialog or container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogPregnantWomenInfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, so parent only supplies layout params here. Attaching
    // is done separately below, so bind receives the same root either way.
    View root = inflater.inflate(R.layout.tool_dialog_pregnant_women_info_edit, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogPregnantWomenInfoEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the error path, with id still holding the
    // lookup that failed. For example, if age is found but hospital is not, the exception names
    // the hospital id.
    missingId: {
      id = R.id.age;
      RoundEditText ageEdit = rootView.findViewById(id);
      if (ageEdit == null) {
        break missingId;
      }

      id = R.id.hospital;
      RoundEditText hospitalEdit = rootView.findViewById(id);
      if (hospitalEdit == null) {
        break missingId;
      }

      id = R.id.name;
      RoundEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView label1 = rootView.findViewById(id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView label3 = rootView.findViewById(id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView label4 = rootView.findViewById(id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even when
      // every child was found.
      return new ToolDialogPregnantWomenInfoEditBinding((ConstraintLayout) rootView, ageEdit,
          hospitalEdit, nameEdit, label1, label3, label4, titleView, yesButton);
    }
    // getResourceName gives the full package:type/entry form, ending in id/hospital in the example
    // above, and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
