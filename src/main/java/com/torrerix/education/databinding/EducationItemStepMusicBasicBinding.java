/*
 * Exposes the content, img and name views of the education_item_step_music_basic layout as final
 * fields under a ConstraintLayout root. inflate creates the tree and hands it to bind; bind looks
 * up the three children in order, assigning id before each lookup so a failure can report which
 * one was absent, then builds the binding.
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

public final class EducationItemStepMusicBasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView nameText;

  private EducationItemStepMusicBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentText, @NonNull ImageView image, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.image = image;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemStepMusicBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemStepMusicBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the view is added explicitly, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.education_item_step_music_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemStepMusicBasicBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.content;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Order matters only for the message: if both img and name were absent, img is reported
      // because the block exits at the first null.
      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      return new EducationItemStepMusicBasicBinding((ConstraintLayout) rootView, contentText, image,
          nameText);
    }
    // Reached only after a break; the message joins the output of CipherUtil2.decrypt with the
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
