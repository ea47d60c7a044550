/*
 * Binds the dialog_date_picker layout, a LinearLayout root holding a DatePicker and a confirm
 * TextView; DatePickerDialog inflates it as its content. inflate inflates the layout and attaches
 * it if asked, then bind casts the root and looks up both views inside one constructor call.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.component.R;

/** View binding of dialog_date_picker. */
public final class DialogDatePickerBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final DatePicker datePicker;
  public final TextView confirmButton;

  private DialogDatePickerBinding(LinearLayout rootView, DatePicker datePicker, TextView confirmButton) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.confirmButton = confirmButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogDatePickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's own root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogDatePickerBinding bind(View rootView) {
    // The lookups are not checked: an absent id gives a null field. A view of the wrong type
    // throws ClassCastException at its cast, as does a root that is not a LinearLayout.
    return new DialogDatePickerBinding((LinearLayout) rootView,
        (DatePicker) rootView.findViewById(R.id.date_picker), (TextView) rootView.findViewById(R.id.confirm_button));
  }
}
