/*
 * Gives typed access to the sixteen child views of tool_view_happy_close_manager, grouped as
 * rounded text buttons, two rounded containers, image views, text labels and two recycler lists.
 * Callers obtain an instance through inflate, which creates the views from the layout and passes
 * the root on, or through bind on an existing tree. bind looks up every id one after another and
 * stops at the first one that is absent. A binding therefore exists only when the whole set of
 * views is present with the expected classes. getRoot exposes the outer ConstraintLayout for
 * attaching or setting as content.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewHappyCloseManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundTextView collect;

  /**
   * Unlike container in the close layout binding, this id is looked up as a RoundTextView, so the
   * layout must declare a RoundTextView here or bind throws ClassCastException.
   */
  @NonNull
  public final RoundTextView container;

  /**
   * container1 and container2 are rounded layouts and may hold other bound views, because lookups
   * search the whole tree below the root.
   */
  @NonNull
  public final RoundConstraintLayout container1;

  @NonNull
  public final RoundConstraintLayout container2;

  @NonNull
  public final ImageView emp;

  @NonNull
  public final RoundTextView end;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final RoundTextView search;

  @NonNull
  public final RoundTextView start;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RoundTextView time;

  @NonNull
  public final RoundTextView type;

  /**
   * Private, so the only way to get an instance is through bind, after each of the sixteen
   * arguments has been found non-null.
   */
  private ToolViewHappyCloseManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView collect, @NonNull RoundTextView container,
      @NonNull RoundConstraintLayout container1, @NonNull RoundConstraintLayout container2,
      @NonNull ImageView emp, @NonNull RoundTextView end, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull RecyclerView recycler1, @NonNull RecyclerView recycler2,
      @NonNull RoundTextView search, @NonNull RoundTextView start, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull RoundTextView time, @NonNull RoundTextView type) {
    this.root = rootView;
    this.collect = collect;
    this.container = container;
    this.container1 = container1;
    this.container2 = container2;
    this.emp = emp;
    this.end = end;
    this.img1 = img1;
    this.img2 = img2;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.search = search;
    this.start = start;
    this.text1 = text1;
    this.text2 = text2;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolViewHappyCloseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root keeps only the layout params declared
    // on itself until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewHappyCloseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params suited to
    // that parent; attachToParent true also requires parent to be non-null for the addView call.
    View root = inflater.inflate(R.layout.tool_view_happy_close_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewHappyCloseManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup sets id before searching, so after any break, id names exactly the view that was
    // missing; for example, if emp is absent, id stays R.id.emp and no later lookup runs.
    missingId: {
      id = R.id.collect;
      RoundTextView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundConstraintLayout container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundConstraintLayout container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emp = rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.end;
      RoundTextView end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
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

      id = R.id.search;
      RoundTextView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.time;
      RoundTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      RoundTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // Casting rootView requires the layout's outermost element to be a ConstraintLayout; any
      // other root class throws ClassCastException even when all sixteen children were found.
      return new ToolViewHappyCloseManagerBinding((ConstraintLayout) rootView, collect, container,
          container1, container2, emp, end, img1, img2, recycler1, recycler2, search, start, text1,
          text2, time, type);
    }
    // Converts the numeric id to its resource name so the thrown message identifies which view the
    // layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
