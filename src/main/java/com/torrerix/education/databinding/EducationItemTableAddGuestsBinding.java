/*
 * Holds typed final references to the five children of the education_item_table_add_guests layout
 * under a ConstraintLayout root: a CheckBox, a RoundTextView and three TextViews. inflate creates
 * the tree and passes its root to bind, which finds box, container, name, number and relation in
 * that order. The binding is built only when all five are present; otherwise a
 * NullPointerException reports the resource name of the first one absent.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemTableAddGuestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final RoundTextView containerView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView relationText;

  private EducationItemTableAddGuestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull RoundTextView containerView,
      @NonNull TextView nameText, @NonNull TextView numberText, @NonNull TextView relationText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.containerView = containerView;
    this.nameText = nameText;
    this.numberText = numberText;
    this.relationText = relationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemTableAddGuestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemTableAddGuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching is done by addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.education_item_table_add_guests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemTableAddGuestsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is assigned before each findViewById so that a break leaves the failing id behind; with
      // box and container found but name absent, the exception names name.
      id = R.id.box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.number;
      TextView numberText = rootView.findViewById(id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.relation;
      TextView relationText = rootView.findViewById(id);
      if (relationText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new EducationItemTableAddGuestsBinding((ConstraintLayout) rootView, checkBox,
          containerView, nameText, numberText, relationText);
    }
    // Reached only through a break, so id is always one of the five ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
