/*
 * Binds the fifteen child views of the top genius counting layout to typed fields, among them
 * three numbered RoundTextViews, a RoundEditText and two LinearLayouts. inflate creates the view
 * tree and hands its root to bind. bind looks up each child by id, in constructor-parameter order,
 * and returns a binding only when all fifteen are found. If one is absent, it throws
 * NullPointerException with the resource name of the first id that failed. A binding is never
 * built with a null field.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityCountTopGeniusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.fuckfuck, not an id that matches its name, so search the layout by that id.
   */
  @NonNull
  public final TextView headerText;

  /**
   * Bound to R.id.textView57, so, like headerText, its field name does not follow its id.
   */
  @NonNull
  public final TextView counterText;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final RoundTextView bottomButton;

  @NonNull
  public final ImageView containerImage;

  @NonNull
  public final ImageView docIcon;

  /**
   * Typed as RoundEditText, so the view under top_genius_edit must be that component class.
   */
  @NonNull
  public final RoundEditText answerEdit;

  @NonNull
  public final ImageView exeIcon;

  /**
   * number1Button, number2Button and number3Button are bound to top_genius_number1, 2 and 3 in
   * that order, so each field maps to the id with the same digit.
   */
  @NonNull
  public final RoundTextView number1Button;

  @NonNull
  public final RoundTextView number2Button;

  @NonNull
  public final RoundTextView number3Button;

  @NonNull
  public final LinearLayout questionLayout;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  private EducationActivityCountTopGeniusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerText, @NonNull TextView counterText,
      @NonNull LinearLayout answerLayout, @NonNull RoundTextView bottomButton,
      @NonNull ImageView containerImage, @NonNull ImageView docIcon,
      @NonNull RoundEditText answerEdit, @NonNull ImageView exeIcon,
      @NonNull RoundTextView number1Button, @NonNull RoundTextView number2Button,
      @NonNull RoundTextView number3Button, @NonNull LinearLayout questionLayout,
      @NonNull TextView timerText, @NonNull TextView tipText, @NonNull TextView titleText) {
    // Each parameter is stored in the field of the same name. bind passes fifteen views
    // positionally, and several share a type, so a swapped argument there would compile yet bind
    // the wrong view.
    this.rootView = rootView;
    this.headerText = headerText;
    this.counterText = counterText;
    this.answerLayout = answerLayout;
    this.bottomButton = bottomButton;
    this.containerImage = containerImage;
    this.docIcon = docIcon;
    this.answerEdit = answerEdit;
    this.exeIcon = exeIcon;
    this.number1Button = number1Button;
    this.number2Button = number2Button;
    this.number3Button = number3Button;
    this.questionLayout = questionLayout;
    this.timerText = timerText;
    this.tipText = tipText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static EducationActivityCountTopGeniusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root's layout params to the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityCountTopGeniusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root instead of the parent. Attaching is
    // then done by hand, and it requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.education_activity_count_top_genius, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityCountTopGeniusBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The chain starts with the two ids that do not share the top_genius_ prefix; the rest
      // follow in id order.
      id = R.id.fuckfuck;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.textView57;
      TextView counterText = rootView.findViewById(id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.top_genius_ans;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.top_genius_btm;
      RoundTextView bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      // top_genius_container is bound as an ImageView, not a layout, so findViewById's result must
      // be an ImageView.
      id = R.id.top_genius_container;
      ImageView containerImage = rootView.findViewById(id);
      if (containerImage == null) {
        break missingId;
      }

      id = R.id.top_genius_doc;
      ImageView docIcon = rootView.findViewById(id);
      if (docIcon == null) {
        break missingId;
      }

      id = R.id.top_genius_edit;
      RoundEditText answerEdit = rootView.findViewById(id);
      if (answerEdit == null) {
        break missingId;
      }

      id = R.id.top_genius_exe;
      ImageView exeIcon = rootView.findViewById(id);
      if (exeIcon == null) {
        break missingId;
      }

      id = R.id.top_genius_number1;
      RoundTextView number1Button = rootView.findViewById(id);
      if (number1Button == null) {
        break missingId;
      }

      id = R.id.top_genius_number2;
      RoundTextView number2Button = rootView.findViewById(id);
      if (number2Button == null) {
        break missingId;
      }

      id = R.id.top_genius_number3;
      RoundTextView number3Button = rootView.findViewById(id);
      if (number3Button == null) {
        break missingId;
      }

      // questionLayout and answerLayout are both LinearLayouts, so swapping their ids would still
      // compile and run without error.
      id = R.id.top_genius_question;
      LinearLayout questionLayout = rootView.findViewById(id);
      if (questionLayout == null) {
        break missingId;
      }

      id = R.id.top_genius_timer;
      TextView timerText = rootView.findViewById(id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.top_genius_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.top_genius_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root must be a ConstraintLayout for
      // the cast.
      return new EducationActivityCountTopGeniusBinding((ConstraintLayout) rootView, headerText,
          counterText, answerLayout, bottomButton, containerImage, docIcon, answerEdit, exeIcon,
          number1Button, number2Button, number3Button, questionLayout, timerText, tipText,
          titleText);
    }
    // Example: if top_genius_timer is missing, the twelve views found before it are discarded, id
    // holds R.id.top_genius_timer, and tip and title are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
