/*
 * Binds the ten child views of the education_activity_emotion_test layout, among them a
 * RecyclerView and four RoundTextViews, into final fields of one object. inflate builds the tree
 * from that layout, optionally attaches it to a parent, and then calls bind. bind is also the
 * entry point for a view tree inflated elsewhere. It resolves the ids one by one under the given
 * root and stops at the first absent one with a NullPointerException naming it; otherwise it
 * passes all ten views and the root to the private constructor. The binding holds no state beyond
 * these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityEmotionTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView check;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RoundTextView last;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RoundTextView next;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView question;

  /**
   * Only the view reference is bound; no adapter or layout manager is set here, so the caller must
   * supply both before the list shows any items.
   */
  @NonNull
  public final RecyclerView recycler;

  private EducationActivityEmotionTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView check, @NonNull RoundTextView container,
      @NonNull RoundTextView last, @NonNull View line1, @NonNull View line2,
      @NonNull RoundTextView next, @NonNull TextView number, @NonNull TextView question,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.back = back;
    this.check = check;
    this.container = container;
    this.last = last;
    this.line1 = line1;
    this.line2 = line2;
    this.next = next;
    this.number = number;
    this.question = question;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityEmotionTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves the root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityEmotionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attachment is done below, so that bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.education_activity_emotion_test, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityEmotionTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The ten lookups run in declaration order and id is updated before each one. If check and
    // next are both missing, the block exits at check and that is the id reported.
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.check;
      RoundTextView check = (RoundTextView) rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = (RoundTextView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.last;
      RoundTextView last = (RoundTextView) rootView.findViewById(id);
      if (last == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.next;
      RoundTextView next = (RoundTextView) rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.question;
      TextView question = (TextView) rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The cast requires the view with the recycler id to be a RecyclerView or a subclass; a
      // different widget with that id throws ClassCastException here.
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The root cast means bind must be given
      // a tree whose top view is a ConstraintLayout.
      return new EducationActivityEmotionTestBinding((ConstraintLayout) rootView, back, check,
          container, last, line1, line2, next, number, question, recycler);
    }
    // Converts the id left over from the failed step into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers of inflate or bind see a missing view as that
    // exception type.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
