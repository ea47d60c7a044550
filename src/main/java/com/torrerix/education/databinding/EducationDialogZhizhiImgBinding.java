/*
 * Binds the zhizhi image dialog layout, holding three RoundTextViews and a RecyclerView under a
 * ConstraintLayout root. inflate creates the layout and delegates to bind, which resolves cancel,
 * container, recycler and yes in that order. A holder is returned only when all four are found;
 * otherwise bind throws a NullPointerException with the first missing id's resource name. The
 * constructor stores recycler as recyclerView and yes as confirm.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogZhizhiImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView confirm;

  /**
   * Three parameters are RoundTextViews, so positional order alone decides which becomes cancel,
   * container and confirm; the yes view is the last argument and becomes confirm.
   */
  private EducationDialogZhizhiImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView cancel, @NonNull RoundTextView container,
      @NonNull RecyclerView recycler, @NonNull RoundTextView yes) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.container = container;
    this.recyclerView = recycler;
    this.confirm = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationDialogZhizhiImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogZhizhiImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root is returned for bind to search.
    View root = inflater.inflate(R.layout.education_dialog_zhizhi_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogZhizhiImgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.cancel;
      RoundTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The list is found by the id recycler, and the last view by the id yes, while the fields
      // use other names.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yes = rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views, and the root must be a ConstraintLayout
      // for the cast to work.
      return new EducationDialogZhizhiImgBinding((ConstraintLayout) rootView, cancel, container,
          recycler, yes);
    }
    // id names the first lookup that returned null, for example R.id.container when cancel exists
    // but the container does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
