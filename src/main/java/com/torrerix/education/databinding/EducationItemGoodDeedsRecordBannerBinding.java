/*
 * Wraps the education_item_good_deeds_record_banner layout, whose only bound child is a
 * RoundImageView inside a ConstraintLayout root. inflate builds the layout, attaches it only on
 * request, and hands the root to bind. bind either returns a binding that holds the root and the
 * image, or throws NullPointerException naming the img id.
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

public final class EducationItemGoodDeedsRecordBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  private EducationItemGoodDeedsRecordBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView img) {
    this.rootView = rootView;
    this.image = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemGoodDeedsRecordBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemGoodDeedsRecordBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root, not the parent, even when attachToParent is true.
    View root = inflater.inflate(R.layout.education_item_good_deeds_record_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemGoodDeedsRecordBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup exists, so the only break leaves id equal to R.id.img.
      id = R.id.img;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new EducationItemGoodDeedsRecordBannerBinding((ConstraintLayout) rootView, image);
    }
    // The message carries the full resource name of img, so a layout without that view fails with
    // a message that names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
