/*
 * Binds the education_item_leaning_bottle_dialog layout: a ConstraintLayout root holding a
 * RoundTextView found by id btn and kept as button, and a TextView with id label. Callers inflate
 * through either inflate overload or pass an existing tree to bind. Every path builds the binding
 * in bind, where each child is resolved once and then held for as long as the binding lives.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemLeaningBottleDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView button;

  @NonNull
  public final TextView label;

  private EducationItemLeaningBottleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView button, @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemLeaningBottleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemLeaningBottleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the inflated root that bind needs;
    // returning the parent would bind the wrong tree. The manual addView needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.education_item_leaning_bottle_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemLeaningBottleDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // btn is checked before label, so if both are absent the exception names btn.
    missingId: {
      id = R.id.btn;
      RoundTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type ends in a
      // ClassCastException, after both lookups have succeeded.
      return new EducationItemLeaningBottleDialogBinding((ConstraintLayout) rootView, button, label);
    }
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
