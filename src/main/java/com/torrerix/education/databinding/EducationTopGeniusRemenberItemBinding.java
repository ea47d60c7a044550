/*
 * Binds the views of the education_top_genius_remenber_item layout. Inflate builds the tree
 * without letting the inflater attach it, optionally adds it to the parent, and then hands it to
 * bind. Bind looks up the one child ImageView and wraps both views in a holder whose fields never
 * change. The root itself acts as the card, so the layout's top element must be a DoubleSidedCard.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.DoubleSidedCard;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationTopGeniusRemenberItemBinding implements ViewBinding {
  @NonNull
  private final DoubleSidedCard root;

  /**
   * This is the same object as root, because bind casts the root view to fill both fields.
   */
  @NonNull
  public final DoubleSidedCard rememberCard;

  @NonNull
  public final ImageView rememberFront;

  private EducationTopGeniusRemenberItemBinding(@NonNull DoubleSidedCard rootView,
      @NonNull DoubleSidedCard rememberCard, @NonNull ImageView rememberFront) {
    this.root = rootView;
    this.rememberCard = rememberCard;
    this.rememberFront = rememberFront;
  }

  @Override
  @NonNull
  public DoubleSidedCard getRoot() {
    return root;
  }

  @NonNull
  public static EducationTopGeniusRemenberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationTopGeniusRemenberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies the
    // root's layout params; a true attachToParent with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.education_top_genius_remenber_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationTopGeniusRemenberItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    DoubleSidedCard rememberCard = (DoubleSidedCard) rootView;

    int id;
    missingId: {
      id = R.id.remember_front;
      ImageView rememberFront = rootView.findViewById(id);
      if (rememberFront == null) {
        break missingId;
      }

      return new EducationTopGeniusRemenberItemBinding((DoubleSidedCard) rootView, rememberCard,
          rememberFront);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
