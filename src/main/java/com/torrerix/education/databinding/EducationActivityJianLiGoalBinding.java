/*
 * Holds typed references to the views of the education_activity_jian_li_goal layout: inflate
 * builds the tree, bind finds the eight required children by id and passes them to the private
 * constructor, and getRoot returns the FrameLayout root. jobName is the only EditText; the salary
 * and location fields are TextViews, and back, container, del and save are typed only as View. A
 * missing id, or a root that is not a FrameLayout, makes bind throw.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationActivityJianLiGoalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View back;

  /**
   * Typed as View, so any layout-specific methods of the container need a cast.
   */
  @NonNull
  public final View container;

  @NonNull
  public final View del;

  /**
   * hiSalary and lowSalary are TextViews, so their values are set from code, not typed in.
   */
  @NonNull
  public final TextView hiSalary;

  @NonNull
  public final EditText jobName;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView lowSalary;

  @NonNull
  public final View save;

  private EducationActivityJianLiGoalBinding(@NonNull FrameLayout rootView, @NonNull View back, @NonNull View container, @NonNull View del, @NonNull TextView hiSalary, @NonNull EditText jobName, @NonNull TextView location, @NonNull TextView lowSalary, @NonNull View save) {
    this.rootView = rootView;
    this.back = back;
    this.container = container;
    this.del = del;
    this.hiSalary = hiSalary;
    this.jobName = jobName;
    this.location = location;
    this.lowSalary = lowSalary;
    this.save = save;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJianLiGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to the parent only on request; true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.education_activity_jian_li_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiGoalBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.back;
      View back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      View container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.del;
      View del = rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.hi_salary;
      TextView hiSalary = rootView.findViewById(id);
      if (hiSalary == null) {
        break missingId;
      }

      id = R.id.job_name;
      EditText jobName = rootView.findViewById(id);
      if (jobName == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.low_salary;
      TextView lowSalary = rootView.findViewById(id);
      if (lowSalary == null) {
        break missingId;
      }

      id = R.id.save;
      View save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new EducationActivityJianLiGoalBinding((FrameLayout) rootView, back, container, del, hiSalary, jobName, location, lowSalary, save);
    }
    // The resource name makes the exception say which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
