/*
 * Connects the views of the tool_view_pregnant_report layout to typed fields. Each inflate
 * overload loads the layout and may attach it to a parent, then hands the root to bind. bind looks
 * up the four children by id, in the order edit, emp, recycler, title, and builds the holder.
 * Callers then use getRoot for the ConstraintLayout root and the final public fields for the
 * children.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewPregnantReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView editView;

  @NonNull
  public final ImageView empView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  /**
   * Only bind calls this constructor, after every lookup has returned a non-null view, so none of
   * the fields can hold null.
   */
  private ToolViewPregnantReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView edit, @NonNull ImageView emp, @NonNull RecyclerView recycler,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.editView = edit;
    this.empView = emp;
    this.recyclerView = recycler;
    this.titleView = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewPregnantReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that LayoutInflater returns the inflated
   * root rather than the parent, while a non-null parent still supplies layout params; attaching
   * is left to addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ToolViewPregnantReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_view_pregnant_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewPregnantReportBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; for
    // example, if recycler is absent, the edit and emp lookups pass and the exception message ends
    // with the resource name of R.id.recycler.
    missingId: {
      id = R.id.edit;
      RoundTextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emp = rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ToolViewPregnantReportBinding((ConstraintLayout) rootView, edit, emp, recycler,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
