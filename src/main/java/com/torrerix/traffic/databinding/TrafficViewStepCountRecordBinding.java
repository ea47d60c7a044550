/*
 * Binds the sixteen child views of the traffic_view_step_count_record layout, among them progress
 * views, selector texts and a ViewPager2, to non-null fields of one object. Callers get an
 * instance either through inflate, which inflates the layout and passes its root to bind, or
 * through bind on an existing view tree. bind checks every id in a fixed order and throws, naming
 * the id, as soon as one is absent. The private constructor runs only after all sixteen lookups
 * succeed, so every public field is set once and never null.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.component.view.CircleProgressView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;
import com.torrerix.traffic.view.GridProgressView;
import com.torrerix.traffic.view.StepCountItemProgressView;

import unnamed.CipherUtil2;

/**
 * All fields are final and assigned once in the constructor, so a binding stays tied to the single
 * view tree it was built from.
 */
public final class TrafficViewStepCountRecordBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final GridProgressView border;

  @NonNull
  public final StepCountItemProgressView car;

  @NonNull
  public final TextView history;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final StepCountItemProgressView mile;

  @NonNull
  public final TextView month;

  @NonNull
  public final RoundTextView monthSelect;

  @NonNull
  public final RoundTextView permission;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final RoundTextView setTarget;

  @NonNull
  public final StepCountItemProgressView step;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final TextView stepTv;

  @NonNull
  public final TextView today;

  @NonNull
  public final RoundTextView todaySelect;

  @NonNull
  public final ViewPager2 viewpager;

  private TrafficViewStepCountRecordBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull GridProgressView border, @NonNull StepCountItemProgressView car,
      @NonNull TextView history, @NonNull LinearLayout layout,
      @NonNull StepCountItemProgressView mile, @NonNull TextView month,
      @NonNull RoundTextView monthSelect, @NonNull RoundTextView permission,
      @NonNull CircleProgressView progress, @NonNull RoundTextView setTarget,
      @NonNull StepCountItemProgressView step, @NonNull TextView stepCount,
      @NonNull TextView stepTv, @NonNull TextView today, @NonNull RoundTextView todaySelect,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.border = border;
    this.car = car;
    this.history = history;
    this.layout = layout;
    this.mile = mile;
    this.month = month;
    this.monthSelect = monthSelect;
    this.permission = permission;
    this.progress = progress;
    this.setTarget = setTarget;
    this.step = step;
    this.stepCount = stepCount;
    this.stepTv = stepTv;
    this.today = today;
    this.todaySelect = todaySelect;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficViewStepCountRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not generated from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficViewStepCountRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root. Passing true would return the
    // parent, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.traffic_view_step_count_record, parent, false);
    if (attachToParent) {
      // Manual attach happens only on request, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficViewStepCountRecordBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block lets any failed lookup jump straight to the error code after it. id is
    // reassigned before each lookup, so at the jump it names the view that was missing.
    missingId: {
      id = R.id.border;
      // Assigning to GridProgressView casts the found view. A view of another class under this id
      // throws ClassCastException instead of reaching the missing-id path.
      GridProgressView border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.car;
      StepCountItemProgressView car = rootView.findViewById(id);
      if (car == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mile;
      StepCountItemProgressView mile = rootView.findViewById(id);
      if (mile == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_select;
      RoundTextView monthSelect = rootView.findViewById(id);
      if (monthSelect == null) {
        break missingId;
      }

      id = R.id.permission;
      RoundTextView permission = rootView.findViewById(id);
      if (permission == null) {
        break missingId;
      }

      // The same progress id also appears in the step-count progress layout. The lookup is scoped
      // to rootView's subtree, so only this layout's view is found.
      id = R.id.progress;
      CircleProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.set_target;
      RoundTextView setTarget = rootView.findViewById(id);
      if (setTarget == null) {
        break missingId;
      }

      id = R.id.step;
      StepCountItemProgressView step = rootView.findViewById(id);
      if (step == null) {
        break missingId;
      }

      id = R.id.step_count;
      TextView stepCount = rootView.findViewById(id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepTv = rootView.findViewById(id);
      if (stepTv == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = rootView.findViewById(id);
      if (today == null) {
        break missingId;
      }

      id = R.id.today_select;
      RoundTextView todaySelect = rootView.findViewById(id);
      if (todaySelect == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The root cast requires rootView
      // itself to be a RoundConstraintLayout.
      return new TrafficViewStepCountRecordBinding((RoundConstraintLayout) rootView, border, car,
          history, layout, mile, month, monthSelect, permission, progress, setTarget, step,
          stepCount, stepTv, today, todaySelect, viewpager);
    }
    // getResourceName maps the numeric id to its package:type/entry name for the message. Order
    // matters: with several views absent, the first one in the checks above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that resource name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
