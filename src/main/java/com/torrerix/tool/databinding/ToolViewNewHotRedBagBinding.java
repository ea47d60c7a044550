/*
 * Binds the tool_view_new_hot_red_bag layout, whose root must be a ConstraintLayout holding a
 * TextView with id fresh and a RecyclerView with id recycler. inflate builds the hierarchy and
 * delegates to bind, which finds both children and throws if either is missing.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewNewHotRedBagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Public and final, so callers read the child views directly but cannot reassign them.
   */
  @NonNull
  public final TextView fresh;

  @NonNull
  public final RecyclerView recycler;

  private ToolViewNewHotRedBagBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView fresh, @NonNull RecyclerView recycler) {
    this.rootView_ = rootView_;
    this.fresh = fresh;
    this.recycler = recycler;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ToolViewNewHotRedBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewNewHotRedBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root rather than the parent,
    // and that root is what bind expects.
    View root = inflater.inflate(R.layout.tool_view_new_hot_red_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewNewHotRedBagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fresh;
      TextView fresh = (TextView) rootView.findViewById(id);
      if (fresh == null) {
        break missingId;
      }

      // Checked after fresh, so when both views are missing the exception names fresh.
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ToolViewNewHotRedBagBinding((ConstraintLayout) rootView, fresh, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
