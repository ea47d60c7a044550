/*
 * Binds the tool_dialog_fu_kang_drug_tip_time_picker layout to typed fields: hour and minute
 * NumberPickers, the LinearLayout that contains them, a title and a confirm text. Unlike the other
 * dialog bindings, this one has a LinearLayout root, and getRoot returns it with that type.
 * inflate builds the tree and bind resolves the five ids in order, failing on the first missing
 * view.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogFuKangDrugTipTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final LinearLayout timePickers;

  @NonNull
  public final NumberPicker minutesPicker;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RoundTextView yesText;

  /**
   * Private constructor, reached only from bind, so every view passed in has already been found.
   */
  private ToolDialogFuKangDrugTipTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker hourPicker, @NonNull LinearLayout timePickers,
      @NonNull NumberPicker minutesPicker, @NonNull TextView titleText,
      @NonNull RoundTextView yesText) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.timePickers = timePickers;
    this.minutesPicker = minutesPicker;
    this.titleText = titleText;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogFuKangDrugTipTimePickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogFuKangDrugTipTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the returned view is this layout's root, whatever
    // parent is supplied.
    View root = inflater.inflate(R.layout.tool_dialog_fu_kang_drug_tip_time_picker, parent, false);
    // parent must be non-null when this is true, because it is used directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogFuKangDrugTipTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the whole subtree, so the pickers are found even though they sit
    // inside ll_time_pickers rather than directly under the root.
    missingId: {
      id = R.id.hourPick;
      NumberPicker hourPicker = rootView.findViewById(id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.ll_time_pickers;
      LinearLayout timePickers = rootView.findViewById(id);
      if (timePickers == null) {
        break missingId;
      }

      id = R.id.minutesPicker;
      NumberPicker minutesPicker = rootView.findViewById(id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesText = rootView.findViewById(id);
      if (yesText == null) {
        break missingId;
      }

      // This cast needs the layout's root element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here.
      return new ToolDialogFuKangDrugTipTimePickerBinding((LinearLayout) rootView, hourPicker,
          timePickers, minutesPicker, titleText, yesText);
    }
    // Converts the id left over from the break into its resource name so the thrown exception
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
