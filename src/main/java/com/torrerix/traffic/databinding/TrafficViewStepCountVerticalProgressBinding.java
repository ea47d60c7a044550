/*
 * Binds the views of the traffic_view_step_count_vertical_progress layout to typed fields: a
 * border view, a GridProgressView, and seven included rows. Each included row is wrapped in its
 * own TrafficIncludeStepCountProgressBinding. Both inflate overloads end in bind. bind looks up
 * every id under the root and passes the results to the private constructor, so a caller gets
 * either a fully populated binding or a NullPointerException naming the first id that was absent.
 * getRoot returns the ConstraintLayout that the layout was inflated into.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.traffic.R;
import com.torrerix.traffic.view.GridProgressView;

import unnamed.CipherUtil2;

public final class TrafficViewStepCountVerticalProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View border;

  /**
   * The seven day fields hold child bindings rather than raw views. Each is built by binding the
   * view found under day1 through day7, so the views inside a row are reached through that child
   * binding's own fields.
   */
  @NonNull
  public final TrafficIncludeStepCountProgressBinding day1;

  @NonNull
  public final TrafficIncludeStepCountProgressBinding day2;

  @NonNull
  public final TrafficIncludeStepCountProgressBinding day3;

  @NonNull
  public final TrafficIncludeStepCountProgressBinding day4;

  @NonNull
  public final TrafficIncludeStepCountProgressBinding day5;

  @NonNull
  public final TrafficIncludeStepCountProgressBinding day6;

  @NonNull
  public final TrafficIncludeStepCountProgressBinding day7;

  @NonNull
  public final GridProgressView gridView;

  private TrafficViewStepCountVerticalProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull View border, @NonNull TrafficIncludeStepCountProgressBinding day1,
      @NonNull TrafficIncludeStepCountProgressBinding day2,
      @NonNull TrafficIncludeStepCountProgressBinding day3,
      @NonNull TrafficIncludeStepCountProgressBinding day4,
      @NonNull TrafficIncludeStepCountProgressBinding day5,
      @NonNull TrafficIncludeStepCountProgressBinding day6,
      @NonNull TrafficIncludeStepCountProgressBinding day7,
      @NonNull GridProgressView gridView) {
    this.rootView = rootView;
    this.border = border;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.gridView = gridView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficViewStepCountVerticalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficViewStepCountVerticalProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent. The parent only helps build layout params. Attaching is done below by addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.traffic_view_step_count_vertical_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficViewStepCountVerticalProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that returned
    // null. Lookups run top to bottom, so only the first absent id is reported. For example, if
    // border and day1 exist but day2 does not, the message names day2.
    missingId: {
      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.day1;
      View day1 = rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }
      // The child binding is created from the found view before the next id is searched, so
      // anything thrown inside that bind happens before day2 is looked up.
      TrafficIncludeStepCountProgressBinding binding_day1 = TrafficIncludeStepCountProgressBinding.bind(day1);

      id = R.id.day2;
      View day2 = rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }
      TrafficIncludeStepCountProgressBinding binding_day2 = TrafficIncludeStepCountProgressBinding.bind(day2);

      id = R.id.day3;
      View day3 = rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }
      TrafficIncludeStepCountProgressBinding binding_day3 = TrafficIncludeStepCountProgressBinding.bind(day3);

      id = R.id.day4;
      View day4 = rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }
      TrafficIncludeStepCountProgressBinding binding_day4 = TrafficIncludeStepCountProgressBinding.bind(day4);

      id = R.id.day5;
      View day5 = rootView.findViewById(id);
      if (day5 == null) {
        break missingId;
      }
      TrafficIncludeStepCountProgressBinding binding_day5 = TrafficIncludeStepCountProgressBinding.bind(day5);

      id = R.id.day6;
      View day6 = rootView.findViewById(id);
      if (day6 == null) {
        break missingId;
      }
      TrafficIncludeStepCountProgressBinding binding_day6 = TrafficIncludeStepCountProgressBinding.bind(day6);

      id = R.id.day7;
      View day7 = rootView.findViewById(id);
      if (day7 == null) {
        break missingId;
      }
      TrafficIncludeStepCountProgressBinding binding_day7 = TrafficIncludeStepCountProgressBinding.bind(day7);

      id = R.id.grid_view;
      // The cast assumes the view under grid_view is a GridProgressView. A view of another type
      // with that id throws ClassCastException instead of the missing-id exception.
      GridProgressView gridView = (GridProgressView) rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      // bind accepts any View, but the root must itself be a ConstraintLayout, or this cast fails
      // after all the lookups have succeeded.
      return new TrafficViewStepCountVerticalProgressBinding((ConstraintLayout) rootView, border,
          binding_day1, binding_day2, binding_day3, binding_day4, binding_day5, binding_day6,
          binding_day7, gridView);
    }
    // This is reached only through a break, with id holding the first id not found.
    // getResourceName turns that number back into its package:type/entry name, which is appended
    // to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
