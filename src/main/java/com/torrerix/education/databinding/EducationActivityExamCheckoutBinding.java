/*
 * Binds the exam result layout, exposing seventeen child views, among them a circular progress
 * view and a list, as final typed fields. inflate builds the tree from the resource and optionally
 * attaches it to a parent, then always delegates to bind. bind looks each id up in a fixed order
 * and constructs the binding only if none is missing. A missing view ends the process with a
 * NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.CircleProgressView;
import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityExamCheckoutBinding implements ViewBinding {
  /**
   * Holds the same object bind received, cast to ConstraintLayout. It is exposed only via getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is set once from a non-null lookup. Code holding a binding
   * can use it without null checks.
   */
  @NonNull
  public final ImageView backNav;

  @NonNull
  public final RoundTextView close;

  @NonNull
  public final TextView fen;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final RecyclerView questions;

  @NonNull
  public final RoundTextView retry;

  @NonNull
  public final RoundCircleView roundCircleView6;

  @NonNull
  public final RoundCircleView roundCircleView7;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView textView65;

  @NonNull
  public final TextView textView82;

  @NonNull
  public final TextView textView83;

  @NonNull
  public final TextView textView84;

  @NonNull
  public final TextView textView85;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final View view9;

  /**
   * Only bind calls this, after all seventeen lookups have returned non-null views.
   */
  private EducationActivityExamCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backNav, @NonNull RoundTextView close, @NonNull TextView fen,
      @NonNull CircleProgressView progress, @NonNull RecyclerView questions,
      @NonNull RoundTextView retry, @NonNull RoundCircleView roundCircleView6,
      @NonNull RoundCircleView roundCircleView7, @NonNull TextView score,
      @NonNull TextView textView65, @NonNull TextView textView82, @NonNull TextView textView83,
      @NonNull TextView textView84, @NonNull TextView textView85, @NonNull TextView title,
      @NonNull LinearLayout topBar, @NonNull View view9) {
    this.rootView = rootView;
    this.backNav = backNav;
    this.close = close;
    this.fen = fen;
    this.progress = progress;
    this.questions = questions;
    this.retry = retry;
    this.roundCircleView6 = roundCircleView6;
    this.roundCircleView7 = roundCircleView7;
    this.score = score;
    this.textView65 = textView65;
    this.textView82 = textView82;
    this.textView83 = textView83;
    this.textView84 = textView84;
    this.textView85 = textView85;
    this.title = title;
    this.topBar = topBar;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityExamCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityExamCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate layout params; false keeps the returned view as the
    // layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.education_activity_exam_checkout, parent, false);
    // A true flag needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityExamCheckoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so a break leaves the failing id in place for
    // the message.
    int id;
    // Each null result jumps past the constructor call. Only the first missing view in lookup
    // order is reported, even if several are absent.
    missingId: {
      id = R.id.backNav;
      ImageView backNav = rootView.findViewById(id);
      if (backNav == null) {
        break missingId;
      }

      id = R.id.close;
      RoundTextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fen;
      TextView fen = rootView.findViewById(id);
      if (fen == null) {
        break missingId;
      }

      id = R.id.progress;
      // The found view must be a CircleProgressView. A view of another class under this id fails
      // with ClassCastException at the assignment.
      CircleProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.questions;
      RecyclerView questions = rootView.findViewById(id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.retry;
      RoundTextView retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.roundCircleView6;
      RoundCircleView roundCircleView6 = rootView.findViewById(id);
      if (roundCircleView6 == null) {
        break missingId;
      }

      id = R.id.roundCircleView7;
      RoundCircleView roundCircleView7 = rootView.findViewById(id);
      if (roundCircleView7 == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = rootView.findViewById(id);
      if (score == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView textView65 = rootView.findViewById(id);
      if (textView65 == null) {
        break missingId;
      }

      id = R.id.textView82;
      TextView textView82 = rootView.findViewById(id);
      if (textView82 == null) {
        break missingId;
      }

      id = R.id.textView83;
      TextView textView83 = rootView.findViewById(id);
      if (textView83 == null) {
        break missingId;
      }

      id = R.id.textView84;
      TextView textView84 = rootView.findViewById(id);
      if (textView84 == null) {
        break missingId;
      }

      id = R.id.textView85;
      TextView textView85 = rootView.findViewById(id);
      if (textView85 == null) {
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

      id = R.id.view9;
      // Declared as plain View, so this lookup accepts any widget type under that id.
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; the cast fails if the root is not a
      // ConstraintLayout.
      return new EducationActivityExamCheckoutBinding((ConstraintLayout) rootView, backNav, close,
          fen, progress, questions, retry, roundCircleView6, roundCircleView7, score, textView65,
          textView82, textView83, textView84, textView85, title, topBar, view9);
    }
    // Resolves the numeric id to a name like package:id/view9, which is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // The decrypted prefix is joined with the resource name, and the exception stops bind from
    // ever returning an incomplete binding.
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
