/*
 * Wraps one inflated wrong-notes picture item so callers reach its card, picture and remove views
 * through final fields instead of repeated lookups. Both inflate overloads load the layout and
 * pass the new view to bind. bind resolves each child id in turn and builds the instance through
 * the private constructor. bind can also be called on a view that was inflated elsewhere.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

/**
 * View binding for the {@code education_item_wrong_notes_select_pic} layout.
 */
public final class EducationItemWrongNotesSelectPicBinding implements ViewBinding {

  /**
  * Root view
  */
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
  * cardView
  */
  @NonNull
  public final CardView cardView;
  /**
  * picture
  */
  @NonNull
  public final ImageView picture;
  /**
  * remove
  */
  @NonNull
  public final ImageView remove;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the stored views
   * is null.
   */
  private EducationItemWrongNotesSelectPicBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView picture, @NonNull ImageView remove) {
    this.rootLayout = rootView;
    this.cardView = cardView;
    this.picture = picture;
    this.remove = remove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Binds the child views; throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static EducationItemWrongNotesSelectPicBinding bind(@NonNull View rootView) {
    CardView cardViewView;
    ImageView pictureView;
    ImageView removeView;
    // rootId always holds the id currently being searched for, so after a break it names exactly
    // the view that was not found.
    int rootId = R.id.cardView;
    // A failed lookup breaks out of this labeled block and skips the return, so the constructor is
    // reached only when all three views exist.
    missingId: {
      cardViewView = rootView.findViewById(rootId);
      if (cardViewView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.picture;
      pictureView = rootView.findViewById(rootId);
      if (pictureView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.remove;
      removeView = rootView.findViewById(rootId);
      if (removeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new EducationItemWrongNotesSelectPicBinding((ConstraintLayout) rootView, cardViewView,
          pictureView, removeView);
    }
    // If cardView is found but picture is not, rootId is still R.id.picture here, and
    // getResourceName turns it into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(rootId);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static EducationItemWrongNotesSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemWrongNotesSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent without attaching the view.
    View root = inflater.inflate(R.layout.education_item_wrong_notes_select_pic, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
