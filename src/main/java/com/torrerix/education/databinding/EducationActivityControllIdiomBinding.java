/*
 * Binds the four child views of this idiom layout, a back ImageView, a RecyclerView and two
 * TextViews, to typed fields. inflate creates the view tree and passes its root to bind. bind
 * finds the four children by id in order and builds the binding only when all are present.
 * Otherwise it throws NullPointerException ending with the resource name of the first missing id.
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

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityControllIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind is the only way to obtain an instance, and bind calls it only with non-null
   * views.
   */
  private EducationActivityControllIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RecyclerView recycler, @NonNull TextView tip,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.recycler = recycler;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityControllIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form that inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityControllIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value the new root, so bind gets the layout and not the
    // parent. A true attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.education_activity_controll_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityControllIdiomBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // The order back, recycler, tip, title decides which id is named when more than one is
      // missing.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; otherwise this cast throws ClassCastException,
      // even though all four children were found.
      return new EducationActivityControllIdiomBinding((ConstraintLayout) rootView, back, recycler,
          tip, title);
    }
    // Example: if only tip is absent, back and recycler were found, id holds R.id.tip, and title
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
