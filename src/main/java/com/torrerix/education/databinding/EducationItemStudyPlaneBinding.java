/*
 * Binds the views of the education_item_study_plane layout, whose root is a RoundConstraintLayout,
 * to final fields. inflate builds the tree and calls bind, which looks up four children by id and
 * constructs the holder. The root itself fills two fields, rootView and planContainer, so both
 * refer to the same view; only the four looked-up children can cause the NullPointerException that
 * names a missing resource.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemStudyPlaneBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Always the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RoundConstraintLayout planContainer;

  @NonNull
  public final TextView planStateText;

  @NonNull
  public final RoundTextView planDateText;

  @NonNull
  public final RoundTextView planTitleText;

  /**
   * Typed as plain View, so any widget with id view satisfies the lookup.
   */
  @NonNull
  public final View planView;

  private EducationItemStudyPlaneBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout planContainer, @NonNull TextView planStateText,
      @NonNull RoundTextView planDateText, @NonNull RoundTextView planTitleText,
      @NonNull View planView) {
    this.rootView = rootView;
    this.planContainer = planContainer;
    this.planStateText = planStateText;
    this.planDateText = planDateText;
    this.planTitleText = planTitleText;
    this.planView = planView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemStudyPlaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemStudyPlaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below attaches when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.education_item_study_plane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemStudyPlaneBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // No findViewById here: the root is the container, so this cast throws ClassCastException,
      // not the NullPointerException below, if the root has another type.
      RoundConstraintLayout planContainer = (RoundConstraintLayout) rootView;

      // From here id tracks each lookup; e.g. with planState and tvPlanDate present but
      // tvPlanTitle absent, the message names tvPlanTitle.
      id = R.id.planState;
      TextView planStateText = rootView.findViewById(id);
      if (planStateText == null) {
        break missingId;
      }

      id = R.id.tvPlanDate;
      RoundTextView planDateText = rootView.findViewById(id);
      if (planDateText == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      RoundTextView planTitleText = rootView.findViewById(id);
      if (planTitleText == null) {
        break missingId;
      }

      id = R.id.view;
      View planView = rootView.findViewById(id);
      if (planView == null) {
        break missingId;
      }

      return new EducationItemStudyPlaneBinding((RoundConstraintLayout) rootView, planContainer,
          planStateText, planDateText, planTitleText, planView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
