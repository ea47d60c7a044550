/*
 * Binds the six views of the traffic_dialog_driver_exam_quit_tip layout to final fields: a confirm
 * circle and its text, a continue button, a close icon, a tip and a title. inflate produces the
 * tree, and bind walks the ids in order, returning a holder only when each view is found. getRoot
 * then gives back the ConstraintLayout root.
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

public final class TrafficDialogDriverExamQuitTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleView confirmButton;

  @NonNull
  public final RoundTextView continueButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  /**
   * Private and reached only from bind; civSure, continueAnswer, ivClose and sure are stored as
   * confirmButton, continueButton, closeIcon and sureText.
   */
  private TrafficDialogDriverExamQuitTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView civSure, @NonNull RoundTextView continueAnswer,
      @NonNull ImageView ivClose, @NonNull TextView sure, @NonNull TextView tip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmButton = civSure;
    this.continueButton = continueAnswer;
    this.closeIcon = ivClose;
    this.sureText = sure;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficDialogDriverExamQuitTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficDialogDriverExamQuitTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand means the root gets layout params from
    // the parent, yet it is still the root that bind receives.
    View root = inflater.inflate(R.layout.traffic_dialog_driver_exam_quit_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficDialogDriverExamQuitTipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If civSure is absent, the break happens at once with id set to R.id.civSure, so later ids
    // are never looked up.
    missingId: {
      id = R.id.civSure;
      RoundCircleView confirmButton = (RoundCircleView) rootView.findViewById(id);
      if (confirmButton == null) {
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

      // Here sure is bound as a plain TextView, while the practice-complete dialog binds its sure
      // id as a RoundTextView.
      id = R.id.sure;
      TextView sureText = (TextView) rootView.findViewById(id);
      if (sureText == null) {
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

      return new TrafficDialogDriverExamQuitTipBinding((ConstraintLayout) rootView, confirmButton,
          continueButton, closeIcon, sureText, tip, title);
    }
    // Only a break gets here; the message is built from the resource name of the id left by the
    // step that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
