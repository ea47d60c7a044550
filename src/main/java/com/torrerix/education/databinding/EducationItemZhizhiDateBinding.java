/*
 * Exposes the circular container and the day and week text views of one date list item. Both
 * inflate paths end in bind. bind resolves container, day and week in that order and then wraps
 * them with the root. A missing id stops binding with a NullPointerException instead of yielding a
 * partly filled object.
 */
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
 * View binding for the {@code education_item_zhizhi_date} layout.
 */
public final class EducationItemZhizhiDateBinding implements ViewBinding {

  /**
  * Root view
  */
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
  * container
  */
  @NonNull
  public final RoundCircleView container;
  /**
  * day
  */
  @NonNull
  public final TextView dayText;
  /**
  * week
  */
  @NonNull
  public final TextView weekText;

  /**
   * The day and week arguments are stored in the dayText and weekText fields, and bind supplies
   * them from the day and week ids.
   */
  private EducationItemZhizhiDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView container, @NonNull TextView day, @NonNull TextView week) {
    this.rootLayout = rootView;
    this.container = container;
    this.dayText = day;
    this.weekText = week;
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
  public static EducationItemZhizhiDateBinding bind(@NonNull View rootView) {
    RoundCircleView containerView;
    TextView dayTextView;
    TextView weekTextView;
    // rootId starts at the container id and moves to day and then week, so the throw below reports
    // whichever lookup came up empty.
    int rootId = R.id.container;
    // Breaking here skips the constructor, which guarantees that no binding exists with a null
    // child.
    missingId: {
      containerView = rootView.findViewById(rootId);
      if (containerView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.day;
      dayTextView = rootView.findViewById(rootId);
      if (dayTextView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.week;
      weekTextView = rootView.findViewById(rootId);
      if (weekTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast fails with ClassCastException.
      return new EducationItemZhizhiDateBinding((ConstraintLayout) rootView, containerView,
          dayTextView, weekTextView);
    }
    // For instance, a layout lacking the week id leaves rootId at R.id.week, whose full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(rootId);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static EducationItemZhizhiDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but no attach lets the root take the parent's layout params, and the
    // root is then attached by hand below if asked.
    View root = inflater.inflate(R.layout.education_item_zhizhi_date, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers pass a parent
    // whenever they set the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
