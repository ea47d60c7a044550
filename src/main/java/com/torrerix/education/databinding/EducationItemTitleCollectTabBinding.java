/*
 * Wraps the education_item_title_collect_tab layout, whose only bound child is a RoundTextView
 * inside a ConstraintLayout root. inflate builds the layout and passes its root to bind. bind
 * finds the child or throws a NullPointerException naming the missing id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemTitleCollectTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound to R.id.tv, not to an id named tab.
   */
  @NonNull
  public final RoundTextView tab;

  private EducationItemTitleCollectTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tab) {
    this.root = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationItemTitleCollectTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemTitleCollectTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. An attachToParent of true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.education_item_title_collect_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemTitleCollectTabBinding bind(@NonNull View rootView) {
    // Stops at the first child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.tv;
      RoundTextView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      return new EducationItemTitleCollectTabBinding((ConstraintLayout) rootView, tab);
    }
    // Only reached when R.id.tv was not found, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
