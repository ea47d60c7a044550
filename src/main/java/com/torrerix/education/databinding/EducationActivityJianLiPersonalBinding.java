/*
 * Holds typed references to the views of the education_activity_jian_li_personal layout: inflate
 * builds the tree, bind finds eleven required children by id in a fixed order and passes them to
 * the private constructor, and getRoot returns the FrameLayout root. name, email and wechat are
 * EditTexts, age and phNumber are TextViews, the gender choice is exposed as a RadioGroup plus two
 * CheckBoxes, and back, del and save are typed only as View. A missing id, or a root that is not a
 * FrameLayout, makes bind throw.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationActivityJianLiPersonalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * age and phNumber are TextViews, so their text is set from code rather than typed.
   */
  @NonNull
  public final TextView age;

  @NonNull
  public final View back;

  @NonNull
  public final View del;

  @NonNull
  public final EditText email;

  /**
   * female and male are bound as CheckBox, so callers read and set them through isChecked and
   * setChecked; genderGroup is bound on its own as a RadioGroup.
   */
  @NonNull
  public final CheckBox female;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final CheckBox male;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView phNumber;

  @NonNull
  public final View save;

  @NonNull
  public final EditText wechat;

  private EducationActivityJianLiPersonalBinding(@NonNull FrameLayout rootView, @NonNull TextView age, @NonNull View back, @NonNull View del, @NonNull EditText email, @NonNull CheckBox female, @NonNull RadioGroup genderGroup, @NonNull CheckBox male, @NonNull EditText name, @NonNull TextView phNumber, @NonNull View save, @NonNull EditText wechat) {
    this.rootView = rootView;
    this.age = age;
    this.back = back;
    this.del = del;
    this.email = email;
    this.female = female;
    this.genderGroup = genderGroup;
    this.male = male;
    this.name = name;
    this.phNumber = phNumber;
    this.save = save;
    this.wechat = wechat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJianLiPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent only on request; true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.education_activity_jian_li_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiPersonalBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.back;
      View back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.del;
      View del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.female;
      CheckBox female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.gender_group;
      RadioGroup genderGroup = rootView.findViewById(id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.male;
      CheckBox male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ph_number;
      TextView phNumber = rootView.findViewById(id);
      if (phNumber == null) {
        break missingId;
      }

      id = R.id.save;
      View save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.wechat;
      EditText wechat = rootView.findViewById(id);
      if (wechat == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new EducationActivityJianLiPersonalBinding((FrameLayout) rootView, age, back, del, email, female, genderGroup, male, name, phNumber, save, wechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
