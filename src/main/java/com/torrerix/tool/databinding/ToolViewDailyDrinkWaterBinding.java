/*
 * Gives typed access to the seven views of the daily drink-water layout under its ConstraintLayout
 * root, including two text views, a progress view and a list. Inflation through either inflate
 * method always ends in bind. bind searches the ids in a fixed order and constructs the binding
 * only once all seven are found, so no field of a built binding is null. A missing view ends bind
 * with a NullPointerException naming its id; a root that is not a ConstraintLayout ends it with a
 * ClassCastException.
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

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewDailyDrinkWaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final RoundTextView edit;

  @NonNull
  public final ImageView emp;

  @NonNull
  public final TextView goal;

  @NonNull
  public final TextView now;

  @NonNull
  public final HorizontalProgressView progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Only bind calls this, after its null checks, so every argument is non-null by the time it is
   * stored.
   */
  private ToolViewDailyDrinkWaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull RoundTextView edit,
      @NonNull ImageView emp, @NonNull TextView goal, @NonNull TextView now,
      @NonNull HorizontalProgressView progress, @NonNull RecyclerView recycler) {
    this.root = rootView;
    this.container = container;
    this.edit = edit;
    this.emp = emp;
    this.goal = goal;
    this.now = now;
    this.progress = progress;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolViewDailyDrinkWaterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewDailyDrinkWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true the root is added with addView, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.tool_view_daily_drink_water, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewDailyDrinkWaterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still set, for the error message below.
    int id;
    missingId: {
      id = R.id.container;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.goal;
      TextView goal = rootView.findViewById(id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = rootView.findViewById(id);
      if (now == null) {
        break missingId;
      }

      id = R.id.progress;
      HorizontalProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // recycler is looked up last, so the error names it only when the six views before it were
      // all found.
      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      return new ToolViewDailyDrinkWaterBinding((ConstraintLayout) rootView, container, edit, emp,
          goal, now, progress, recycler);
    }
    // Converts the id kept from the break into its resource name, so a missing goal, for example,
    // is reported by its goal entry name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
