/*
 * Holds direct references to the icon, subtitle, title and answer button of one computer-exam list
 * item. The inflate overloads create the view hierarchy and delegate to bind. bind looks up the
 * four child ids in a fixed order and fails on the first one that is absent. The instance only
 * stores views and keeps no other state, so one binding belongs to exactly one inflated root.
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

import unnamed.CipherUtil2;

/**
 * View binding for the {@code education_item_xian_feng_exam_computer} layout.
 */
public final class EducationItemXianFengExamComputerBinding implements ViewBinding {

  /**
  * Root view
  */
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
  * icon
  */
  @NonNull
  public final ImageView icon;
  /**
  * subtitle
  */
  @NonNull
  public final TextView subtitle;
  /**
  * title
  */
  @NonNull
  public final TextView title;
  /**
  * toAnswer
  */
  @NonNull
  public final RoundTextView answerButton;

  /**
   * Private, so bind is the only way to build an instance, and every field is checked non-null
   * before it arrives here.
   */
  private EducationItemXianFengExamComputerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull RoundTextView answerButton) {
    this.rootLayout = rootView;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
    this.answerButton = answerButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Binds the child views; throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static EducationItemXianFengExamComputerBinding bind(@NonNull View rootView) {
    ImageView iconView;
    TextView subtitleView;
    TextView titleView;
    RoundTextView answerButtonView;
    // rootId is reassigned before each lookup so that the error path below knows which id was last
    // tried.
    int rootId = R.id.icon;
    // Any missing view breaks out of this block to the throw below. A full pass returns from
    // inside it.
    missingId: {
      iconView = rootView.findViewById(rootId);
      if (iconView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.subtitle;
      subtitleView = rootView.findViewById(rootId);
      if (subtitleView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.title;
      titleView = rootView.findViewById(rootId);
      if (titleView == null) {
        break missingId;
      }

      // The answerButton field is filled from the toAnswer id, so renaming one does not rename the
      // other.
      rootId = com.torrerix.education.R.id.toAnswer;
      answerButtonView = rootView.findViewById(rootId);
      if (answerButtonView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException rather than
      // the NullPointerException below.
      return new EducationItemXianFengExamComputerBinding((ConstraintLayout) rootView, iconView,
          subtitleView, titleView, answerButtonView);
    }
    // Example: if icon and subtitle are found but title is missing, rootId equals R.id.title and
    // the exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(rootId);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static EducationItemXianFengExamComputerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemXianFengExamComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params that fit that
    // parent.
    View root = inflater.inflate(R.layout.education_item_xian_feng_exam_computer, parent, false);
    // Attaching is a separate step, and it requires a non-null parent whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
