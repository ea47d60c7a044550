/*
 * Binds the education_view_jian_li layout, a ConstraintLayout root with a single RecyclerView, to
 * a typed reference; inflate builds the view tree and bind finds the list by id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

@SuppressWarnings("unchecked")
public final class EducationViewJianLiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private EducationViewJianLiBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewJianLiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewJianLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true the view is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.education_view_jian_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewJianLiBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block: this single lookup either succeeds or throws
    // at once with that id's resource name.
    int id = R.id.recycler;
    RecyclerView recycler = rootView.findViewById(id);
    if (recycler == null) {
      String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decryptEx("").concat(missingId));
    }

    // The cast requires the root of the inflated layout to be a ConstraintLayout.
    return new EducationViewJianLiBinding((ConstraintLayout) rootView, recycler);
  }
}
