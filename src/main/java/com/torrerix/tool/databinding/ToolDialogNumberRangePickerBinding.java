/*
 * Binds the views of the tool_dialog_number_range_picker layout, whose root is a LinearLayout, to
 * typed fields. The inflate overloads inflate that layout and hand its root to bind. bind finds
 * the confirm button, the picker container, the NumberPicker and the title by id, in that order.
 * It builds an instance only when all four exist, and otherwise throws a NullPointerException
 * naming the first id that is missing.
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

public final class ToolDialogNumberRangePickerBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this binding only fits a layout with that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView btnConfirm;

  @NonNull
  public final LinearLayout llTimePickers;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all four views have been found.
   */
  private ToolDialogNumberRangePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView btnConfirm, @NonNull LinearLayout llTimePickers,
      @NonNull NumberPicker numberPicker, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llTimePickers = llTimePickers;
    this.numberPicker = numberPicker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogNumberRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogNumberRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; the parent, if
    // any, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.tool_dialog_number_range_picker, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogNumberRangePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that was not found.
    int id;
    // Lookups run btn_confirm, ll_time_pickers, number_picker, tv_title; with the first two
    // present and number_picker missing, id is left at R.id.number_picker and tv_title is never
    // checked.
    missingId: {
      id = R.id.btn_confirm;
      RoundTextView btnConfirm = (RoundTextView) rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_time_pickers;
      LinearLayout llTimePickers = (LinearLayout) rootView.findViewById(id);
      if (llTimePickers == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = (NumberPicker) rootView.findViewById(id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ToolDialogNumberRangePickerBinding((LinearLayout) rootView, btnConfirm,
          llTimePickers, numberPicker, tvTitle);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
