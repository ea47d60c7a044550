/*
 * Holds typed references to the views of the education_activity_jixiang_red2 layout, so callers do
 * not repeat id lookups. The inflate methods build the view tree and pass its root to bind. bind
 * resolves eight required child ids in a fixed order and builds an instance only when every one is
 * found. A missing id ends binding with a NullPointerException naming that id, so a returned
 * binding holds no null view. getRoot returns the outer ConstraintLayout, for use as a content
 * view or as a child.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityJixiangRed2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundTextView checkButton;

  @NonNull
  public final ImageView downloadImage;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView lastImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final ImageView redBagImage;

  @NonNull
  public final TextView titleText;

  private EducationActivityJixiangRed2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundTextView checkButton,
      @NonNull ImageView downloadImage, @NonNull ImageView imageView, @NonNull ImageView lastImage,
      @NonNull ImageView nextImage, @NonNull ImageView redBagImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.checkButton = checkButton;
    this.downloadImage = downloadImage;
    this.imageView = imageView;
    this.lastImage = lastImage;
    this.nextImage = nextImage;
    this.redBagImage = redBagImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJixiangRed2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJixiangRed2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. A given parent still supplies layout params, and the
    // returned view stays the layout's own root rather than the parent, which bind relies on when
    // it casts. If attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.education_activity_jixiang_red2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJixiangRed2Binding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if back resolves but check does not, id is R.id.check when control reaches the
      // throw.
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.check;
      RoundTextView checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.downLoad;
      ImageView downloadImage = rootView.findViewById(id);
      if (downloadImage == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView lastImage = rootView.findViewById(id);
      if (lastImage == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView nextImage = rootView.findViewById(id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.redBag;
      ImageView redBagImage = rootView.findViewById(id);
      if (redBagImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a root of another type ends in
      // a ClassCastException.
      return new EducationActivityJixiangRed2Binding((ConstraintLayout) rootView, backButton,
          checkButton, downloadImage, imageView, lastImage, nextImage, redBagImage, titleText);
    }
    // getResourceName turns the int id into its package:type/entry name, which is appended to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
