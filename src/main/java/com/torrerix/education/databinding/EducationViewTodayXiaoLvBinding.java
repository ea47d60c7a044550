/*
 * Binds the education_view_today_xiao_lv layout, which has a single RoundImageView named img under
 * a ConstraintLayout root. inflate creates the tree and calls bind. bind returns the holder, or
 * throws an exception naming the id when img is absent.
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

public final class EducationViewTodayXiaoLvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundImageView img;

  private EducationViewTodayXiaoLvBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RoundImageView img) {
    this.rootLayout = rootLayout;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationViewTodayXiaoLvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater derive layout params from it. The view is added to parent
   * only when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static EducationViewTodayXiaoLvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_view_today_xiao_lv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewTodayXiaoLvBinding bind(@NonNull View rootView) {
    // With only one view to find, no labelled block is needed; the failure path throws straight
    // from the null check.
    int id = R.id.img;
    RoundImageView img = rootView.findViewById(id);
    if (img == null) {
      // The numeric id is turned into its full resource name so that the message of the thrown
      // exception ends with it.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
    }

    // This cast fails with ClassCastException if the root is not a ConstraintLayout.
    return new EducationViewTodayXiaoLvBinding((ConstraintLayout) rootView, img);
  }
}
