package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

/**
 * The Class EducationInkImgIdiomItemBinding.
 */
public final class EducationInkImgIdiomItemBinding implements ViewBinding {

  /** The root. */
  @NonNull
  private final ConstraintLayout root;

  /** The container. */
  @NonNull
  public final RoundImageView container;

  /** The text. */
  @NonNull
  public final TextView text;

  /**
   * Instantiates a new education inkimg idiom item binding.
   *
   * @param rootView the root view
   * @param inkImgItemContainer the inkimg item container
   * @param inkImgItemText the inkimg item text
   */
  private EducationInkImgIdiomItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView inkImgItemContainer, @NonNull TextView inkImgItemText) {
    this.root = rootView;
    this.container = inkImgItemContainer;
    this.text = inkImgItemText;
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
   * @return the education inkimg idiom item binding
   */
  @NonNull
  public static EducationInkImgIdiomItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ink_img_item_container;
      RoundImageView inkImgItemContainer = rootView.findViewById(id);
      if (inkImgItemContainer == null) {
        break missingId;
      }

      id = R.id.ink_img_item_text;
      TextView inkImgItemText = rootView.findViewById(id);
      if (inkImgItemText == null) {
        break missingId;
      }

      return new EducationInkImgIdiomItemBinding((ConstraintLayout) rootView, inkImgItemContainer,
          inkImgItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater the inflater
   * @return the education inkimg idiom item binding
   */
  @NonNull
  public static EducationInkImgIdiomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the education inkimg idiom item binding
   */
  @NonNull
  public static EducationInkImgIdiomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_ink_img_idiom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
