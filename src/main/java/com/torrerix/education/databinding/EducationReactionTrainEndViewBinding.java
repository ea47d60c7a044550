/*
 * Gives typed, ready-made references to the views of the reaction-train end screen layout, so
 * callers do not have to look each one up. Both inflate methods inflate that layout and then hand
 * the root to bind. Callers that already have an inflated root can call bind directly. bind
 * resolves the sixteen child ids one after another and either builds the instance or throws,
 * naming the first id it could not find. After construction every field is final and non-null, and
 * getRoot returns the exact view that was bound.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationReactionTrainEndViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundConstraintLayout endLayout;

  @NonNull
  public final RoundTextView nextButton;

  @NonNull
  public final ImageView reactionTrainEndImg;

  @NonNull
  public final TextView reactionTrainEndScore;

  @NonNull
  public final TextView reactionTrainEndSpotLine;

  @NonNull
  public final TextView reactionTrainEndTitle;

  @NonNull
  public final TextView textView70;

  @NonNull
  public final TextView textView71;

  @NonNull
  public final TextView textView72;

  @NonNull
  public final TextView textView73;

  @NonNull
  public final TextView textView74;

  @NonNull
  public final TextView textView75;

  @NonNull
  public final TextView textView76;

  @NonNull
  public final TextView textView77;

  @NonNull
  public final TextView textView78;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null. The references are stored as given, with no further checks.
   */
  private EducationReactionTrainEndViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundConstraintLayout endLayout,
      @NonNull RoundTextView nextButton, @NonNull ImageView reactionTrainEndImg,
      @NonNull TextView reactionTrainEndScore, @NonNull TextView reactionTrainEndSpotLine,
      @NonNull TextView reactionTrainEndTitle, @NonNull TextView textView70,
      @NonNull TextView textView71, @NonNull TextView textView72, @NonNull TextView textView73,
      @NonNull TextView textView74, @NonNull TextView textView75, @NonNull TextView textView76,
      @NonNull TextView textView77, @NonNull TextView textView78) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.endLayout = endLayout;
    this.nextButton = nextButton;
    this.reactionTrainEndImg = reactionTrainEndImg;
    this.reactionTrainEndScore = reactionTrainEndScore;
    this.reactionTrainEndSpotLine = reactionTrainEndSpotLine;
    this.reactionTrainEndTitle = reactionTrainEndTitle;
    this.textView70 = textView70;
    this.textView71 = textView71;
    this.textView72 = textView72;
    this.textView73 = textView73;
    this.textView74 = textView74;
    this.textView75 = textView75;
    this.textView76 = textView76;
    this.textView77 = textView77;
    this.textView78 = textView78;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationReactionTrainEndViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationReactionTrainEndViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below. This keeps the returned view
    // the layout's own root rather than the parent, which bind needs. When a parent is given, it
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.education_reaction_train_end_view, parent, false);
    // Precondition: attachToParent true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationReactionTrainEndViewBinding bind(@NonNull View rootView) {
    // On the first view not found, leave the block with its id for the error message.
    int id;
    // Each lookup uses findViewById, which searches rootView and its descendants. The order here
    // sets which id gets reported: if both back and next are missing, only the id for back appears
    // in the error.
    missingId: {
      id = R.id.back;
      // The generic findViewById result is cast to the local's type, so a view of a different
      // class under this id fails here with ClassCastException instead of breaking out.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout endLayout = rootView.findViewById(id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.next;
      RoundTextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.reaction_train_end_img;
      ImageView reactionTrainEndImg = rootView.findViewById(id);
      if (reactionTrainEndImg == null) {
        break missingId;
      }

      id = R.id.reaction_train_end_score;
      TextView reactionTrainEndScore = rootView.findViewById(id);
      if (reactionTrainEndScore == null) {
        break missingId;
      }

      id = R.id.reaction_train_end_spot_line;
      TextView reactionTrainEndSpotLine = rootView.findViewById(id);
      if (reactionTrainEndSpotLine == null) {
        break missingId;
      }

      id = R.id.reaction_train_end_title;
      TextView reactionTrainEndTitle = rootView.findViewById(id);
      if (reactionTrainEndTitle == null) {
        break missingId;
      }

      id = R.id.textView70;
      TextView textView70 = rootView.findViewById(id);
      if (textView70 == null) {
        break missingId;
      }

      id = R.id.textView71;
      TextView textView71 = rootView.findViewById(id);
      if (textView71 == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = rootView.findViewById(id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.textView73;
      TextView textView73 = rootView.findViewById(id);
      if (textView73 == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView textView74 = rootView.findViewById(id);
      if (textView74 == null) {
        break missingId;
      }

      id = R.id.textView75;
      TextView textView75 = rootView.findViewById(id);
      if (textView75 == null) {
        break missingId;
      }

      id = R.id.textView76;
      TextView textView76 = rootView.findViewById(id);
      if (textView76 == null) {
        break missingId;
      }

      id = R.id.textView77;
      TextView textView77 = rootView.findViewById(id);
      if (textView77 == null) {
        break missingId;
      }

      id = R.id.textView78;
      TextView textView78 = rootView.findViewById(id);
      if (textView78 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other class fails with
      // ClassCastException even after all sixteen children were found.
      return new EducationReactionTrainEndViewBinding((ConstraintLayout) rootView, backButton,
          endLayout, nextButton, reactionTrainEndImg, reactionTrainEndScore,
          reactionTrainEndSpotLine, reactionTrainEndTitle, textView70, textView71, textView72,
          textView73, textView74, textView75, textView76, textView77, textView78);
    }
    // Runs only after a break. At that point id still holds the last id assigned, which is the one
    // whose lookup returned null. getResourceName turns it into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The decrypted prefix is joined in front of the resource name. The resulting
    // NullPointerException goes to the caller uncaught.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
