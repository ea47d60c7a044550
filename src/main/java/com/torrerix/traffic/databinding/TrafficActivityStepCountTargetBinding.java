/*
 * Holds typed references to the views of the step-count target layout so callers can reach them
 * without looking each one up again. An instance comes from inflate, which builds the layout and
 * passes its root to bind, or from bind alone when the view tree already exists. bind checks the
 * 24 expected ids in a fixed order and throws NullPointerException naming the first one it cannot
 * find. It calls the private constructor only after all 24 are found, and every reference is
 * final, so the instance never changes after that.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

/**
 * getRoot returns the same top view that bind received, so that view is the one to place in a
 * window or parent; the other fields are its descendants.
 */
public final class TrafficActivityStepCountTargetBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout, so the layout's top element must be
   * a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed only as View, like milesBorder and stepBorder, so widget-specific methods need a cast.
   */
  @NonNull
  public final View border;

  /**
   * The car, miles and step groups each hold the same set of views: add and less buttons, a count
   * EditText, an icon, a label and a rounded container, with matching field prefixes.
   */
  @NonNull
  public final RoundTextView carAddButton;

  /**
   * Holds whatever text is typed; nothing here parses it or limits it to digits.
   */
  @NonNull
  public final EditText carCountInput;

  @NonNull
  public final ImageView carIcon;

  @NonNull
  public final RoundConstraintLayout carLayout;

  @NonNull
  public final RoundTextView carLessButton;

  @NonNull
  public final TextView carText;

  @NonNull
  public final RoundTextView certainButton;

  @NonNull
  public final RoundTextView milesAddButton;

  @NonNull
  public final View milesBorder;

  @NonNull
  public final EditText milesCountInput;

  @NonNull
  public final ImageView milesIcon;

  @NonNull
  public final RoundConstraintLayout milesLayout;

  @NonNull
  public final RoundTextView milesLessButton;

  @NonNull
  public final TextView milesText;

  @NonNull
  public final RoundTextView stepAddButton;

  @NonNull
  public final View stepBorder;

  @NonNull
  public final EditText stepCountInput;

  @NonNull
  public final ImageView stepIcon;

  @NonNull
  public final RoundConstraintLayout stepLayout;

  @NonNull
  public final RoundTextView stepLessButton;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final TextView titleText;

  private TrafficActivityStepCountTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull View border, @NonNull RoundTextView carAddButton,
      @NonNull EditText carCountInput, @NonNull ImageView carIcon,
      @NonNull RoundConstraintLayout carLayout, @NonNull RoundTextView carLessButton,
      @NonNull TextView carText, @NonNull RoundTextView certainButton,
      @NonNull RoundTextView milesAddButton, @NonNull View milesBorder,
      @NonNull EditText milesCountInput, @NonNull ImageView milesIcon,
      @NonNull RoundConstraintLayout milesLayout, @NonNull RoundTextView milesLessButton,
      @NonNull TextView milesText, @NonNull RoundTextView stepAddButton, @NonNull View stepBorder,
      @NonNull EditText stepCountInput, @NonNull ImageView stepIcon,
      @NonNull RoundConstraintLayout stepLayout, @NonNull RoundTextView stepLessButton,
      @NonNull TextView stepText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.border = border;
    this.carAddButton = carAddButton;
    this.carCountInput = carCountInput;
    this.carIcon = carIcon;
    this.carLayout = carLayout;
    this.carLessButton = carLessButton;
    this.carText = carText;
    this.certainButton = certainButton;
    this.milesAddButton = milesAddButton;
    this.milesBorder = milesBorder;
    this.milesCountInput = milesCountInput;
    this.milesIcon = milesIcon;
    this.milesLayout = milesLayout;
    this.milesLessButton = milesLessButton;
    this.milesText = milesText;
    this.stepAddButton = stepAddButton;
    this.stepBorder = stepBorder;
    this.stepCountInput = stepCountInput;
    this.stepIcon = stepIcon;
    this.stepLayout = stepLayout;
    this.stepLessButton = stepLessButton;
    this.stepText = stepText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static TrafficActivityStepCountTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static TrafficActivityStepCountTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs; parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.traffic_activity_step_count_target, parent, false);
    if (attachToParent) {
      // The view is attached before bind runs, so if bind then throws, the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of id name, so when several views are missing, the error
   * names the first of them in that order.
   */
  @NonNull
  public static TrafficActivityStepCountTargetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.back;
      // findViewById searches rootView and all its descendants; if an id is repeated in the tree,
      // the first match found is used.
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.car_add;
      RoundTextView carAddButton = rootView.findViewById(id);
      if (carAddButton == null) {
        break missingId;
      }

      id = R.id.car_count;
      EditText carCountInput = rootView.findViewById(id);
      if (carCountInput == null) {
        break missingId;
      }

      id = R.id.car_icon;
      ImageView carIcon = rootView.findViewById(id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.car_layout;
      RoundConstraintLayout carLayout = rootView.findViewById(id);
      if (carLayout == null) {
        break missingId;
      }

      id = R.id.car_less;
      RoundTextView carLessButton = rootView.findViewById(id);
      if (carLessButton == null) {
        break missingId;
      }

      id = R.id.car_tv;
      TextView carText = rootView.findViewById(id);
      if (carText == null) {
        break missingId;
      }

      id = R.id.certain;
      RoundTextView certainButton = rootView.findViewById(id);
      if (certainButton == null) {
        break missingId;
      }

      id = R.id.miles_add;
      RoundTextView milesAddButton = rootView.findViewById(id);
      if (milesAddButton == null) {
        break missingId;
      }

      id = R.id.miles_border;
      View milesBorder = rootView.findViewById(id);
      if (milesBorder == null) {
        break missingId;
      }

      id = R.id.miles_count;
      EditText milesCountInput = rootView.findViewById(id);
      if (milesCountInput == null) {
        break missingId;
      }

      id = R.id.miles_icon;
      ImageView milesIcon = rootView.findViewById(id);
      if (milesIcon == null) {
        break missingId;
      }

      id = R.id.miles_layout;
      RoundConstraintLayout milesLayout = rootView.findViewById(id);
      if (milesLayout == null) {
        break missingId;
      }

      id = R.id.miles_less;
      RoundTextView milesLessButton = rootView.findViewById(id);
      if (milesLessButton == null) {
        break missingId;
      }

      id = R.id.miles_tv;
      TextView milesText = rootView.findViewById(id);
      if (milesText == null) {
        break missingId;
      }

      id = R.id.step_add;
      RoundTextView stepAddButton = rootView.findViewById(id);
      if (stepAddButton == null) {
        break missingId;
      }

      id = R.id.step_border;
      View stepBorder = rootView.findViewById(id);
      if (stepBorder == null) {
        break missingId;
      }

      id = R.id.step_count;
      EditText stepCountInput = rootView.findViewById(id);
      if (stepCountInput == null) {
        break missingId;
      }

      id = R.id.step_icon;
      ImageView stepIcon = rootView.findViewById(id);
      if (stepIcon == null) {
        break missingId;
      }

      id = R.id.step_layout;
      RoundConstraintLayout stepLayout = rootView.findViewById(id);
      if (stepLayout == null) {
        break missingId;
      }

      id = R.id.step_less;
      RoundTextView stepLessButton = rootView.findViewById(id);
      if (stepLessButton == null) {
        break missingId;
      }

      id = R.id.step_tv;
      TextView stepText = rootView.findViewById(id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only when no lookup broke out of the block.
      return new TrafficActivityStepCountTargetBinding((ConstraintLayout) rootView, backButton,
          border, carAddButton, carCountInput, carIcon, carLayout, carLessButton, carText,
          certainButton, milesAddButton, milesBorder, milesCountInput, milesIcon, milesLayout,
          milesLessButton, milesText, stepAddButton, stepBorder, stepCountInput, stepIcon,
          stepLayout, stepLessButton, stepText, titleText);
    }
    // Example: if back, border and car_add are found but car_count is not, id still holds
    // R.id.car_count here, so the name has the form package:id/car_count.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that full resource name, which tells the maintainer which
    // view the layout file lacks.
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
