/*
 * Binds the layout education_dialog_reaction_train_fail to five typed child views under a
 * RoundConstraintLayout root. The inflate methods build the tree and then hand off to bind. bind
 * resolves every id and returns one immutable holder, or throws naming the first view it cannot
 * find. The public fields are final and are set only in the private constructor, so they are fixed
 * once bind returns.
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
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogReactionTrainFailBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView dialogReactionTrainButton;

  @NonNull
  public final ImageView dialogReactionTrainImg;

  @NonNull
  public final RoundTextView roundTextView8;

  @NonNull
  public final TextView textView79;

  @NonNull
  public final TextView textView80;

  private EducationDialogReactionTrainFailBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView dialogReactionTrainButton, @NonNull ImageView dialogReactionTrainImg,
      @NonNull RoundTextView roundTextView8, @NonNull TextView textView79,
      @NonNull TextView textView80) {
    this.rootView = rootView;
    this.dialogReactionTrainButton = dialogReactionTrainButton;
    this.dialogReactionTrainImg = dialogReactionTrainImg;
    this.roundTextView8 = roundTextView8;
    this.textView79 = textView79;
    this.textView80 = textView80;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogReactionTrainFailBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut leaves the root unattached and without parent-derived layout parameters. Use
    // the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogReactionTrainFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the returned View equal to the layout root.
    // Passing true to inflate would return the parent instead, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.education_dialog_reaction_train_fail, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogReactionTrainFailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is set before its lookup so that the code after the block can report exactly which
      // view was absent. The order is button, image, roundTextView8, textView79, textView80.
      id = R.id.dialog_reaction_train_button;
      RoundTextView dialogReactionTrainButton = rootView.findViewById(id);
      if (dialogReactionTrainButton == null) {
        break missingId;
      }

      id = R.id.dialog_reaction_train_img;
      ImageView dialogReactionTrainImg = rootView.findViewById(id);
      if (dialogReactionTrainImg == null) {
        break missingId;
      }

      id = R.id.roundTextView8;
      RoundTextView roundTextView8 = rootView.findViewById(id);
      if (roundTextView8 == null) {
        break missingId;
      }

      id = R.id.textView79;
      TextView textView79 = rootView.findViewById(id);
      if (textView79 == null) {
        break missingId;
      }

      id = R.id.textView80;
      TextView textView80 = rootView.findViewById(id);
      if (textView80 == null) {
        break missingId;
      }

      // All five lookups succeeded, so every reference passed in is non-null. The cast fails if
      // the root is not a RoundConstraintLayout.
      return new EducationDialogReactionTrainFailBinding((RoundConstraintLayout) rootView,
          dialogReactionTrainButton, dialogReactionTrainImg, roundTextView8, textView79,
          textView80);
    }
    // Reached only through a break, when id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
