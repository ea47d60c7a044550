/*
 * Binds the layout education_dialog_step_active to six typed child views under a ConstraintLayout
 * root. Inflation runs through the two inflate overloads into bind. bind resolves each view by id
 * and returns an immutable holder of all six. If any view is absent, bind fails with an exception
 * naming it.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogStepActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView again;

  @NonNull
  public final TextView asd;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RoundCircleView finish;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView text;

  private EducationDialogStepActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView again, @NonNull TextView asd, @NonNull RoundTextView container,
      @NonNull RoundCircleView finish, @NonNull TextView number, @NonNull TextView text) {
    // Only bind calls this private constructor, and only after every lookup has returned non-null,
    // so the NonNull fields hold.
    this.rootView = rootView;
    this.again = again;
    this.asd = asd;
    this.container = container;
    this.finish = finish;
    this.number = number;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogStepActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogStepActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root rather than parent, which
    // keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.education_dialog_step_active, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogStepActiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before each lookup, so a break from any later check leaves it holding that
      // view's id. Order: again, asd, container, finish, number, text.
      id = R.id.again;
      RoundTextView again = rootView.findViewById(id);
      if (again == null) {
        break missingId;
      }

      id = R.id.asd;
      TextView asd = rootView.findViewById(id);
      if (asd == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.finish;
      RoundCircleView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Several arguments share a type (three TextView, two RoundTextView), so swapping their
      // order would still compile and silently mismatch fields.
      return new EducationDialogStepActiveBinding((ConstraintLayout) rootView, again, asd,
          container, finish, number, text);
    }
    // getResourceName yields the full package:type/entry name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
