/*
 * Binds education_view_ai_idiom, a ConstraintLayout root with two ImageViews, btn and img. Bind
 * looks them up in that order after either inflate overload has built the tree.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewAiIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final ImageView img;

  private EducationViewAiIdiomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btn,
      @NonNull ImageView img) {
    this.root = rootView;
    this.btn = btn;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationViewAiIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewAiIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent shape the layout params without attaching; attachment
    // happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.education_view_ai_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewAiIdiomBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn;
      ImageView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      // Control reaches this point only if btn was found; a miss on img leaves id as R.id.img for
      // the error message.
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's root is another
      // type.
      return new EducationViewAiIdiomBinding((ConstraintLayout) rootView, btn, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
