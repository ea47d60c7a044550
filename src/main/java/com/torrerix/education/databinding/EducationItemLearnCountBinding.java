/*
 * Binds the education_item_learn_count layout: a ConstraintLayout root with a RoundTextView (id
 * circle) and a TextView found by id tv and kept as text. The inflate overloads inflate the layout
 * and hand the root to bind. bind resolves both children once and stores them in final fields. It
 * fails with a NullPointerException naming the first id it cannot find.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemLearnCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView circle;

  @NonNull
  public final TextView text;

  private EducationItemLearnCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView circle, @NonNull TextView text) {
    this.rootView = rootView;
    this.circle = circle;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemLearnCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemLearnCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here. Attaching happens below, so a
    // true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.education_item_learn_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemLearnCountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookup order is circle, then tv. A layout lacking only tv passes the first check and
    // breaks out at the second with id set to tv.
    missingId: {
      id = R.id.circle;
      RoundTextView circle = rootView.findViewById(id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new EducationItemLearnCountBinding((ConstraintLayout) rootView, circle, text);
    }
    // The resource name of whichever id broke out is appended to the message, so the exception
    // identifies the exact missing view.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
