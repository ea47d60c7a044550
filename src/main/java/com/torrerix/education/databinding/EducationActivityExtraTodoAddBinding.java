/*
 * Gives typed, final access to the views of the education_activity_extra_todo_add layout, so
 * callers need no lookups of their own. Both inflate methods end in bind, and a caller holding an
 * already inflated tree can call bind directly. bind looks up twenty views by id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names that id.
 * Only when every lookup succeeds does it call the private constructor, so every field of a
 * returned instance is non-null. getRoot returns the ConstraintLayout root that the caller places
 * on screen.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.torrerix.education.view.RoundSwitch;

import unnamed.CipherUtil2;

public final class EducationActivityExtraTodoAddBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and reachable only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Read from R.id.back rather than an id matching the field name; removeButton and
   * roundCircleView likewise come from R.id.remove and R.id.roundCircleView5.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundSwitch checkBox;

  @NonNull
  public final RoundLinearLayout dateChooser;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final RoundEditText descriptionEdit;

  @NonNull
  public final RoundLinearLayout endTimeChooser;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final RoundEditText placeEdit;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final RoundCircleView roundCircleView;

  @NonNull
  public final RoundLinearLayout startTimeChooser;

  @NonNull
  public final TextView startTimeText;

  /**
   * This field and the four TextViews after it are read from R.id.textView55, textView56,
   * textView58, textView59 and textView64, in that order; renaming a field does not change the id
   * it is read from.
   */
  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView optionText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final RoundEditText titleEdit;

  @NonNull
  public final RoundTextView topRightButton;

  @NonNull
  public final TextView topText;

  /**
   * Private, so an instance exists only after bind has found every view; the arguments are stored
   * as given, without further checks.
   */
  private EducationActivityExtraTodoAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundSwitch checkBox,
      @NonNull RoundLinearLayout dateChooser, @NonNull TextView dateText,
      @NonNull RoundEditText descriptionEdit, @NonNull RoundLinearLayout endTimeChooser,
      @NonNull TextView endTimeText, @NonNull RoundEditText placeEdit,
      @NonNull ImageView removeButton, @NonNull RoundCircleView roundCircleView,
      @NonNull RoundLinearLayout startTimeChooser, @NonNull TextView startTimeText,
      @NonNull TextView infoText, @NonNull TextView optionText, @NonNull TextView labelText,
      @NonNull TextView hintText, @NonNull TextView captionText, @NonNull RoundEditText titleEdit,
      @NonNull RoundTextView topRightButton, @NonNull TextView topText) {
    this.rootLayout = rootView;
    this.backButton = backButton;
    this.checkBox = checkBox;
    this.dateChooser = dateChooser;
    this.dateText = dateText;
    this.descriptionEdit = descriptionEdit;
    this.endTimeChooser = endTimeChooser;
    this.endTimeText = endTimeText;
    this.placeEdit = placeEdit;
    this.removeButton = removeButton;
    this.roundCircleView = roundCircleView;
    this.startTimeChooser = startTimeChooser;
    this.startTimeText = startTimeText;
    this.infoText = infoText;
    this.optionText = optionText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.captionText = captionText;
    this.titleEdit = titleEdit;
    this.topRightButton = topRightButton;
    this.topText = topText;
  }

  /**
   * Returns the same root that bind received, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached; the
   * caller adds it, for example through setContentView.
   */
  @NonNull
  public static EducationActivityExtraTodoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root, but inflation itself
   * never attaches because false is passed. addView runs only when attachToParent is true, so the
   * root is added at most once.
   */
  @NonNull
  public static EducationActivityExtraTodoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_activity_extra_todo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one inflated by this class, since
   * findViewById searches rootView and all of its descendants.
   */
  @NonNull
  public static EducationActivityExtraTodoAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before looking it up, so after a break id still holds the id whose
    // view was null. The lookup order decides which id is reported when several are absent: with
    // both back and topText missing, the message names back.
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.checkBox;
      RoundSwitch checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.dateChooser;
      RoundLinearLayout dateChooser = rootView.findViewById(id);
      if (dateChooser == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.descriptionEdit;
      RoundEditText descriptionEdit = rootView.findViewById(id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.endTimeChooser;
      RoundLinearLayout endTimeChooser = rootView.findViewById(id);
      if (endTimeChooser == null) {
        break missingId;
      }

      id = R.id.endTimeText;
      TextView endTimeText = rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.placeEdit;
      RoundEditText placeEdit = rootView.findViewById(id);
      if (placeEdit == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView removeButton = rootView.findViewById(id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.roundCircleView5;
      RoundCircleView roundCircleView = rootView.findViewById(id);
      if (roundCircleView == null) {
        break missingId;
      }

      id = R.id.startTimeChooser;
      RoundLinearLayout startTimeChooser = rootView.findViewById(id);
      if (startTimeChooser == null) {
        break missingId;
      }

      id = R.id.startTimeText;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView optionText = rootView.findViewById(id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.textView59;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      RoundEditText titleEdit = rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      id = R.id.topRightButton;
      RoundTextView topRightButton = rootView.findViewById(id);
      if (topRightButton == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      // Reached only after all twenty lookups have returned views; the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new EducationActivityExtraTodoAddBinding((ConstraintLayout) rootView, backButton,
          checkBox, dateChooser, dateText, descriptionEdit, endTimeChooser, endTimeText, placeEdit,
          removeButton, roundCircleView, startTimeChooser, startTimeText, infoText, optionText,
          labelText, hintText, captionText, titleEdit, topRightButton, topText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message reads
    // as an id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The text returned by CipherUtil2.decrypt is placed before that name. Throwing here, instead
    // of returning, means no caller ever receives a binding with a missing view.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
