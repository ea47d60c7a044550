package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

/**
 * The Class EducationItemCalendarBinding.
 */
public final class EducationItemCalendarBinding implements ViewBinding {

  /** The root. */
  @NonNull
  private final ConstraintLayout root;

  /** The bg view. */
  @NonNull
  public final RoundCircleView bgView;

  /** The label. */
  @NonNull
  public final TextView label;

  /** The stroke view. */
  @NonNull
  public final RoundCircleView strokeView;

  /**
   * Instantiates a new education item calendar binding.
   *
   * @param rootView the root view
   * @param bgView the bg view
   * @param label the label
   * @param strokeView the stroke view
   */
  private EducationItemCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCircleView bgView, @NonNull TextView label,
      @NonNull RoundCircleView strokeView) {
    this.root = rootView;
    this.bgView = bgView;
    this.label = label;
    this.strokeView = strokeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Binds the child views of the given root view.
   *
   * @param rootView the root view
   * @return the education item calendar binding
   */
  @NonNull
  public static EducationItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgView;
      RoundCircleView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.strokeView;
      RoundCircleView strokeView = rootView.findViewById(id);
      if (strokeView == null) {
        break missingId;
      }

      return new EducationItemCalendarBinding((ConstraintLayout) rootView, bgView, label,
          strokeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater the inflater
   * @return the education item calendar binding
   */
  @NonNull
  public static EducationItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the education item calendar binding
   */
  @NonNull
  public static EducationItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
