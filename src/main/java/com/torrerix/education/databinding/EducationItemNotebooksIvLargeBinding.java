/*
 * Binds the education_item_notebooks_iv_large layout: a RoundLinearLayout root with one ImageView
 * whose id is itemPhoto. Either inflate overload inflates the layout and passes the root to bind.
 * bind resolves the image once and keeps it in the photo field. If the view cannot be found, bind
 * throws a NullPointerException instead of returning a binding.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemNotebooksIvLargeBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView photo;

  private EducationItemNotebooksIvLargeBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemNotebooksIvLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemNotebooksIvLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the new root; attaching is done by hand and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.education_item_notebooks_iv_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemNotebooksIvLargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    missingId: {
      id = R.id.itemPhoto;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // The cast requires a RoundLinearLayout root and throws a ClassCastException otherwise.
      return new EducationItemNotebooksIvLargeBinding((RoundLinearLayout) rootView, photo);
    }
    // Only itemPhoto is checked, so the message here always ends with that id's resource name.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
