/*
 * Inflates the education_fragment_driver_exercise_page_option layout and exposes its
 * ConstraintLayout root plus a LinearLayout, an ImageView and a TextView found inside it. Either
 * inflate overload passes the inflated root to bind. bind resolves option1_layout, option_image
 * and option_text in that order and hands the views to the private constructor. A missing view
 * stops the remaining lookups and raises a NullPointerException that carries that view's resource
 * name. The fields are final and set once.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationFragmentDriverExercisePageOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView optionImage;

  /**
   * Bound from the view with id option1_layout.
   */
  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView optionText;

  /**
   * The parameter order (layout, image, text) differs from the field declaration order, and the
   * call in bind follows this parameter order, so the two must change together.
   */
  private EducationFragmentDriverExercisePageOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout optionLayout, @NonNull ImageView optionImage,
      @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionLayout = optionLayout;
    this.optionImage = optionImage;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationFragmentDriverExercisePageOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationFragmentDriverExercisePageOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root, which bind later casts to
    // ConstraintLayout; attaching, when requested, happens separately.
    View root = inflater.inflate(R.layout.education_fragment_driver_exercise_page_option, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationFragmentDriverExercisePageOptionBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before searching, so a break leaves id naming exactly the absent view,
    // and the ids after it are never checked.
    missingId: {
      id = R.id.option1_layout;
      LinearLayout optionLayout = rootView.findViewById(id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.option_image;
      ImageView optionImage = rootView.findViewById(id);
      if (optionImage == null) {
        break missingId;
      }

      id = R.id.option_text;
      TextView optionText = rootView.findViewById(id);
      if (optionText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new EducationFragmentDriverExercisePageOptionBinding((ConstraintLayout) rootView,
          optionLayout, optionImage, optionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
