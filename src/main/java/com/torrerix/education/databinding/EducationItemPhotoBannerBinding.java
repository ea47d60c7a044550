/*
 * Wraps the views of the photo banner item layout so callers reach them through typed fields
 * instead of repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind finds the cancel image, the SlideLayout under id dfhfgndch and the rounded image,
 * then stores them with the root in a new instance. Every field is final, so one instance always
 * refers to one inflated tree.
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

import com.d.lib.slidelayout.SlideLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemPhotoBannerBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to ConstraintLayout, so a layout with
   * another top element fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final SlideLayout slideLayout;

  @NonNull
  public final RoundImageView image;

  private EducationItemPhotoBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancel, @NonNull SlideLayout slideLayout, @NonNull RoundImageView image) {
    this.root = rootView;
    this.cancel = cancel;
    this.slideLayout = slideLayout;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationItemPhotoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemPhotoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater read layout params from parent without
    // attaching. Attaching is left to the addView below, so bind always receives the item root.
    View root = inflater.inflate(R.layout.education_item_photo_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemPhotoBannerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // A lookup that returns null leaves this block by break, which skips the constructor and
    // reaches the throw while id still holds the failed lookup.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dfhfgndch;
      SlideLayout slideLayout = rootView.findViewById(id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new EducationItemPhotoBannerBinding((ConstraintLayout) rootView, cancel, slideLayout,
          image);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception names the
    // view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
