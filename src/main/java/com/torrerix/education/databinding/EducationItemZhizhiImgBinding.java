/*
 * Binds an image list item that contains a circular container and a single image view. inflate
 * loads the layout and hands it to bind. bind performs two id lookups, container and then img,
 * before it calls the private constructor. Any missing child ends in a NullPointerException that
 * names its resource.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

/**
 * View binding for the {@code education_item_zhizhi_img} layout.
 */
public final class EducationItemZhizhiImgBinding implements ViewBinding {

  /**
  * Root view
  */
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
  * container
  */
  @NonNull
  public final RoundCircleView container;
  /**
  * img
  */
  @NonNull
  public final ImageView image;

  /**
   * The img argument lands in the image field. Callers get this object only through bind.
   */
  private EducationItemZhizhiImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView container, @NonNull ImageView img) {
    this.rootLayout = rootView;
    this.container = container;
    this.image = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Binds the child views; throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static EducationItemZhizhiImgBinding bind(@NonNull View rootView) {
    RoundCircleView containerView;
    ImageView imgView;
    // With only two lookups, rootId can end up holding just R.id.container or R.id.img when a
    // lookup fails.
    int rootId = R.id.container;
    // A null result from either lookup breaks to the error path, and only the success path
    // returns.
    missingId: {
      containerView = rootView.findViewById(rootId);
      if (containerView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.img;
      imgView = rootView.findViewById(rootId);
      if (imgView == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view
      // has a different type.
      return new EducationItemZhizhiImgBinding((ConstraintLayout) rootView, containerView, imgView);
    }
    // If the container is found but img is not, the message ends with the full resource name of
    // R.id.img.
    String missingId = rootView.getResources().getResourceName(rootId);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static EducationItemZhizhiImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params while attachToParent is ignored here, and
    // attaching happens in the next step.
    View root = inflater.inflate(R.layout.education_item_zhizhi_img, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
