/*
 * Holds typed references to the six views of the common_sdk_step_view_fragment layout under its
 * ConstraintLayout root. inflate builds the tree and hands it to bind, which resolves layout,
 * man_iv, step_count, step_count_tv, step_permission and unit in that order. All six must be found
 * before the constructor runs, so every public field of a returned binding is non-null. A missing
 * view stops the lookups at once and raises an error carrying its resource name.
 */
package com.torrerix.page_step.databinding;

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
import com.torrerix.page_step.R;

import unnamed.CipherUtil2;

public final class CommonSdkStepViewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView manIv;

  /**
   * stepCount and stepCountTv are separate views with the ids step_count and step_count_tv.
   */
  @NonNull
  public final TextView stepCount;

  @NonNull
  public final TextView stepCountTv;

  @NonNull
  public final RoundTextView stepPermission;

  @NonNull
  public final TextView unit;

  private CommonSdkStepViewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView manIv, @NonNull TextView stepCount,
      @NonNull TextView stepCountTv, @NonNull RoundTextView stepPermission,
      @NonNull TextView unit) {
    this.rootView = rootView;
    this.layout = layout;
    this.manIv = manIv;
    this.stepCount = stepCount;
    this.stepCountTv = stepCountTv;
    this.stepPermission = stepPermission;
    this.unit = unit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkStepViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no container layout params and stays detached; the
    // caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false; a true attachToParent then needs
    // a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.common_sdk_step_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepViewFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The id named layout is a child of the root, found by searching descendants, and is stored
      // apart from rootView.
      id = R.id.layout;
      ConstraintLayout layout = (ConstraintLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.man_iv;
      ImageView manIv = (ImageView) rootView.findViewById(id);
      if (manIv == null) {
        break missingId;
      }

      // Each step assigns id before looking up the view, so after a break id tells which of the
      // six lookups failed. For example, if man_iv is found but step_count is not, the message
      // names step_count and nothing after it is checked.
      id = R.id.step_count;
      TextView stepCount = (TextView) rootView.findViewById(id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.step_count_tv;
      TextView stepCountTv = (TextView) rootView.findViewById(id);
      if (stepCountTv == null) {
        break missingId;
      }

      id = R.id.step_permission;
      // A plain TextView under step_permission would fail this cast with ClassCastException.
      RoundTextView stepPermission = (RoundTextView) rootView.findViewById(id);
      if (stepPermission == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = (TextView) rootView.findViewById(id);
      if (unit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must be given the top view of this layout or
      // of one with the same root type.
      return new CommonSdkStepViewFragmentBinding((ConstraintLayout) rootView, layout, manIv,
          stepCount, stepCountTv, stepPermission, unit);
    }
    // getResourceName yields the id's full package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
