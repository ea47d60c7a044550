/*
 * Gives typed access to the views of the education_top_genius_in10_item layout: the
 * ConstraintLayout root (also exposed as card), an image and a number text. bind takes the root as
 * the card directly and looks up the other two by id, throwing with the missing view's resource
 * name if either is absent.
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

public final class EducationTopGeniusIn10ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ImageView container;

  @NonNull
  public final TextView number;

  private EducationTopGeniusIn10ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout card, @NonNull ImageView container, @NonNull TextView number) {
    this.rootView = rootView;
    this.card = card;
    this.container = container;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationTopGeniusIn10ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned view has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationTopGeniusIn10ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, the root returned is the item view itself, which bind expects as its
    // argument.
    View root = inflater.inflate(R.layout.education_top_genius_in10_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationTopGeniusIn10ItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The card is the root view itself, so card and getRoot() are the same object. The cast
      // throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout card = (ConstraintLayout) rootView;

      id = R.id.in10_container;
      ImageView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // Only checked once the image was found. A missing image stops the block before this line.
      id = R.id.in10_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      return new EducationTopGeniusIn10ItemBinding((ConstraintLayout) rootView, card, container,
          number);
    }
    // Reports the full resource name of the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
