/*
 * Binds the education_ink_bind_box_view layout, a ConstraintLayout root with thirteen required
 * children: text views, images, a RoundTextView and a nested ConstraintLayout. inflate builds the
 * tree and hands its root to bind. bind looks up each child by id in a fixed order and constructs
 * the binding only when all are found, so every public field is non-null. The root must be a
 * ConstraintLayout for the cast in bind to succeed.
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

public final class EducationInkBindBoxViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idiomText;

  @NonNull
  public final ImageView backImage;

  /**
   * containerButton and containerText come from R.id.ink_bind_container1 and
   * R.id.ink_bind_container2; the first is a RoundTextView, the second a plain TextView.
   */
  @NonNull
  public final RoundTextView containerButton;

  @NonNull
  public final TextView containerText;

  @NonNull
  public final TextView exeText;

  /**
   * A ConstraintLayout nested inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout ffffLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView outText;

  @NonNull
  public final ImageView randomImage;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * actionText and actionButton are read from R.id.textView65 and R.id.textView66; both are typed
   * as plain TextView.
   */
  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView actionButton;

  /**
   * Private, so bindings are only created by bind after every view has been found.
   */
  private EducationInkBindBoxViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idiomText, @NonNull ImageView backImage,
      @NonNull RoundTextView containerButton, @NonNull TextView containerText,
      @NonNull TextView exeText, @NonNull ConstraintLayout ffffLayout,
      @NonNull ImageView imageView, @NonNull TextView outText, @NonNull ImageView randomImage,
      @NonNull TextView tipText, @NonNull TextView titleText, @NonNull TextView actionText,
      @NonNull TextView actionButton) {
    this.rootView = rootView;
    this.idiomText = idiomText;
    this.backImage = backImage;
    this.containerButton = containerButton;
    this.containerText = containerText;
    this.exeText = exeText;
    this.ffffLayout = ffffLayout;
    this.imageView = imageView;
    this.outText = outText;
    this.randomImage = randomImage;
    this.tipText = tipText;
    this.titleText = titleText;
    this.actionText = actionText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationInkBindBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationInkBindBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot is false so the returned view is this
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.education_ink_bind_box_view, parent, false);
    // Passing true requires a non-null parent, since the root is attached by hand here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationInkBindBoxViewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its resource name.
    int id;
    // A missing id breaks out of this labeled block to the throw, with id left at the lookup that
    // failed.
    missingId: {
      // Lookups run in this order, so when several ids are missing only the first one here is
      // reported.
      id = R.id.idiom;
      TextView idiomText = rootView.findViewById(id);
      if (idiomText == null) {
        break missingId;
      }

      id = R.id.ink_bind_back;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.ink_bind_container1;
      RoundTextView containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.ink_bind_container2;
      TextView containerText = rootView.findViewById(id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.ink_bind_exe;
      TextView exeText = rootView.findViewById(id);
      if (exeText == null) {
        break missingId;
      }

      id = R.id.ink_bind_ffff;
      // findViewById also checks the root itself, so this id must belong to a view in the tree;
      // assigning it to ConstraintLayout throws ClassCastException if that view has another class.
      ConstraintLayout ffffLayout = rootView.findViewById(id);
      if (ffffLayout == null) {
        break missingId;
      }

      id = R.id.ink_bind_img;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ink_bind_out;
      TextView outText = rootView.findViewById(id);
      if (outText == null) {
        break missingId;
      }

      id = R.id.ink_bind_rnd;
      ImageView randomImage = rootView.findViewById(id);
      if (randomImage == null) {
        break missingId;
      }

      id = R.id.ink_bind_tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.ink_bind_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView65;
      TextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.textView66;
      TextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new EducationInkBindBoxViewBinding((ConstraintLayout) rootView, idiomText, backImage,
          containerButton, containerText, exeText, ffffLayout, imageView, outText, randomImage,
          tipText, titleText, actionText, actionButton);
    }
    // getResourceName yields the full name, package:id/name, of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time surfaces a layout that lacks a required id before any field is used;
    // the message ends with that resource name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
