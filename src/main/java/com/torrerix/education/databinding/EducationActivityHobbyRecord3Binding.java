/*
 * Binds the education_activity_hobby_record3 layout to typed final fields. Its ConstraintLayout
 * root holds twenty-five named children, among them five radio buttons, two radio groups, an edit
 * field, a list and seven numbered text buttons. Either inflate overload builds the view tree and
 * passes it to bind. bind resolves every id in sequence and only then calls the private
 * constructor, so a constructed binding has no null field. The first id that cannot be found ends
 * binding with a NullPointerException naming that id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityHobbyRecord3Binding implements ViewBinding {
  /**
   * Held privately; getRoot returns it with the narrower ConstraintLayout type that ViewBinding
   * allows.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding records nothing about which radio group each of the five radio buttons belongs to;
   * that comes from the view hierarchy of the layout.
   */
  @NonNull
  public final RadioButton afternoonRadio;

  @NonNull
  public final LinearLayout asdLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RoundTextView firstContainer;

  @NonNull
  public final RoundTextView secondContainer;

  @NonNull
  public final RoundTextView thirdContainer;

  @NonNull
  public final RoundTextView fourthContainer;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RadioButton monthRadio;

  @NonNull
  public final RadioButton morningRadio;

  @NonNull
  public final RoundEditText nameEdit;

  @NonNull
  public final RadioButton nightRadio;

  /**
   * radioGroup1 and radioGroup2 are bound to firstRadioGroup and secondRadioGroup in that order.
   */
  @NonNull
  public final RadioGroup firstRadioGroup;

  @NonNull
  public final RadioGroup secondRadioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView saveButton;

  @NonNull
  public final TextView startTimeText;

  /**
   * text1 to text7 become textButton1 to textButton7 by their number. They are typed as
   * RoundTextView, unlike the plain TextView that text1 and text2 map to in the record2 binding.
   */
  @NonNull
  public final RoundTextView textButton1;

  @NonNull
  public final RoundTextView textButton2;

  @NonNull
  public final RoundTextView textButton3;

  @NonNull
  public final RoundTextView textButton4;

  @NonNull
  public final RoundTextView textButton5;

  @NonNull
  public final RoundTextView textButton6;

  @NonNull
  public final RoundTextView textButton7;

  @NonNull
  public final RadioButton weekRadio;

  /**
   * Only bind calls this constructor, after each of its twenty-five lookups has returned a view,
   * so the NonNull annotations hold for every instance.
   */
  private EducationActivityHobbyRecord3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton afternoonRadio, @NonNull LinearLayout asdLayout,
      @NonNull ImageView backImage, @NonNull RoundTextView firstContainer,
      @NonNull RoundTextView secondContainer, @NonNull RoundTextView thirdContainer,
      @NonNull RoundTextView fourthContainer, @NonNull ImageView image,
      @NonNull RadioButton monthRadio, @NonNull RadioButton morningRadio,
      @NonNull RoundEditText nameEdit, @NonNull RadioButton nightRadio,
      @NonNull RadioGroup firstRadioGroup, @NonNull RadioGroup secondRadioGroup,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView saveButton,
      @NonNull TextView startTimeText, @NonNull RoundTextView textButton1,
      @NonNull RoundTextView textButton2, @NonNull RoundTextView textButton3,
      @NonNull RoundTextView textButton4, @NonNull RoundTextView textButton5,
      @NonNull RoundTextView textButton6, @NonNull RoundTextView textButton7,
      @NonNull RadioButton weekRadio) {
    this.rootView = rootView;
    this.afternoonRadio = afternoonRadio;
    this.asdLayout = asdLayout;
    this.backImage = backImage;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.thirdContainer = thirdContainer;
    this.fourthContainer = fourthContainer;
    this.image = image;
    this.monthRadio = monthRadio;
    this.morningRadio = morningRadio;
    this.nameEdit = nameEdit;
    this.nightRadio = nightRadio;
    this.firstRadioGroup = firstRadioGroup;
    this.secondRadioGroup = secondRadioGroup;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.startTimeText = startTimeText;
    this.textButton1 = textButton1;
    this.textButton2 = textButton2;
    this.textButton3 = textButton3;
    this.textButton4 = textButton4;
    this.textButton5 = textButton5;
    this.textButton6 = textButton6;
    this.textButton7 = textButton7;
    this.weekRadio = weekRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityHobbyRecord3Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form builds a tree with no parent, so the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityHobbyRecord3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's layout params, because attachToRoot is fixed to
    // false. Attaching happens on the next lines, which need a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.education_activity_hobby_record3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static EducationActivityHobbyRecord3Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every failed check breaks out of this block, skipping the constructor and landing on the
    // error lines after it; only a full pass returns.
    missingId: {
      // The ids are checked alphabetically, afternoon first and week last. With both asd and save
      // missing, the error names asd.
      id = R.id.afternoon;
      RadioButton afternoonRadio = rootView.findViewById(id);
      if (afternoonRadio == null) {
        break missingId;
      }

      id = R.id.asd;
      LinearLayout asdLayout = rootView.findViewById(id);
      if (asdLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundTextView firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundTextView secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.container3;
      RoundTextView thirdContainer = rootView.findViewById(id);
      if (thirdContainer == null) {
        break missingId;
      }

      id = R.id.container4;
      RoundTextView fourthContainer = rootView.findViewById(id);
      if (fourthContainer == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.month;
      RadioButton monthRadio = rootView.findViewById(id);
      if (monthRadio == null) {
        break missingId;
      }

      id = R.id.morning;
      RadioButton morningRadio = rootView.findViewById(id);
      if (morningRadio == null) {
        break missingId;
      }

      id = R.id.name;
      // The name id must resolve to a RoundEditText. findViewById is generic, so a view of another
      // type under this id fails with a ClassCastException at this assignment rather than through
      // the null path.
      RoundEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.night;
      RadioButton nightRadio = rootView.findViewById(id);
      if (nightRadio == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup firstRadioGroup = rootView.findViewById(id);
      if (firstRadioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup secondRadioGroup = rootView.findViewById(id);
      if (secondRadioGroup == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      RoundTextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.text1;
      RoundTextView textButton1 = rootView.findViewById(id);
      if (textButton1 == null) {
        break missingId;
      }

      id = R.id.text2;
      RoundTextView textButton2 = rootView.findViewById(id);
      if (textButton2 == null) {
        break missingId;
      }

      id = R.id.text3;
      RoundTextView textButton3 = rootView.findViewById(id);
      if (textButton3 == null) {
        break missingId;
      }

      id = R.id.text4;
      RoundTextView textButton4 = rootView.findViewById(id);
      if (textButton4 == null) {
        break missingId;
      }

      id = R.id.text5;
      RoundTextView textButton5 = rootView.findViewById(id);
      if (textButton5 == null) {
        break missingId;
      }

      id = R.id.text6;
      RoundTextView textButton6 = rootView.findViewById(id);
      if (textButton6 == null) {
        break missingId;
      }

      id = R.id.text7;
      RoundTextView textButton7 = rootView.findViewById(id);
      if (textButton7 == null) {
        break missingId;
      }

      id = R.id.week;
      RadioButton weekRadio = rootView.findViewById(id);
      if (weekRadio == null) {
        break missingId;
      }

      // The rootView cast assumes the layout root is a ConstraintLayout, and this is checked only
      // here, after all children are found.
      return new EducationActivityHobbyRecord3Binding((ConstraintLayout) rootView, afternoonRadio,
          asdLayout, backImage, firstContainer, secondContainer, thirdContainer, fourthContainer,
          image, monthRadio, morningRadio, nameEdit, nightRadio, firstRadioGroup, secondRadioGroup,
          recyclerView, saveButton, startTimeText, textButton1, textButton2, textButton3,
          textButton4, textButton5, textButton6, textButton7, weekRadio);
    }
    // getResourceName gives the full package, type and entry name for id, and it is appended to
    // the string that CipherUtil2.decrypt returns. For example, the message ends with the name of
    // R.id.week when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
