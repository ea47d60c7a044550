/*
 * Binds the tool_dialog_fu_kang_drug_record_detailed layout to typed fields. This layout displays
 * a record through text views and a photo image, with no edit fields. inflate creates the tree and
 * hands it to bind. bind resolves the five child ids in order and stops at the first one it cannot
 * find, throwing an exception that names that id. The root is kept private and exposed through
 * getRoot as a ConstraintLayout.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogFuKangDrugRecordDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView extraText;

  @NonNull
  public final RoundTextView muchText;

  @NonNull
  public final RoundTextView nameText;

  @NonNull
  public final RoundImageView photoImage;

  @NonNull
  public final RoundTextView yesText;

  /**
   * Only bind calls this, after all five views have been found, so every field is non-null for the
   * binding's whole lifetime.
   */
  private ToolDialogFuKangDrugRecordDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView extraText, @NonNull RoundTextView muchText,
      @NonNull RoundTextView nameText, @NonNull RoundImageView photoImage,
      @NonNull RoundTextView yesText) {
    this.rootView = rootView;
    this.extraText = extraText;
    this.muchText = muchText;
    this.nameText = nameText;
    this.photoImage = photoImage;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogFuKangDrugRecordDetailedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogFuKangDrugRecordDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated layout rather than the parent. The
    // parent, if any, is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.tool_dialog_fu_kang_drug_record_detailed, parent, false);
    // A true flag with a null parent fails here, so attaching requires a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogFuKangDrugRecordDetailedBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches only within rootView's own tree. Ids such as extra or name that other
    // dialog layouts also use therefore resolve to this layout's views.
    missingId: {
      id = R.id.extra;
      RoundTextView extraText = rootView.findViewById(id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.much;
      RoundTextView muchText = rootView.findViewById(id);
      if (muchText == null) {
        break missingId;
      }

      id = R.id.name;
      RoundTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.photo;
      RoundImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesText = rootView.findViewById(id);
      if (yesText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root is another type fails at this
      // point instead.
      return new ToolDialogFuKangDrugRecordDetailedBinding((ConstraintLayout) rootView, extraText,
          muchText, nameText, photoImage, yesText);
    }
    // id still holds the last id assigned before the break, which is the missing one; for example,
    // if photo is absent, the message ends with the resource name of R.id.photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
