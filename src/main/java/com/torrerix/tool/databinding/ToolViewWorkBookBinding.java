/*
 * Wraps the views of the inflated tool_view_work_book layout in typed final fields. Both inflate
 * overloads and any external caller reach the fields only through bind, which looks up each child
 * by id in a fixed order and builds the binding only when every lookup succeeds. The single
 * private constructor just stores the views, so a binding object never holds a null field.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewWorkBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleView bg;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RoundTextView delete;

  @NonNull
  public final RoundTextView downLoad;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView selectAll;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has returned a
   * non-null view.
   */
  private ToolViewWorkBookBinding(@NonNull ConstraintLayout rootView, @NonNull RoundCircleView bg,
      @NonNull TextView cancel, @NonNull RoundTextView delete, @NonNull RoundTextView downLoad,
      @NonNull Group group, @NonNull ImageView nullIv, @NonNull RecyclerView recycler,
      @NonNull TextView selectAll) {
    this.rootView = rootView;
    this.bg = bg;
    this.cancel = cancel;
    this.delete = delete;
    this.downLoad = downLoad;
    this.group = group;
    this.nullIv = nullIv;
    this.recycler = recycler;
    this.selectAll = selectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewWorkBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params from a parent are not applied
    // and the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWorkBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards. A null
    // parent with attachToParent true fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.tool_view_work_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewWorkBookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A labelled block replaces eight nested ifs: any null lookup breaks out with id still holding
    // the failing id. The order sets which view is reported, so if cancel and delete are both
    // missing, only cancel's id reaches the message.
    missingId: {
      id = R.id.bg;
      RoundCircleView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.delete;
      RoundTextView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.downLoad;
      RoundTextView downLoad = rootView.findViewById(id);
      if (downLoad == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ToolViewWorkBookBinding((ConstraintLayout) rootView, bg, cancel, delete, downLoad,
          group, nullIv, recycler, selectAll);
    }
    // getResourceName turns the int id into its full package:type/name form, so the exception
    // names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
