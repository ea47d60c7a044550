/*
 * Binds the error-notebook item layout, rooted at a RoundConstraintLayout, to a holder with four
 * image views and four text views. inflate creates the tree and calls bind, which resolves the
 * eight ids one after another. It builds the holder only when all are found; otherwise it throws
 * with the name of the first absent id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemErrorNotebooksBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RoundImageView errorImage;

  @NonNull
  public final ImageView wayIcon;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView recordWayText;

  @NonNull
  public final TextView remarkText;

  /**
   * Parameters fill fields by position, for example ivWay to wayIcon and tvRecordWay to
   * recordWayText.
   */
  private EducationItemErrorNotebooksBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivDate, @NonNull ImageView ivDelete,
      @NonNull RoundImageView ivError, @NonNull ImageView ivWay, @NonNull TextView tvDate,
      @NonNull TextView tvDelete, @NonNull TextView tvRecordWay, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.dateIcon = ivDate;
    this.deleteIcon = ivDelete;
    this.errorImage = ivError;
    this.wayIcon = ivWay;
    this.dateText = tvDate;
    this.deleteText = tvDelete;
    this.recordWayText = tvRecordWay;
    this.remarkText = tvRemark;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemErrorNotebooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemErrorNotebooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent; parent.addView below does that, and it throws
    // NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.education_item_error_notebooks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemErrorNotebooksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivDate, ivDelete, ivError, ivWay, tvDate, tvDelete, tvRecordWay,
    // tvRemark. Since id is updated before each, a layout lacking both ivWay and tvRemark reports
    // only ivWay.
    missingId: {
      id = R.id.ivDate;
      ImageView dateIcon = rootView.findViewById(id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.ivError;
      // errorImage must be a RoundImageView; a plain ImageView with this id fails the implicit
      // cast and throws ClassCastException.
      RoundImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.ivWay;
      ImageView wayIcon = rootView.findViewById(id);
      if (wayIcon == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = R.id.tvRecordWay;
      TextView recordWayText = rootView.findViewById(id);
      if (recordWayText == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      // The root must itself be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new EducationItemErrorNotebooksBinding((RoundConstraintLayout) rootView, dateIcon,
          deleteIcon, errorImage, wayIcon, dateText, deleteText, recordWayText, remarkText);
    }
    // Only reached via a break; the thrown message ends with the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
