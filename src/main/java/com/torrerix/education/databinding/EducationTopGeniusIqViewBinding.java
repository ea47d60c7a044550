/*
 * Gives typed access to the fourteen child views of the education_top_genius_iq_view layout under
 * a ConstraintLayout root. These include two back texts, two RoundTextView next buttons, two
 * images, a HorizontalProgressView, a RecyclerView and several texts and images. The inflate
 * methods create the layout and pass its root to bind, which resolves every child by id in a fixed
 * order. If all are found, bind returns a holder whose public final fields reference them.
 * Otherwise it throws a NullPointerException naming the first id that failed.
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

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationTopGeniusIqViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back1;

  @NonNull
  public final TextView back2;

  @NonNull
  public final TextView bottomContainer;

  @NonNull
  public final ImageView container;

  @NonNull
  public final ImageView containerTop;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final RoundTextView next1;

  @NonNull
  public final RoundTextView next2;

  @NonNull
  public final HorizontalProgressView progress;

  @NonNull
  public final TextView question;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this constructor, after every view has been found, so no field is ever null.
   */
  private EducationTopGeniusIqViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView back1, @NonNull TextView back2, @NonNull TextView bottomContainer,
      @NonNull ImageView container, @NonNull ImageView containerTop, @NonNull TextView label,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull RoundTextView next1,
      @NonNull RoundTextView next2, @NonNull HorizontalProgressView progress,
      @NonNull TextView question, @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.back1 = back1;
    this.back2 = back2;
    this.bottomContainer = bottomContainer;
    this.container = container;
    this.containerTop = containerTop;
    this.label = label;
    this.img1 = img1;
    this.img2 = img2;
    this.next1 = next1;
    this.next2 = next2;
    this.progress = progress;
    this.question = question;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationTopGeniusIqViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The view stays detached until the caller adds getRoot()
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationTopGeniusIqViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Passing false keeps the returned view the layout
    // root and not the parent.
    View root = inflater.inflate(R.layout.education_top_genius_iq_view, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationTopGeniusIqViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Each lookup must succeed before the next runs. A miss at any step skips all later lookups
      // and jumps to the throw below.
      id = R.id.top_genius_back1;
      TextView back1 = rootView.findViewById(id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.top_genius_back2;
      TextView back2 = rootView.findViewById(id);
      if (back2 == null) {
        break missingId;
      }

      id = R.id.top_genius_bottom_container;
      TextView bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.top_genius_container;
      ImageView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.top_genius_container_top;
      ImageView containerTop = rootView.findViewById(id);
      if (containerTop == null) {
        break missingId;
      }

      // The field label is filled from an id whose name differs from the field name, so searching
      // the layout for the field name will not find this view.
      id = R.id.top_genius_fuck;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.top_genius_img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.top_genius_img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.top_genius_next1;
      RoundTextView next1 = rootView.findViewById(id);
      if (next1 == null) {
        break missingId;
      }

      id = R.id.top_genius_next2;
      RoundTextView next2 = rootView.findViewById(id);
      if (next2 == null) {
        break missingId;
      }

      // The progress field maps to the top_genius_process id. The field and id names differ here
      // as well.
      id = R.id.top_genius_process;
      HorizontalProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.top_genius_question;
      TextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      // The RecyclerView is only bound here. No adapter or layout manager is set in this class.
      id = R.id.top_genius_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.top_genius_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new EducationTopGeniusIqViewBinding((ConstraintLayout) rootView, back1, back2,
          bottomContainer, container, containerTop, label, img1, img2, next1, next2, progress,
          question, recycler, title);
    }
    // id keeps the value of the failed step, so the message names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
