/*
 * Connects the tool_view_red_bag_memory layout to typed fields for eight children. The inflate
 * overloads load the layout, may attach it to a parent, and call bind. bind looks the children up
 * in the order add, container1, emp, recycler1, recycler2, redWall, search, timeFlow. It builds
 * the holder only when all eight exist, and otherwise throws with the resource name of the first
 * absent id.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewRedBagMemoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addButton holds the view with id R.id.add.
   */
  @NonNull
  public final RoundTextView addButton;

  /**
   * firstContainer holds the RoundTextView found under R.id.container1.
   */
  @NonNull
  public final RoundTextView firstContainer;

  @NonNull
  public final ImageView empView;

  /**
   * firstRecycler and secondRecycler hold R.id.recycler1 and R.id.recycler2 respectively.
   */
  @NonNull
  public final RecyclerView firstRecycler;

  @NonNull
  public final RecyclerView secondRecycler;

  @NonNull
  public final RoundTextView redWallView;

  @NonNull
  public final ImageView searchView;

  @NonNull
  public final RoundTextView timeFlowView;

  /**
   * The arguments arrive in bind's lookup order and are stored as they are: add to addButton,
   * container1 to firstContainer, recycler1 and recycler2 to firstRecycler and secondRecycler, and
   * the rest to the field of the same stem.
   */
  private ToolViewRedBagMemoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundTextView container1, @NonNull ImageView emp,
      @NonNull RecyclerView recycler1, @NonNull RecyclerView recycler2, @NonNull RoundTextView redWall,
      @NonNull ImageView search, @NonNull RoundTextView timeFlow) {
    this.rootView = rootView;
    this.addButton = add;
    this.firstContainer = container1;
    this.empView = emp;
    this.firstRecycler = recycler1;
    this.secondRecycler = recycler2;
    this.redWallView = redWall;
    this.searchView = search;
    this.timeFlowView = timeFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewRedBagMemoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false so that the inflated root, not the parent, is
   * returned and bound; addView attaches it afterwards and needs a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static ToolViewRedBagMemoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_view_red_bag_memory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewRedBagMemoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The first null result breaks out with id still holding that child's id; for example, a
    // layout lacking R.id.redWall passes the five earlier lookups, and neither search nor timeFlow
    // is looked up.
    missingId: {
      id = R.id.add;
      RoundTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundTextView container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emp = rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recycler1 = rootView.findViewById(id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = rootView.findViewById(id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.redWall;
      RoundTextView redWall = rootView.findViewById(id);
      if (redWall == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.timeFlow;
      RoundTextView timeFlow = rootView.findViewById(id);
      if (timeFlow == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a ConstraintLayout makes
      // the cast throw ClassCastException.
      return new ToolViewRedBagMemoryBinding((ConstraintLayout) rootView, add, container1, emp,
          recycler1, recycler2, redWall, search, timeFlow);
    }
    // The full resource name of the missing id becomes the end of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
