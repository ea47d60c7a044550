/*
 * Binds the education_dialog_note_book_tip layout, whose three children are all RoundTextView
 * views. inflate creates the tree and passes its root to bind. bind finds cancel, container and
 * yes by id in that order and returns an instance holding them. If any is missing, it throws a
 * NullPointerException naming the first absent id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogNoteBookTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancelButton, containerButton and yesButton hold the children with ids cancel, container and
   * yes.
   */
  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final RoundTextView containerButton;

  @NonNull
  public final RoundTextView yesButton;

  private EducationDialogNoteBookTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView cancel, @NonNull RoundTextView container,
      @NonNull RoundTextView yes) {
    this.rootView = rootView;
    this.cancelButton = cancel;
    this.containerButton = container;
    this.yesButton = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogNoteBookTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogNoteBookTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root for bind; when attachToParent is true it is
    // added to parent by hand, which must then be non-null.
    View root = inflater.inflate(R.layout.education_dialog_note_book_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogNoteBookTipBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, with id left at that
    // lookup's value.
    missingId: {
      id = R.id.cancel;
      RoundTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // All three children were found; the cast throws ClassCastException if the layout root is
      // not a ConstraintLayout.
      return new EducationDialogNoteBookTipBinding((ConstraintLayout) rootView, cancel, container,
          yes);
    }
    // If cancel is found but container is not, id is R.id.container here, so container is reported
    // even if yes is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
