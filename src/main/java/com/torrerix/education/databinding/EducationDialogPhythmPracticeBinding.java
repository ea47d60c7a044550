/*
 * Binds the layout education_dialog_phythm_practice to typed view references held in one immutable
 * object. Both inflate methods build the view tree and pass its root to bind. bind looks up seven
 * child views by id and either returns a filled holder or throws, so a half-filled binding is
 * never returned. Callers that already have an inflated root can call bind directly.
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
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogPhythmPracticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView asd;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RoundCircleView dismiss;

  @NonNull
  public final RoundTextView fast;

  @NonNull
  public final RoundTextView normal;

  @NonNull
  public final RoundTextView slow;

  @NonNull
  public final RoundTextView yes;

  private EducationDialogPhythmPracticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView asd, @NonNull RoundTextView container, @NonNull RoundCircleView dismiss,
      @NonNull RoundTextView fast, @NonNull RoundTextView normal, @NonNull RoundTextView slow,
      @NonNull RoundTextView yes) {
    this.rootView = rootView;
    this.asd = asd;
    this.container = container;
    this.dismiss = dismiss;
    this.fast = fast;
    this.normal = normal;
    this.slow = slow;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogPhythmPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout parameters are not resolved against any container,
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogPhythmPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the inflated root that bind needs; the parent still shapes the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.education_dialog_phythm_practice, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogPhythmPracticeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup, so after a break it names the missing view. Checks
      // run in field order, so only the first absent view is reported, e.g. asd before container.
      id = R.id.asd;
      TextView asd = rootView.findViewById(id);
      if (asd == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dismiss;
      RoundCircleView dismiss = rootView.findViewById(id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.fast;
      RoundTextView fast = rootView.findViewById(id);
      if (fast == null) {
        break missingId;
      }

      id = R.id.normal;
      RoundTextView normal = rootView.findViewById(id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.slow;
      RoundTextView slow = rootView.findViewById(id);
      if (slow == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example a root from
      // another layout that happens to contain all seven ids.
      return new EducationDialogPhythmPracticeBinding((ConstraintLayout) rootView, asd, container,
          dismiss, fast, normal, slow, yes);
    }
    // getResourceName turns the int id into its full package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
