/*
 * Binds one answers list item, exposing its rounded container, icon, subtitle and title as final
 * fields. inflate loads the layout and calls bind. bind checks the four ids in the order
 * container, icon, subtitle, title, and it either returns a fully populated binding or throws.
 * Because bind accepts any view, it also works for a root that was inflated elsewhere, provided
 * that root is a ConstraintLayout with all four ids.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

/**
 * View binding for the {@code education_item_zheng_da_answers} layout.
 */
public final class EducationItemZhengDaAnswersBinding implements ViewBinding {

  /**
  * Root view
  */
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
  * container
  */
  @NonNull
  public final RoundConstraintLayout container;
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

  private EducationItemZhengDaAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull ImageView icon,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootLayout = rootView;
    this.container = container;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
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
  public static EducationItemZhengDaAnswersBinding bind(@NonNull View rootView) {
    RoundConstraintLayout containerView;
    ImageView iconView;
    TextView subtitleView;
    TextView titleView;
    // The first lookup uses R.id.container. Each later step overwrites rootId before searching, so
    // that on failure it identifies the absent child.
    int rootId = R.id.container;
    // The labeled block acts as an early exit: a break jumps past the return straight to building
    // the error message.
    missingId: {
      containerView = rootView.findViewById(rootId);
      if (containerView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.icon;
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

      // If the root is not a ConstraintLayout, this cast throws ClassCastException.
      return new EducationItemZhengDaAnswersBinding((ConstraintLayout) rootView, containerView,
          iconView, subtitleView, titleView);
    }
    // When only the title lookup fails, rootId is R.id.title and getResourceName gives its
    // qualified package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(rootId);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static EducationItemZhengDaAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemZhengDaAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so that layout params are generated, because the
    // attach flag given to the inflater is always false.
    View root = inflater.inflate(R.layout.education_item_zheng_da_answers, parent, false);
    // addView is called on parent here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
