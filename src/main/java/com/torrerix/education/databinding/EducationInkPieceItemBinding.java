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

import com.torrerix.education.R;

import unnamed.CipherUtil2;

/**
 * The Class EducationInkPieceItemBinding.
 */
public final class EducationInkPieceItemBinding implements ViewBinding {

  /** The root. */
  @NonNull
  private final ConstraintLayout root;

  /** The container. */
  @NonNull
  public final ImageView container;

  /** The text. */
  @NonNull
  public final TextView text;

  /**
   * Instantiates a new education inkpiece item binding.
   *
   * @param rootView the root view
   * @param inkPieceItemContainer the inkpiece item container
   * @param inkPieceItemText the inkpiece item text
   */
  private EducationInkPieceItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView inkPieceItemContainer, @NonNull TextView inkPieceItemText) {
    this.root = rootView;
    this.container = inkPieceItemContainer;
    this.text = inkPieceItemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Binds the child views of the given root view.
   *
   * @param rootView the root view
   * @return the education inkpiece item binding
   */
  @NonNull
  public static EducationInkPieceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ink_piece_item_container;
      ImageView inkPieceItemContainer = rootView.findViewById(id);
      if (inkPieceItemContainer == null) {
        break missingId;
      }

      id = R.id.ink_piece_item_text;
      TextView inkPieceItemText = rootView.findViewById(id);
      if (inkPieceItemText == null) {
        break missingId;
      }

      return new EducationInkPieceItemBinding((ConstraintLayout) rootView, inkPieceItemContainer,
          inkPieceItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater the inflater
   * @return the education inkpiece item binding
   */
  @NonNull
  public static EducationInkPieceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the education inkpiece item binding
   */
  @NonNull
  public static EducationInkPieceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_ink_piece_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
