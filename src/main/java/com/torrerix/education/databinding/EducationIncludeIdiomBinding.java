/*
 * Binds the education_include_idiom layout, a ConstraintLayout root holding two images and one
 * text view. inflate builds the tree and passes its root to bind, which finds bgImage, judgeImage
 * and idiomText by id and only then constructs the binding, so the three public fields are not
 * null. bind can also be called directly on a root that was inflated elsewhere, as long as it is a
 * ConstraintLayout containing all three ids.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationIncludeIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView judgeImage;

  @NonNull
  public final TextView idiomText;

  private EducationIncludeIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgImage, @NonNull ImageView judgeImage, @NonNull TextView idiomText) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.judgeImage = judgeImage;
    this.idiomText = idiomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationIncludeIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationIncludeIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root layout params from the container
    // while still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.education_include_idiom, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationIncludeIdiomBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // A missing id breaks out of this block to the throw, with id still holding the failed
    // lookup's id.
    missingId: {
      id = R.id.idiom_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.idiom_judge;
      ImageView judgeImage = rootView.findViewById(id);
      if (judgeImage == null) {
        break missingId;
      }

      id = R.id.idiom_tv;
      TextView idiomText = rootView.findViewById(id);
      if (idiomText == null) {
        break missingId;
      }

      return new EducationIncludeIdiomBinding((ConstraintLayout) rootView, bgImage, judgeImage,
          idiomText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the first missing view; if only
    // R.id.idiom_judge is absent, that is the name reported.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
