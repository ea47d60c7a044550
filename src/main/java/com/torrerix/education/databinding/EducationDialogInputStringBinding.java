/*
 * Binds the education_dialog_input_string layout. inflate creates the view tree and passes its
 * root to bind, which looks up five children by id in a fixed order and stores them in public
 * fields. Instances come only from these static methods. A missing child makes bind throw a
 * NullPointerException rather than return a binding with empty fields.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogInputStringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: backButton is back, editText is edit, sizeText is size and
   * yesButton is yes; container keeps its id name.
   */
  @NonNull
  public final RoundTextView backButton;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RoundEditText editText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final RoundTextView yesButton;

  private EducationDialogInputStringBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView back, @NonNull RoundTextView container,
      @NonNull RoundEditText edit, @NonNull TextView size, @NonNull RoundTextView yes) {
    this.rootView = rootView;
    this.backButton = back;
    this.container = container;
    this.editText = edit;
    this.sizeText = size;
    this.yesButton = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root is neither attached nor given layout params
   * from a parent.
   */
  @NonNull
  public static EducationDialogInputStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogInputStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the new root itself, and parent only supplies layout
    // params. The root is added to parent by hand when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.education_dialog_input_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogInputStringBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this block and skips the constructor call; id keeps the
    // value of that lookup for the message below.
    missingId: {
      id = R.id.back;
      RoundTextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit;
      RoundEditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new EducationDialogInputStringBinding((ConstraintLayout) rootView, back, container,
          edit, size, yes);
    }
    // For example, if edit is absent, the checks for back and container pass and id becomes
    // R.id.edit. Its resource name is appended to the text returned by CipherUtil2.decrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
