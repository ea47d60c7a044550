/*
 * Binds the traffic_fragment_driver_class_wrong_second layout. It looks up the same seven ids, in
 * the same order and with the same field types, as the binding for
 * traffic_fragment_driver_class_wrong, but it inflates a different layout resource. inflate always
 * funnels into bind, which fills every public field or throws, so a returned binding never holds a
 * null view. Because both bindings use the same ids, a change to an id in one of these layouts
 * must be matched in the other if the two are meant to stay interchangeable.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficFragmentDriverClassWrongSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView lastButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final ViewPager2 viewPager;

  private TrafficFragmentDriverClassWrongSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull ConstraintLayout controlLayout,
      @NonNull ImageView deleteButton, @NonNull ImageView lastButton,
      @NonNull ImageView nextButton, @NonNull TextView typeText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.controlLayout = controlLayout;
    this.deleteButton = deleteButton;
    this.lastButton = lastButton;
    this.nextButton = nextButton;
    this.typeText = typeText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficFragmentDriverClassWrongSecondBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficFragmentDriverClassWrongSecondBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only shapes its layout params; whether it joins
    // parent is decided by attachToParent below.
    View root = inflater.inflate(R.layout.traffic_fragment_driver_class_wrong_second, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficFragmentDriverClassWrongSecondBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is back, constraintLayout13, delete, last, next, type, view_pager. The first null
    // result stops the search: a layout missing last and view_pager reports R.id.last.
    missingId: {
      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout13;
      ConstraintLayout controlLayout = rootView.findViewById(id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.last;
      ImageView lastButton = rootView.findViewById(id);
      if (lastButton == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.type;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so the layout's top element must itself be a
      // ConstraintLayout or this throws ClassCastException.
      return new TrafficFragmentDriverClassWrongSecondBinding((ConstraintLayout) rootView, backButton,
          controlLayout, deleteButton, lastButton, nextButton, typeText, viewPager);
    }
    // id holds the value set just before the failing lookup; getResourceName converts it so the
    // exception names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
