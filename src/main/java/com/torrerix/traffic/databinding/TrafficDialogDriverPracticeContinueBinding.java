/*
 * Holds the six views of the traffic_dialog_driver_practice_continue layout as final fields: a
 * cancel circle with its text, a continue button, a close icon, a tip and a title. inflate creates
 * the tree and hands it to bind, which resolves each id in a fixed order and builds the holder
 * only when every view exists. getRoot returns the ConstraintLayout root the views were found
 * under.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficDialogDriverPracticeContinueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RoundCircleView cancelButton;

  @NonNull
  public final RoundTextView continueButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  /**
   * Private, so every instance comes from bind with all six views non-null; cancel and civCancel
   * become cancelText and cancelButton.
   */
  private TrafficDialogDriverPracticeContinueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull RoundCircleView civCancel,
      @NonNull RoundTextView continueAnswer, @NonNull ImageView ivClose, @NonNull TextView tip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelText = cancel;
    this.cancelButton = civCancel;
    this.continueButton = continueAnswer;
    this.closeIcon = ivClose;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficDialogDriverPracticeContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficDialogDriverPracticeContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets a given parent shape the root's layout params while addView below
    // does the attaching, so bind receives the root rather than the parent.
    View root = inflater.inflate(R.layout.traffic_dialog_driver_practice_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficDialogDriverPracticeContinueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run cancel, civCancel, continueAnswer, ivClose, tip, title; the first one returning
    // null sets the reported id.
    missingId: {
      id = R.id.cancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.civCancel;
      RoundCircleView cancelButton = (RoundCircleView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.continueAnswer;
      RoundTextView continueButton = (RoundTextView) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = (ImageView) rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // NullPointerException below.
      return new TrafficDialogDriverPracticeContinueBinding((ConstraintLayout) rootView, cancelText,
          cancelButton, continueButton, closeIcon, tip, title);
    }
    // getResourceName maps the failed id to its package:type/entry name, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
