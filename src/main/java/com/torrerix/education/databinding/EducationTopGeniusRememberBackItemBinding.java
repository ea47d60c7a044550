/*
 * Gives typed access to the views of the education_top_genius_remember_back_item layout: a green
 * image, a number text and a red image under a ConstraintLayout root. The inflate methods create
 * the layout and pass it to bind. bind finds the three views in order and either returns a holder
 * for them or throws a NullPointerException carrying the resource name of the first view it could
 * not find.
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

public final class EducationTopGeniusRememberBackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView greenBack;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView redBack;

  private EducationTopGeniusRememberBackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView greenBack, @NonNull TextView number, @NonNull ImageView redBack) {
    this.rootView = rootView;
    this.greenBack = greenBack;
    this.number = number;
    this.redBack = redBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationTopGeniusRememberBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent. The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationTopGeniusRememberBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens below, so the returned view is
    // this item's root.
    View root = inflater.inflate(R.layout.education_top_genius_remember_back_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationTopGeniusRememberBackItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The green image, number and red image are searched in that order. The first one missing
      // ends the block, and later ones are not looked up.
      id = R.id.remember_back_green;
      ImageView greenBack = rootView.findViewById(id);
      if (greenBack == null) {
        break missingId;
      }

      id = R.id.remember_back_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.remember_back_red;
      ImageView redBack = rootView.findViewById(id);
      if (redBack == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new EducationTopGeniusRememberBackItemBinding((ConstraintLayout) rootView, greenBack,
          number, redBack);
    }
    // Converts the failed id into its resource name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
