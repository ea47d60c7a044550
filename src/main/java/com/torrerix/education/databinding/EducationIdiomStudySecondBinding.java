/*
 * Gives typed access to the views of the education_idiom_study_second layout. The static inflate
 * methods build the view tree and pass its root to bind, which looks up sixteen child views by id
 * and hands them, with the root, to the private constructor. A binding is created only when every
 * lookup succeeds, so each public field is set once and is not null afterwards. Callers use
 * getRoot to get the view to show, and use the fields to reach individual children.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationIdiomStudySecondBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout, so any other root class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the layout ids they are read from, and bind shows the pairing: for
   * example, sideImage comes from R.id.imageView22, randomButton from R.id.radom and hintButton
   * from R.id.textView48.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundConstraintLayout background;

  @NonNull
  public final TextView changeButton;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final TextView everydayText;

  @NonNull
  public final ImageView sideImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RoundTextView randomButton;

  @NonNull
  public final RoundConstraintLayout roundLayoutThree;

  @NonNull
  public final RoundConstraintLayout roundLayoutFive;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RoundTextView studyButton;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final RoundTextView hintButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView themeText;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null.
   */
  private EducationIdiomStudySecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundConstraintLayout background,
      @NonNull TextView changeButton, @NonNull TextView endTimeText,
      @NonNull TextView everydayText, @NonNull ImageView sideImage,
      @NonNull ProgressBar progressBar, @NonNull RoundTextView randomButton,
      @NonNull RoundConstraintLayout roundLayoutThree,
      @NonNull RoundConstraintLayout roundLayoutFive, @NonNull TextView sizeText,
      @NonNull RoundTextView studyButton, @NonNull TextView targetText,
      @NonNull RoundTextView hintButton, @NonNull TextView hintText, @NonNull TextView themeText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.background = background;
    this.changeButton = changeButton;
    this.endTimeText = endTimeText;
    this.everydayText = everydayText;
    this.sideImage = sideImage;
    this.progressBar = progressBar;
    this.randomButton = randomButton;
    this.roundLayoutThree = roundLayoutThree;
    this.roundLayoutFive = roundLayoutFive;
    this.sizeText = sizeText;
    this.studyButton = studyButton;
    this.targetText = targetText;
    this.hintButton = hintButton;
    this.hintText = hintText;
    this.themeText = themeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached; the
   * caller adds the returned root to the hierarchy itself.
   */
  @NonNull
  public static EducationIdiomStudySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationIdiomStudySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so that inflate returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.education_idiom_study_second, parent, false);
    // Attaching is done by hand after inflating, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationIdiomStudySecondBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw below. At that
    // point id still holds the id that was tried last, which is the missing one.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this order is reported. The typed assignments also throw ClassCastException if a view with
      // the id has another class.
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bg;
      RoundConstraintLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.change;
      TextView changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTimeText = rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.everyday;
      TextView everydayText = rootView.findViewById(id);
      if (everydayText == null) {
        break missingId;
      }

      id = R.id.imageView22;
      ImageView sideImage = rootView.findViewById(id);
      if (sideImage == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.radom;
      RoundTextView randomButton = rootView.findViewById(id);
      if (randomButton == null) {
        break missingId;
      }

      id = R.id.roundConstraintLayout3;
      RoundConstraintLayout roundLayoutThree = rootView.findViewById(id);
      if (roundLayoutThree == null) {
        break missingId;
      }

      id = R.id.roundConstraintLayout5;
      RoundConstraintLayout roundLayoutFive = rootView.findViewById(id);
      if (roundLayoutFive == null) {
        break missingId;
      }

      id = R.id.size;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.study;
      RoundTextView studyButton = rootView.findViewById(id);
      if (studyButton == null) {
        break missingId;
      }

      id = R.id.target;
      TextView targetText = rootView.findViewById(id);
      if (targetText == null) {
        break missingId;
      }

      id = R.id.textView48;
      RoundTextView hintButton = rootView.findViewById(id);
      if (hintButton == null) {
        break missingId;
      }

      id = R.id.textView49;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.theme;
      TextView themeText = rootView.findViewById(id);
      if (themeText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view.
      return new EducationIdiomStudySecondBinding((ConstraintLayout) rootView, backButton,
          background, changeButton, endTimeText, everydayText, sideImage, progressBar,
          randomButton, roundLayoutThree, roundLayoutFive, sizeText, studyButton, targetText,
          hintButton, hintText, themeText);
    }
    // getResourceName gives the full name in the form package:id/name, which identifies the
    // missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required id fail at bind time rather than later,
    // when a field is first used; the message ends with that resource name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
