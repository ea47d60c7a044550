/*
 * Binds education_view_answer_scaffold, a ConstraintLayout holding twenty children: text and image
 * views, RecyclerView options, two LinearLayouts, a FrameLayout, a Space and a plain View. Inflate
 * builds the tree and calls bind. Bind resolves the children one by one in field declaration
 * order, which is also the constructor's parameter order. Any missing child aborts the whole
 * binding, so a holder is never returned with only some fields filled.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewAnswerScaffoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView backNav;

  @NonNull
  public final RoundTextView checkout;

  /**
   * checkout1 is a second RoundTextView with its own id, looked up separately from checkout.
   */
  @NonNull
  public final RoundTextView checkout1;

  @NonNull
  public final RoundCircleView divider;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView explain;

  @NonNull
  public final RoundTextView next;

  @NonNull
  public final RecyclerView options;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final RoundTextView previous;

  @NonNull
  public final TextView question;

  /**
   * questionContainer is a separate FrameLayout id, distinct from the question TextView, and both
   * must be present.
   */
  @NonNull
  public final FrameLayout questionContainer;

  @NonNull
  public final TextView serialText;

  @NonNull
  public final Space spacer1;

  @NonNull
  public final ImageView star;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topBar;

  /**
   * view7 is declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View view7;

  /**
   * Only bind calls this private constructor, and only after all twenty lookups succeed; each
   * field is assigned once here.
   */
  private EducationViewAnswerScaffoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answer, @NonNull ImageView backNav, @NonNull RoundTextView checkout,
      @NonNull RoundTextView checkout1, @NonNull RoundCircleView divider,
      @NonNull LinearLayout emptyContainer, @NonNull TextView explain, @NonNull RoundTextView next,
      @NonNull RecyclerView options, @NonNull ImageView pic, @NonNull RoundTextView previous,
      @NonNull TextView question, @NonNull FrameLayout questionContainer,
      @NonNull TextView serialText, @NonNull Space spacer1, @NonNull ImageView star,
      @NonNull ImageView tips, @NonNull TextView title, @NonNull LinearLayout topBar,
      @NonNull View view7) {
    this.root = rootView;
    this.answer = answer;
    this.backNav = backNav;
    this.checkout = checkout;
    this.checkout1 = checkout1;
    this.divider = divider;
    this.emptyContainer = emptyContainer;
    this.explain = explain;
    this.next = next;
    this.options = options;
    this.pic = pic;
    this.previous = previous;
    this.question = question;
    this.questionContainer = questionContainer;
    this.serialText = serialText;
    this.spacer1 = spacer1;
    this.star = star;
    this.tips = tips;
    this.title = title;
    this.topBar = topBar;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationViewAnswerScaffoldBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the returned root has no parent layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewAnswerScaffoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, and only the addView below does; a true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.education_view_answer_scaffold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewAnswerScaffoldBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each break skips the constructor call and jumps to the throw, and id keeps the last id
    // tried. For example, if answer through topBar resolve but view7 does not, id equals
    // R.id.view7.
    missingId: {
      id = R.id.answer;
      TextView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.backNav;
      ImageView backNav = rootView.findViewById(id);
      if (backNav == null) {
        break missingId;
      }

      id = R.id.checkout;
      // The generic findViewById result is cast to RoundTextView on assignment, so a view with
      // this id of another class throws ClassCastException instead of reaching the null check.
      RoundTextView checkout = rootView.findViewById(id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.checkout1;
      RoundTextView checkout1 = rootView.findViewById(id);
      if (checkout1 == null) {
        break missingId;
      }

      id = R.id.divider;
      RoundCircleView divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.explain;
      TextView explain = rootView.findViewById(id);
      if (explain == null) {
        break missingId;
      }

      id = R.id.next;
      RoundTextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.options;
      // options must be a RecyclerView, or the implicit cast fails in the same way.
      RecyclerView options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.previous;
      RoundTextView previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      FrameLayout questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.serialText;
      TextView serialText = rootView.findViewById(id);
      if (serialText == null) {
        break missingId;
      }

      id = R.id.spacer1;
      // spacer1 must be an android.widget.Space under this id, or the implicit cast throws before
      // the null check.
      Space spacer1 = rootView.findViewById(id);
      if (spacer1 == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view7;
      // Because the target type is View, only a missing id can fail this lookup; no type mismatch
      // is possible.
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      // Every child is checked before this root cast, so a non-ConstraintLayout root throws
      // ClassCastException only once all twenty children have been found.
      return new EducationViewAnswerScaffoldBinding((ConstraintLayout) rootView, answer, backNav,
          checkout, checkout1, divider, emptyContainer, explain, next, options, pic, previous,
          question, questionContainer, serialText, spacer1, star, tips, title, topBar, view7);
    }
    // getResourceName gives the package:type/entry form, so with view7 missing the message ends in
    // id/view7.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
