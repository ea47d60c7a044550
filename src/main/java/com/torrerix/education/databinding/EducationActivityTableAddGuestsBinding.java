/*
 * Binds the views of the education_activity_table_add_guests layout, whose root is a
 * ConstraintLayout holding a back image, a RoundTextView done button, an empty-state image, a
 * RecyclerView and a size text. The inflate methods inflate the layout and hand the root to bind,
 * which may also be called on a view inflated elsewhere. bind returns an instance only after every
 * child id resolves, so all public fields are non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityTableAddGuestsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView done;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView size;

  /**
   * The empty field receives the view found under the id R.id.emp, passed in here as emp.
   */
  private EducationActivityTableAddGuestsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView done, @NonNull ImageView emp,
      @NonNull RecyclerView recycler, @NonNull TextView size) {
    this.root = rootView;
    this.back = back;
    this.done = done;
    this.empty = emp;
    this.recycler = recycler;
    this.size = size;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationActivityTableAddGuestsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent from which to derive layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityTableAddGuestsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. parent must therefore be
    // non-null whenever attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.education_activity_table_add_guests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityTableAddGuestsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves id naming the first missing child,
    // checked in the order back, done, emp, recycler, size.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.done;
      RoundTextView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      // rootView must itself be the layout's ConstraintLayout; another root type makes this cast
      // throw ClassCastException.
      return new EducationActivityTableAddGuestsBinding((ConstraintLayout) rootView, back, done,
          empty, recycler, size);
    }
    // The thrown message joins the CipherUtil2.decrypt result with the resource name of the
    // missing id, so the absent view can be identified from the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
