/*
 * Turns the tool_view_travel_mainfest layout into a holder of four typed child references and the
 * root. inflate creates the view tree, adds it to a parent only on request, and then always calls
 * bind. bind looks up each child by id in turn. It returns a holder only when all four are
 * present, and otherwise throws a NullPointerException naming the first absent id. The fields are
 * final and set once, so they keep the same views for the life of the holder.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.AddButtonView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewTravelMainfestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.add_bt.
   */
  @NonNull
  public final AddButtonView addButton;

  /**
   * Bound from R.id.delete.
   */
  @NonNull
  public final ImageView deleteIcon;

  /**
   * Bound from R.id.null_iv.
   */
  @NonNull
  public final ImageView nullIcon;

  @NonNull
  public final RecyclerView recycler;

  private ToolViewTravelMainfestBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddButtonView addButton, @NonNull ImageView deleteIcon, @NonNull ImageView nullIcon,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.deleteIcon = deleteIcon;
    this.nullIcon = nullIcon;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewTravelMainfestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewTravelMainfestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when attachToParent is
    // true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.tool_view_travel_mainfest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewTravelMainfestBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // Trace: if add_bt and delete resolve but null_iv does not, the block breaks with id set to
    // R.id.null_iv. The message names that id, and the recycler lookup is skipped.
    missingId: {
      id = R.id.add_bt;
      AddButtonView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIcon = rootView.findViewById(id);
      if (nullIcon == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ToolViewTravelMainfestBinding((ConstraintLayout) rootView, addButton, deleteIcon,
          nullIcon, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
