/*
 * Holds the views of the grid image item layout, whose only looked-up child is a RoundImageView
 * with id iv. inflate creates the layout detached, adds it to the parent when asked, and passes
 * the root to bind. bind either returns a binding holding the root and the image, or throws with
 * the resource name of iv.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundImageView;

import unnamed.CipherUtil2;

public final class ComponentItemGridImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView gridImage;

  private ComponentItemGridImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView iv) {
    this.rootView = rootView;
    this.gridImage = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentItemGridImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentItemGridImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater; a true attachToParent with a null parent
    // fails at that call.
    View root = inflater.inflate(R.layout.component_item_grid_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentItemGridImgBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv;
      RoundImageView gridImage = rootView.findViewById(id);
      if (gridImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ComponentItemGridImgBinding((ConstraintLayout) rootView, gridImage);
    }
    // Only one lookup exists, so when this line runs the name reported is always that of iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
