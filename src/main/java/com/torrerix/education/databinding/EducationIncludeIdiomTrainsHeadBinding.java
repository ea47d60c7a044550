/*
 * Binds the education_include_idiom_trains_head layout: a ConstraintLayout root with an image,
 * headImage, and a text view, trainsText. inflate builds the tree with the layout params of the
 * given parent and passes its root to bind. bind returns a binding only when both ids resolve;
 * otherwise it throws with the resource name of the first missing id. Its structure matches the
 * carriage binding except for the image id.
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

public final class EducationIncludeIdiomTrainsHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView trainsText;

  private EducationIncludeIdiomTrainsHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headImage, @NonNull TextView trainsText) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.trainsText = trainsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationIncludeIdiomTrainsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationIncludeIdiomTrainsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root rather than the parent;
    // attaching, when requested, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.education_include_idiom_trains_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationIncludeIdiomTrainsHeadBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // On a failed lookup control jumps past the return to the throw, and id names the view that
    // was not found.
    missingId: {
      id = R.id.trains_head;
      ImageView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      // This id is shared with the carriage layout, but the search is limited to the root passed
      // in, so it resolves to this layout's own text view.
      id = R.id.trains_tv;
      TextView trainsText = rootView.findViewById(id);
      if (trainsText == null) {
        break missingId;
      }

      return new EducationIncludeIdiomTrainsHeadBinding((ConstraintLayout) rootView, headImage,
          trainsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name, for example the one for R.id.trains_head when
    // the image is absent.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
