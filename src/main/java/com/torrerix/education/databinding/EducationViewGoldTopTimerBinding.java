/*
 * Binds the education_view_gold_top_timer layout: three image views, a Banner, a RoundTextView and
 * a text view, each kept in a final field next to the root. inflate creates the tree and defers to
 * bind, which resolves the six ids in order and either builds the binding or throws a
 * NullPointerException naming the first missing id.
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
import com.youth.banner.Banner;

import unnamed.CipherUtil2;

public final class EducationViewGoldTopTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundTextView containerButton;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView roundIcon;

  @NonNull
  public final TextView tipText;

  private EducationViewGoldTopTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addIcon, @NonNull Banner banner, @NonNull RoundTextView containerButton,
      @NonNull ImageView editIcon, @NonNull ImageView roundIcon, @NonNull TextView tipText) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.banner = banner;
    this.containerButton = containerButton;
    this.editIcon = editIcon;
    this.roundIcon = roundIcon;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewGoldTopTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewGoldTopTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater derive layout params from it
    // without adding the root; attaching is done below on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.education_view_gold_top_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewGoldTopTimerBinding bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so a break leaves it naming the missing
    // view.
    int id;
    missingId: {
      id = R.id.add;
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.banner;
      // The generic findViewById result is cast on assignment, so a view with id banner that is
      // not a Banner throws a ClassCastException here instead of reporting a missing id.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView editIcon = rootView.findViewById(id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.round;
      ImageView roundIcon = rootView.findViewById(id);
      if (roundIcon == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root must itself be a ConstraintLayout
      // for this cast.
      return new EducationViewGoldTopTimerBinding((ConstraintLayout) rootView, addIcon, banner,
          containerButton, editIcon, roundIcon, tipText);
    }
    // Lookups run add, banner, container, edit, round, tip, so if container and tip are both
    // absent only container is named.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the CipherUtil2.decrypt result with the resource name appended.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
