/*
 * Binds the education_item_notebooks_add layout, whose RoundConstraintLayout root also serves as
 * the add container and holds an ImageView with id itemAdd. The inflate overloads lead to bind,
 * which casts the root first and only then looks up the icon. A root of another type therefore
 * fails with a ClassCastException even when itemAdd exists. A missing icon fails with an exception
 * that names itemAdd.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemNotebooksAddBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout addRoot;

  @NonNull
  public final ImageView addIcon;

  private EducationItemNotebooksAddBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout addRoot, @NonNull ImageView addIcon) {
    this.rootView = rootView;
    this.addRoot = addRoot;
    this.addIcon = addIcon;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemNotebooksAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemNotebooksAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, which bind needs, and the parent still
    // shapes its layout params. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.education_item_notebooks_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemNotebooksAddBinding bind(@NonNull View rootView) {
    // The root view itself is the add container.
    RoundConstraintLayout addRoot = (RoundConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.itemAdd;
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      // addRoot and the stored root are the same object, so getRoot() and addRoot refer to one
      // view.
      return new EducationItemNotebooksAddBinding((RoundConstraintLayout) rootView, addRoot, addIcon
      );
    }
    // Only itemAdd can be missing here, so when this runs the message always names that id.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
