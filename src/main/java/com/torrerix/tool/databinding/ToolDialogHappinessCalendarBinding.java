/*
 * Maps the fourteen child views of one layout to final fields for direct access; the views are a
 * mix of ImageView, TextView, RoundTextView and RoundEditText. The inflate overloads expand the
 * layout, attach it to a parent only on request, and pass the root to bind. bind checks the ids in
 * declaration order and constructs the instance only when every lookup returns a view. The first
 * failure ends the search and is reported by resource name in a NullPointerException. The fields
 * are final, so a binding always refers to the views of the single inflation it came from.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringDecoder;

/**
 * Instances come only from bind through the private constructor, so no field is ever null.
 */
public final class ToolDialogHappinessCalendarBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final RoundTextView certain;

  @NonNull
  public final RoundTextView close;

  @NonNull
  public final RoundTextView date;

  @NonNull
  public final ImageView dateIv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RoundEditText name;

  @NonNull
  public final ImageView nameIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RoundEditText other;

  @NonNull
  public final ImageView otherIv;

  @NonNull
  public final TextView otherTv;

  @NonNull
  public final TextView title;

  private ToolDialogHappinessCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull RoundTextView cancel, @NonNull RoundTextView certain,
      @NonNull RoundTextView close, @NonNull RoundTextView date, @NonNull ImageView dateIv,
      @NonNull TextView dateTv, @NonNull RoundEditText name, @NonNull ImageView nameIv,
      @NonNull TextView nameTv, @NonNull RoundEditText other, @NonNull ImageView otherIv,
      @NonNull TextView otherTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cancel = cancel;
    this.certain = certain;
    this.close = close;
    this.date = date;
    this.dateIv = dateIv;
    this.dateTv = dateTv;
    this.name = name;
    this.nameIv = nameIv;
    this.nameTv = nameTv;
    this.other = other;
    this.otherIv = otherIv;
    this.otherTv = otherTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogHappinessCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is inflated without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogHappinessCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns this layout's root rather than the parent; a parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.tool_dialog_happiness_calendar, parent, false);
    // A non-null parent is required whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogHappinessCalendarBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A break leaves id on the view that was not found. If otherIv and title are both missing, id
    // holds R.id.other_iv, and only other_iv appears in the message because title is never looked
    // up.
    missingId: {
      id = R.id.arrow;
      // A view with this id but a different class throws ClassCastException here rather than
      // taking the missing-view path.
      ImageView arrow = (ImageView) rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cancel;
      RoundTextView cancel = (RoundTextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.certain;
      RoundTextView certain = (RoundTextView) rootView.findViewById(id);
      if (certain == null) {
        break missingId;
      }

      id = R.id.close;
      RoundTextView close = (RoundTextView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.date;
      RoundTextView date = (RoundTextView) rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_iv;
      ImageView dateIv = (ImageView) rootView.findViewById(id);
      if (dateIv == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = (TextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.name;
      RoundEditText name = (RoundEditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_iv;
      ImageView nameIv = (ImageView) rootView.findViewById(id);
      if (nameIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = (TextView) rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.other;
      RoundEditText other = (RoundEditText) rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.other_iv;
      ImageView otherIv = (ImageView) rootView.findViewById(id);
      if (otherIv == null) {
        break missingId;
      }

      id = R.id.other_tv;
      TextView otherTv = (TextView) rootView.findViewById(id);
      if (otherTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ToolDialogHappinessCalendarBinding((ConstraintLayout) rootView, arrow, cancel,
          certain, close, date, dateIv, dateTv, name, nameIv, nameTv, other, otherIv, otherTv,
          title);
    }
    // Converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("").concat(missingId));
  }
}
