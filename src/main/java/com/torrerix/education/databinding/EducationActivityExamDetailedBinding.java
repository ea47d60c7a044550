/*
 * Gives typed access to the thirteen child views of the detailed exam layout through final fields
 * filled once. inflate creates the tree from the layout resource and may add it to a parent, then
 * passes the root to bind. bind finds each id in order under that root and builds the binding only
 * when every view exists. If one is missing, bind throws a NullPointerException carrying its
 * resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityExamDetailedBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Never null on a constructed binding, because bind checks each lookup before calling the
   * constructor.
   */
  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView backNav;

  @NonNull
  public final RoundCircleView divider;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final LinearLayout linearLayout16;

  @NonNull
  public final RecyclerView options;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView question;

  @NonNull
  public final NestedScrollView questionContainer;

  @NonNull
  public final TextView serialText;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view7;

  /**
   * Reachable only through bind, which guarantees every argument is non-null.
   */
  private EducationActivityExamDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answer, @NonNull ImageView backNav, @NonNull RoundCircleView divider,
      @NonNull LinearLayout emptyContainer, @NonNull LinearLayout linearLayout16,
      @NonNull RecyclerView options, @NonNull ImageView pic, @NonNull TextView question,
      @NonNull NestedScrollView questionContainer, @NonNull TextView serialText,
      @NonNull ImageView star, @NonNull TextView title, @NonNull View view7) {
    this.rootView = rootView;
    this.answer = answer;
    this.backNav = backNav;
    this.divider = divider;
    this.emptyContainer = emptyContainer;
    this.linearLayout16 = linearLayout16;
    this.options = options;
    this.pic = pic;
    this.question = question;
    this.questionContainer = questionContainer;
    this.serialText = serialText;
    this.star = star;
    this.title = title;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityExamDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityExamDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false yields parent-based layout params while returning the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.education_activity_exam_detailed, parent, false);
    // A parent must be supplied when this is true, as it receives the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityExamDetailedBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so it names the failing view when the block is exited early.
    int id;
    // A null lookup breaks here and skips construction. The report names the first missing view in
    // this order.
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

      id = R.id.linearLayout16;
      LinearLayout linearLayout16 = rootView.findViewById(id);
      if (linearLayout16 == null) {
        break missingId;
      }

      id = R.id.options;
      RecyclerView options = rootView.findViewById(id);
      if (options == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.questionContainer;
      NestedScrollView questionContainer = rootView.findViewById(id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.serialText;
      TextView serialText = rootView.findViewById(id);
      if (serialText == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view7;
      // A plain View type accepts whatever widget holds this id.
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      return new EducationActivityExamDetailedBinding((ConstraintLayout) rootView, answer, backNav,
          divider, emptyContainer, linearLayout16, options, pic, question, questionContainer,
          serialText, star, title, view7);
    }
    // Produces the full package:id/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The decrypted prefix plus that name forms the message, so no partial binding is returned.
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
