/*
 * Holds typed references to the three RoundImageView children of the education_view_english
 * layout, whose root is a ConstraintLayout. Callers either use inflate, which creates the view
 * tree and hands it to bind, or call bind directly on a tree inflated elsewhere. bind finds each
 * child by id in a fixed order and builds the holder only when all three are found; otherwise it
 * throws, naming the first id it could not find.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewEnglishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView fillBlankRoot;

  @NonNull
  public final RoundImageView footEnglishRoot;

  @NonNull
  public final RoundImageView translateRoot;

  private EducationViewEnglishBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView fillBlankRoot, @NonNull RoundImageView footEnglishRoot,
      @NonNull RoundImageView translateRoot) {
    this.rootView = rootView;
    this.fillBlankRoot = fillBlankRoot;
    this.footEnglishRoot = footEnglishRoot;
    this.translateRoot = translateRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachment is
    // always deferred here and done below only when requested.
    View root = inflater.inflate(R.layout.education_view_english, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewEnglishBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the missing id;
    // for example, if footEnglishRoot is absent, translateRoot is never searched and the error
    // names footEnglishRoot.
    missingId: {
      id = R.id.fillBlankRoot;
      RoundImageView fillBlankRoot = (RoundImageView) rootView.findViewById(id);
      if (fillBlankRoot == null) {
        break missingId;
      }

      id = R.id.footEnglishRoot;
      RoundImageView footEnglishRoot = (RoundImageView) rootView.findViewById(id);
      if (footEnglishRoot == null) {
        break missingId;
      }

      id = R.id.translateRoot;
      RoundImageView translateRoot = (RoundImageView) rootView.findViewById(id);
      if (translateRoot == null) {
        break missingId;
      }

      return new EducationViewEnglishBinding((ConstraintLayout) rootView, fillBlankRoot,
          footEnglishRoot, translateRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
