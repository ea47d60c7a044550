/*
 * Gives typed access to the views of the education_top_genius_end_dialog layout: a back text, an
 * image, a score text and two RoundTextView widgets (a container and a restart button), all under
 * a ConstraintLayout root. The inflate methods build the layout and pass its root to bind. bind
 * looks up each child by id and either returns a new holder or throws if a view is absent. Each
 * view is found once, so callers then use the public final fields directly instead of searching
 * the hierarchy again.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationTopGeniusEndDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogBack;

  @NonNull
  public final RoundTextView dialogContainer;

  @NonNull
  public final ImageView dialogImg;

  @NonNull
  public final RoundTextView dialogRestart;

  @NonNull
  public final TextView dialogScore;

  private EducationTopGeniusEndDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogBack, @NonNull RoundTextView dialogContainer,
      @NonNull ImageView dialogImg, @NonNull RoundTextView dialogRestart,
      @NonNull TextView dialogScore) {
    this.rootView = rootView;
    this.dialogBack = dialogBack;
    this.dialogContainer = dialogContainer;
    this.dialogImg = dialogImg;
    this.dialogRestart = dialogRestart;
    this.dialogScore = dialogScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationTopGeniusEndDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view. The caller must add getRoot() to a parent or set it as dialog
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationTopGeniusEndDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attachment is
    // done separately below, so the returned root is always the layout's own root view rather than
    // the parent.
    View root = inflater.inflate(R.layout.education_top_genius_end_dialog, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationTopGeniusEndDialogBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.top_genius_dialog_back;
      TextView dialogBack = rootView.findViewById(id);
      if (dialogBack == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_container;
      RoundTextView dialogContainer = rootView.findViewById(id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_img;
      ImageView dialogImg = rootView.findViewById(id);
      if (dialogImg == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_restart;
      RoundTextView dialogRestart = rootView.findViewById(id);
      if (dialogRestart == null) {
        break missingId;
      }

      id = R.id.top_genius_dialog_score;
      TextView dialogScore = rootView.findViewById(id);
      if (dialogScore == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new EducationTopGeniusEndDialogBinding((ConstraintLayout) rootView, dialogBack,
          dialogContainer, dialogImg, dialogRestart, dialogScore);
    }
    // Converts the id of the first view not found into its full resource name, which ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
