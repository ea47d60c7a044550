/*
 * Holds typed references to the views of the education_activity_jian_li_edu_and_work layout.
 * inflate builds the view tree, bind looks up seventeen required children in a fixed order and
 * passes them to the private constructor, and getRoot returns the FrameLayout root. Typed input
 * goes through the EditTexts classEdit, level, name and subject, the labels and the two time
 * fields are TextViews, and back, del, save, subjectName and view4 are typed only as View. A
 * missing id, or a root that is not a FrameLayout, makes bind throw.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationActivityJianLiEduAndWorkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View back;

  /**
   * Editable field paired with its label classText, as level pairs with levelText and name with
   * nameText.
   */
  @NonNull
  public final EditText classEdit;

  @NonNull
  public final TextView classText;

  @NonNull
  public final View del;

  /**
   * endTime and startTime are TextViews, so their text comes from code rather than typing.
   */
  @NonNull
  public final TextView endTime;

  @NonNull
  public final EditText level;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final View save;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final EditText subject;

  /**
   * Bound as plain View although its name pairs with subject; only View methods are reachable
   * without a cast.
   */
  @NonNull
  public final View subjectName;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view4;

  /**
   * Private so a binding can only come from bind, which has already checked that every field is
   * non-null.
   */
  private EducationActivityJianLiEduAndWorkBinding(@NonNull FrameLayout rootView, @NonNull View back, @NonNull EditText classEdit, @NonNull TextView classText, @NonNull View del, @NonNull TextView endTime, @NonNull EditText level, @NonNull TextView levelText, @NonNull EditText name, @NonNull TextView nameText, @NonNull View save, @NonNull TextView size, @NonNull TextView startTime, @NonNull EditText subject, @NonNull View subjectName, @NonNull TextView timeText, @NonNull TextView title, @NonNull View view4) {
    this.rootView = rootView;
    this.back = back;
    this.classEdit = classEdit;
    this.classText = classText;
    this.del = del;
    this.endTime = endTime;
    this.level = level;
    this.levelText = levelText;
    this.name = name;
    this.nameText = nameText;
    this.save = save;
    this.size = size;
    this.startTime = startTime;
    this.subject = subject;
    this.subjectName = subjectName;
    this.timeText = timeText;
    this.title = title;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJianLiEduAndWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiEduAndWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked; passing true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.education_activity_jian_li_edu_and_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiEduAndWorkBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup records its id first, so breaking out of the block leaves id set to the first
    // view not found.
    missingId: {
      id = R.id.back;
      View back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.class_edit;
      EditText classEdit = rootView.findViewById(id);
      if (classEdit == null) {
        break missingId;
      }

      id = R.id.class_text;
      TextView classText = rootView.findViewById(id);
      if (classText == null) {
        break missingId;
      }

      id = R.id.del;
      View del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.level;
      EditText level = rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.save;
      View save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.subject;
      EditText subject = rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.subject_name;
      View subjectName = rootView.findViewById(id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new EducationActivityJianLiEduAndWorkBinding((FrameLayout) rootView, back, classEdit, classText, del, endTime, level, levelText, name, nameText, save, size, startTime, subject, subjectName, timeText, title, view4);
    }
    // Resolves the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that drops or renames one of these ids fail on the first bind,
    // not later at a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
