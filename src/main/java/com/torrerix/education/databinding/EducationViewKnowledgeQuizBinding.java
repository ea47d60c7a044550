/*
 * Binds the views of the education_view_knowledge_quiz layout to typed final fields whose names
 * differ from the layout ids. inflate creates the tree and hands its root to bind. bind resolves
 * fifteen children in a fixed order and builds the binding only if none is null. A missing child
 * stops the lookups at once, and the exception names that child's resource.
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

/**
 * 知识脑力风暴
 */
public final class EducationViewKnowledgeQuizBinding implements ViewBinding {
  /**
   * The layout root, reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under brains_ask. Each field drops the brains_ prefix of its id, and several also
   * change the suffix: askText comes from brains_ask and nextButton from brains_next. Search the
   * layout by id, not by field name.
   */
  @NonNull
  public final TextView askText;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView item1Text;

  /**
   * item1Click to item4Click each pair with item1Text to item4Text: one ImageView and one TextView
   * per numbered item, four pairs in all.
   */
  @NonNull
  public final ImageView item1Click;

  @NonNull
  public final TextView item2Text;

  @NonNull
  public final ImageView item2Click;

  @NonNull
  public final TextView item3Text;

  @NonNull
  public final ImageView item3Click;

  @NonNull
  public final TextView item4Text;

  @NonNull
  public final ImageView item4Click;

  @NonNull
  public final TextView lastText;

  /**
   * Found by the id brains_layout under the root and held apart from rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * findViewById casts to the assigned type, so a view with id brains_next that is not a
   * RoundTextView throws ClassCastException in bind.
   */
  @NonNull
  public final RoundTextView nextButton;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters keep the brains-prefixed names and go into the renamed fields in this order. Many
   * neighbours share a type, such as TextView and ImageView, so passing two of them in the wrong
   * order would still compile but bind the wrong views.
   */
  private EducationViewKnowledgeQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView brainsAsk, @NonNull ImageView brainsBg, @NonNull TextView brainsItem1,
      @NonNull ImageView brainsItem1Click, @NonNull TextView brainsItem2, @NonNull ImageView brainsItem2Click,
      @NonNull TextView brainsItem3, @NonNull ImageView brainsItem3Click, @NonNull TextView brainsItem4,
      @NonNull ImageView brainsItem4Click, @NonNull TextView brainsLast,
      @NonNull ConstraintLayout brainsLayout, @NonNull RoundTextView brainsNext,
      @NonNull TextView brainsQuestion, @NonNull TextView brainsTitle) {
    this.rootView = rootView;
    this.askText = brainsAsk;
    this.bg = brainsBg;
    this.item1Text = brainsItem1;
    this.item1Click = brainsItem1Click;
    this.item2Text = brainsItem2;
    this.item2Click = brainsItem2Click;
    this.item3Text = brainsItem3;
    this.item3Click = brainsItem3Click;
    this.item4Text = brainsItem4;
    this.item4Click = brainsItem4Click;
    this.lastText = brainsLast;
    this.layout = brainsLayout;
    this.nextButton = brainsNext;
    this.questionText = brainsQuestion;
    this.titleText = brainsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewKnowledgeQuizBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewKnowledgeQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned View is the layout root. A non-null
    // parent only supplies layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.education_view_knowledge_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewKnowledgeQuizBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. Example: if
    // brains_item2 is absent, the earlier lookups have passed and the message names brains_item2.
    missingId: {
      id = R.id.brains_ask;
      TextView askText = rootView.findViewById(id);
      if (askText == null) {
        break missingId;
      }

      id = R.id.brains_bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.brains_item1;
      TextView item1Text = rootView.findViewById(id);
      if (item1Text == null) {
        break missingId;
      }

      id = R.id.brains_item1_click;
      ImageView item1_click = rootView.findViewById(id);
      if (item1_click == null) {
        break missingId;
      }

      id = R.id.brains_item2;
      TextView item2Text = rootView.findViewById(id);
      if (item2Text == null) {
        break missingId;
      }

      id = R.id.brains_item2_click;
      ImageView item2_click = rootView.findViewById(id);
      if (item2_click == null) {
        break missingId;
      }

      id = R.id.brains_item3;
      TextView item3Text = rootView.findViewById(id);
      if (item3Text == null) {
        break missingId;
      }

      id = R.id.brains_item3_click;
      ImageView item3_click = rootView.findViewById(id);
      if (item3_click == null) {
        break missingId;
      }

      id = R.id.brains_item4;
      TextView item4Text = rootView.findViewById(id);
      if (item4Text == null) {
        break missingId;
      }

      id = R.id.brains_item4_click;
      ImageView item4_click = rootView.findViewById(id);
      if (item4_click == null) {
        break missingId;
      }

      id = R.id.brains_last;
      TextView lastText = rootView.findViewById(id);
      if (lastText == null) {
        break missingId;
      }

      id = R.id.brains_layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.brains_next;
      RoundTextView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.brains_question;
      TextView questionText = rootView.findViewById(id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.brains_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the root itself to be a ConstraintLayout. The order of the arguments must match
      // the constructor's.
      return new EducationViewKnowledgeQuizBinding((ConstraintLayout) rootView, askText, bg,
          item1Text, item1_click, item2Text, item2_click, item3Text, item3_click, item4Text,
          item4_click, lastText, layout, nextButton, questionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's full resource name, which ends the exception message.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
