/*
 * Gives typed, final references to the views of the education_item_spring_cloud_exercises layout.
 * Both inflate overloads build the tree and pass its root to bind, which looks up each child by id
 * once and hands them to the private constructor; bind also accepts a tree inflated elsewhere. A
 * returned binding therefore holds all five children, and a missing one ends in a
 * NullPointerException naming its resource.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemSpringCloudExercisesBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView imgTitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RoundTextView startButton;

  @NonNull
  public final TextView titleText;

  private EducationItemSpringCloudExercisesBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView countText, @NonNull TextView imgTitleText, @NonNull ImageView iconImage,
      @NonNull RoundTextView startButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.imgTitleText = imgTitleText;
    this.iconImage = iconImage;
    this.startButton = startButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemSpringCloudExercisesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemSpringCloudExercisesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, but a non-null parent still supplies layout params;
    // attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.education_item_spring_cloud_exercises, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemSpringCloudExercisesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it holding the failing id; with count found
      // but img_title absent, the message names img_title.
      id = R.id.count;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.img_title;
      TextView imgTitleText = rootView.findViewById(id);
      if (imgTitleText == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView startButton = rootView.findViewById(id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundConstraintLayout, otherwise a
      // ClassCastException follows after all children were found.
      return new EducationItemSpringCloudExercisesBinding((RoundConstraintLayout) rootView,
          countText, imgTitleText, iconImage, startButton, titleText);
    }
    // Only reached by a break; getResourceName yields the full resource name of id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
