/*
 * Inflates the education_guests_seated_add_event layout and holds its ConstraintLayout root with
 * twenty-four child views: four RoundEditText inputs, eight RoundTextView buttons, nine TextViews,
 * two ImageViews and one RoundLinearLayout. Both inflate overloads end in bind. bind resolves the
 * ids one at a time and passes the views positionally to the private constructor. The first lookup
 * that returns null skips the rest and raises a NullPointerException that carries that id's
 * resource name, so a binding exists only when all twenty-four views are present. The fields are
 * final, and the object keeps no other state.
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

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationGuestsSeatedAddEventBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from id asd; it is one of four RoundEditText fields, with extraInput, locationInput and
   * nameInput.
   */
  @NonNull
  public final RoundEditText asdInput;

  @NonNull
  public final ImageView backButton;

  /**
   * Bound from id click, a plain ImageView like backButton.
   */
  @NonNull
  public final ImageView clickIcon;

  @NonNull
  public final RoundTextView dateButton;

  @NonNull
  public final RoundTextView doneButton;

  /**
   * Bound from id eatting, spelled as the layout spells it.
   */
  @NonNull
  public final RoundTextView eattingButton;

  @NonNull
  public final RoundEditText extraInput;

  /**
   * Bound from id extra_size, which bind looks up right after extra; location_size and name_size
   * likewise follow location and name.
   */
  @NonNull
  public final TextView extraSizeText;

  /**
   * Bound from id liner, typed as RoundLinearLayout.
   */
  @NonNull
  public final RoundLinearLayout linerLayout;

  @NonNull
  public final RoundEditText locationInput;

  @NonNull
  public final TextView locationSizeText;

  /**
   * Bound from id marrige; the field name and the id are spelled differently, so a search for one
   * name will not find the other.
   */
  @NonNull
  public final RoundTextView marriageButton;

  @NonNull
  public final RoundTextView meetingButton;

  @NonNull
  public final RoundEditText nameInput;

  @NonNull
  public final TextView nameSizeText;

  @NonNull
  public final RoundTextView otherButton;

  @NonNull
  public final RoundTextView studyButton;

  /**
   * textLabel1 through textLabel6 map to ids text1 through text6, in that order.
   */
  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView textLabel4;

  @NonNull
  public final TextView textLabel5;

  @NonNull
  public final TextView textLabel6;

  /**
   * Bound from id theme, the last view looked up and the last constructor argument.
   */
  @NonNull
  public final RoundTextView themeButton;

  /**
   * The eight RoundTextView and nine TextView parameters share types, so swapping two of them
   * still compiles yet stores the wrong views; keep this order in step with the call at the end of
   * bind.
   */
  private EducationGuestsSeatedAddEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundEditText asdInput, @NonNull ImageView backButton, @NonNull ImageView clickIcon,
      @NonNull RoundTextView dateButton, @NonNull RoundTextView doneButton,
      @NonNull RoundTextView eattingButton, @NonNull RoundEditText extraInput,
      @NonNull TextView extraSizeText, @NonNull RoundLinearLayout linerLayout,
      @NonNull RoundEditText locationInput, @NonNull TextView locationSizeText,
      @NonNull RoundTextView marriageButton, @NonNull RoundTextView meetingButton,
      @NonNull RoundEditText nameInput, @NonNull TextView nameSizeText,
      @NonNull RoundTextView otherButton, @NonNull RoundTextView studyButton,
      @NonNull TextView textLabel1, @NonNull TextView textLabel2, @NonNull TextView textLabel3,
      @NonNull TextView textLabel4, @NonNull TextView textLabel5, @NonNull TextView textLabel6,
      @NonNull RoundTextView themeButton) {
    this.rootView = rootView;
    this.asdInput = asdInput;
    this.backButton = backButton;
    this.clickIcon = clickIcon;
    this.dateButton = dateButton;
    this.doneButton = doneButton;
    this.eattingButton = eattingButton;
    this.extraInput = extraInput;
    this.extraSizeText = extraSizeText;
    this.linerLayout = linerLayout;
    this.locationInput = locationInput;
    this.locationSizeText = locationSizeText;
    this.marriageButton = marriageButton;
    this.meetingButton = meetingButton;
    this.nameInput = nameInput;
    this.nameSizeText = nameSizeText;
    this.otherButton = otherButton;
    this.studyButton = studyButton;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.themeButton = themeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationGuestsSeatedAddEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationGuestsSeatedAddEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view for bind's cast; a
    // given parent still supplies layout params.
    View root = inflater.inflate(R.layout.education_guests_seated_add_event, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationGuestsSeatedAddEventBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // This is the first of twenty-four lookups, and each one assigns id before searching so that
      // a break leaves id naming the missing view.
      id = R.id.asd;
      RoundEditText asdInput = rootView.findViewById(id);
      if (asdInput == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.click;
      ImageView clickIcon = rootView.findViewById(id);
      if (clickIcon == null) {
        break missingId;
      }

      id = R.id.date;
      RoundTextView dateButton = rootView.findViewById(id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.done;
      RoundTextView doneButton = rootView.findViewById(id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.eatting;
      RoundTextView eattingButton = rootView.findViewById(id);
      if (eattingButton == null) {
        break missingId;
      }

      id = R.id.extra;
      RoundEditText extraInput = rootView.findViewById(id);
      if (extraInput == null) {
        break missingId;
      }

      id = R.id.extra_size;
      TextView extraSizeText = rootView.findViewById(id);
      if (extraSizeText == null) {
        break missingId;
      }

      id = R.id.liner;
      RoundLinearLayout linerLayout = rootView.findViewById(id);
      if (linerLayout == null) {
        break missingId;
      }

      id = R.id.location;
      RoundEditText locationInput = rootView.findViewById(id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.location_size;
      TextView locationSizeText = rootView.findViewById(id);
      if (locationSizeText == null) {
        break missingId;
      }

      id = R.id.marrige;
      RoundTextView marriageButton = rootView.findViewById(id);
      if (marriageButton == null) {
        break missingId;
      }

      id = R.id.meeting;
      RoundTextView meetingButton = rootView.findViewById(id);
      if (meetingButton == null) {
        break missingId;
      }

      id = R.id.name;
      RoundEditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_size;
      TextView nameSizeText = rootView.findViewById(id);
      if (nameSizeText == null) {
        break missingId;
      }

      id = R.id.other;
      RoundTextView otherButton = rootView.findViewById(id);
      if (otherButton == null) {
        break missingId;
      }

      id = R.id.study;
      RoundTextView studyButton = rootView.findViewById(id);
      if (studyButton == null) {
        break missingId;
      }

      // The six label lookups run in numeric order, so if text3 and text5 are both missing, only
      // text3 is reported.
      id = R.id.text1;
      TextView textLabel1 = rootView.findViewById(id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView textLabel2 = rootView.findViewById(id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView textLabel3 = rootView.findViewById(id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView textLabel4 = rootView.findViewById(id);
      if (textLabel4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView textLabel5 = rootView.findViewById(id);
      if (textLabel5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView textLabel6 = rootView.findViewById(id);
      if (textLabel6 == null) {
        break missingId;
      }

      // If every earlier view exists but theme does not, the error path receives R.id.theme.
      id = R.id.theme;
      RoundTextView themeButton = rootView.findViewById(id);
      if (themeButton == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly; the cast throws
      // ClassCastException when rootView is not a ConstraintLayout.
      return new EducationGuestsSeatedAddEventBinding((ConstraintLayout) rootView, asdInput,
          backButton, clickIcon, dateButton, doneButton, eattingButton, extraInput, extraSizeText,
          linerLayout, locationInput, locationSizeText, marriageButton, meetingButton, nameInput,
          nameSizeText, otherButton, studyButton, textLabel1, textLabel2, textLabel3, textLabel4,
          textLabel5, textLabel6, themeButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is CipherUtil2.decrypt's result with the resource name appended, and the
    // exception propagates out of bind and both inflate overloads.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
