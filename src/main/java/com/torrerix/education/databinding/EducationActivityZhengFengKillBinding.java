/*
 * Inflates or wraps the education_activity_zheng_feng_kill layout and exposes its five named child
 * views as typed final fields. Both inflate overloads lead to bind. bind looks up each view by id
 * in a fixed order and stops at the first one that is absent. The finished object only holds
 * references into that single view tree, and getRoot returns its top-level ConstraintLayout.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once a caller gets one.
 */
public final class EducationActivityZhengFengKillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backNav;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topBar;

  private EducationActivityZhengFengKillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backNav, @NonNull LinearLayout emptyContainer,
      @NonNull RecyclerView recycler, @NonNull TextView title, @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.backNav = backNav;
    this.emptyContainer = emptyContainer;
    this.recycler = recycler;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityZhengFengKillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is returned detached and no parent's
    // layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityZhengFengKillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets a non-null parent still supply layout
    // params to the root, while attaching stays under this method's control.
    View root = inflater.inflate(R.layout.education_activity_zheng_feng_kill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityZhengFengKillBinding bind(@NonNull View rootView) {
    int id;
    // id is declared outside the labelled block so that after a break it still holds the id whose
    // lookup failed. The order is backNav, emptyContainer, recycler, title, topBar, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.backNav;
      ImageView backNav = (ImageView) rootView.findViewById(id);
      if (backNav == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = (LinearLayout) rootView.findViewById(id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      LinearLayout topBar = (LinearLayout) rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new EducationActivityZhengFengKillBinding((ConstraintLayout) rootView, backNav,
          emptyContainer, recycler, title, topBar);
    }
    // Reached only through a break. For example, if title is missing, getResourceName turns its id
    // into a name ending in ":id/title", and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
