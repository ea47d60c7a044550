/*
 * Binds the daily check-in dialog layout: a RoundTextView container and nine ImageViews numbered 1
 * to 9, all under a ConstraintLayout root. Inflating goes through the three-argument inflate,
 * which returns the layout root and passes it to bind. bind checks the ten ids in a fixed order,
 * container first and then img1 to img9. It builds the binding only when all ten are found;
 * otherwise it throws for the first missing id. Each imageN field holds the view whose id is imgN.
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

public final class EducationDialogDailyCheckInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image7;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

  /**
   * Only bind calls this constructor, after all ten lookups succeed, so every field is set and
   * non-null.
   */
  private EducationDialogDailyCheckInBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull ImageView image5,
      @NonNull ImageView image6, @NonNull ImageView image7, @NonNull ImageView image8,
      @NonNull ImageView image9) {
    this.rootLayout = rootView;
    this.container = container;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationDialogDailyCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogDailyCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root for bind, rather than the parent. A
    // true attachToParent then adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.education_dialog_daily_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogDailyCheckInBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, if img4 and
    // img7 are both missing, img4 is reached first and is the one reported.
    missingId: {
      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView image5 = rootView.findViewById(id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView image6 = rootView.findViewById(id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView image7 = rootView.findViewById(id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView image8 = rootView.findViewById(id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ImageView image9 = rootView.findViewById(id);
      if (image9 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException, even
      // though all ten children were found.
      return new EducationDialogDailyCheckInBinding((ConstraintLayout) rootView, container, image1,
          image2, image3, image4, image5, image6, image7, image8, image9);
    }
    // The exception message is the CipherUtil2.decrypt result followed by the resource name of the
    // failed id.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
