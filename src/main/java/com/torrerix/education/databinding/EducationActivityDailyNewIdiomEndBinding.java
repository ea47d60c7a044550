/*
 * Binds the three child views of the education_activity_daily_new_idiom_end layout, one
 * RoundTextView and two ImageViews, into final fields. inflate builds the tree and delegates to
 * bind. bind looks up btn, img and img2 in that order and constructs the binding only when all
 * three exist; otherwise it throws a NullPointerException carrying the resource name of the first
 * missing id.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityDailyNewIdiomEndBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btn;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView img2;

  private EducationActivityDailyNewIdiomEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btn, @NonNull ImageView img, @NonNull ImageView img2) {
    this.rootView = rootView;
    this.btn = btn;
    this.img = img;
    this.img2 = img2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityDailyNewIdiomEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityDailyNewIdiomEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when attaching, so the returned view is the layout
    // root that bind expects. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.education_activity_daily_new_idiom_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityDailyNewIdiomEndBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If btn and img are both absent, the block is left at the btn step, so only btn is named in
    // the exception.
    missingId: {
      id = R.id.btn;
      RoundTextView btn = (RoundTextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top element must be one.
      return new EducationActivityDailyNewIdiomEndBinding((ConstraintLayout) rootView, btn, img,
          img2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
