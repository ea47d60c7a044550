/*
 * Binds the education_item_idiom_error_note layout, a RoundConstraintLayout root with four icon
 * ids and four text views. The views are stored under renamed fields, such as ivDate as dateIcon
 * and tvRemark as remarkText. bind looks up the eight ids in a fixed order and returns the binding
 * only when each one is present. inflate builds the layout and always routes through bind, so an
 * incomplete layout fails at creation instead of at first use.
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
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemIdiomErrorNoteBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView errorIcon;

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

  private EducationItemIdiomErrorNoteBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivDate, @NonNull ImageView ivDelete, @NonNull TextView ivError,
      @NonNull ImageView ivWay, @NonNull TextView tvDate, @NonNull TextView tvDelete,
      @NonNull TextView tvRecordWay, @NonNull TextView tvRemark) {
    this.root = rootView;
    this.dateIcon = ivDate;
    this.deleteIcon = ivDelete;
    this.errorIcon = ivError;
    this.wayIcon = ivWay;
    this.dateText = tvDate;
    this.deleteText = tvDelete;
    this.recordWayText = tvRecordWay;
    this.remarkText = tvRemark;
  }

  @NonNull
  public static EducationItemIdiomErrorNoteBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing view.
    int id;
    missingId: {
      // id records the id being searched so that, after a break, the exception names the first
      // missing view. For example, it names ivDate when that view is absent, even if later views
      // are absent too.
      ImageView ivDate = rootView.findViewById(id = R.id.ivDate);
      if (ivDate == null) {
        break missingId;
      }

      ImageView ivDelete = rootView.findViewById(id = R.id.ivDelete);
      if (ivDelete == null) {
        break missingId;
      }

      // Assigning the result to a TextView casts the found view. A view of an incompatible type
      // under this id throws ClassCastException instead of taking the missing-view path.
      TextView ivError = rootView.findViewById(id = R.id.ivError);
      if (ivError == null) {
        break missingId;
      }

      ImageView ivWay = rootView.findViewById(id = R.id.ivWay);
      if (ivWay == null) {
        break missingId;
      }

      TextView tvDate = rootView.findViewById(id = R.id.tvDate);
      if (tvDate == null) {
        break missingId;
      }

      TextView tvDelete = rootView.findViewById(id = R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      TextView tvRecordWay = rootView.findViewById(id = R.id.tvRecordWay);
      if (tvRecordWay == null) {
        break missingId;
      }

      TextView tvRemark = rootView.findViewById(id = R.id.tvRemark);
      if (tvRemark == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found.
      return new EducationItemIdiomErrorNoteBinding((RoundConstraintLayout) rootView, ivDate,
          ivDelete, ivError, ivWay, tvDate, tvDelete, tvRecordWay, tvRemark);
    }
    // The resource name of the recorded id completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static EducationItemIdiomErrorNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemIdiomErrorNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.education_item_idiom_error_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }
}
