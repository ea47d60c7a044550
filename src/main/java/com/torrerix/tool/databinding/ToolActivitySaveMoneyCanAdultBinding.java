/*
 * Binds the views of the tool_activity_save_money_can_adult layout to typed final fields, so
 * callers can reach them without repeated lookups. Either inflate overload inflates the layout
 * without attaching it, adds it to the parent only when asked, and hands the root to bind. bind
 * looks up each of twelve child ids in a fixed order and builds the object only when every lookup
 * succeeds. The first missing id stops the search and becomes a NullPointerException naming that
 * resource. Instances hold no state beyond these view references, set once in the private
 * constructor.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivitySaveMoneyCanAdultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final RoundTextView container1;

  @NonNull
  public final RoundTextView container2;

  @NonNull
  public final ImageView empty1;

  @NonNull
  public final ImageView empty2;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundTextView passWord;

  @NonNull
  public final RecyclerView recycler1;

  @NonNull
  public final RecyclerView recycler2;

  @NonNull
  public final RoundCircleView stroke;

  @NonNull
  public final RoundCircleView stroke1;

  /**
   * Private, so instances come only from bind, which has already checked that every view it passes
   * in is non-null.
   */
  private ToolActivitySaveMoneyCanAdultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundTextView container1,
      @NonNull RoundTextView container2, @NonNull ImageView empty1, @NonNull ImageView empty2,
      @NonNull ImageView img2, @NonNull TextView name, @NonNull RoundTextView passWord,
      @NonNull RecyclerView recycler1, @NonNull RecyclerView recycler2,
      @NonNull RoundCircleView stroke, @NonNull RoundCircleView stroke1) {
    this.rootView = rootView;
    this.add = add;
    this.container1 = container1;
    this.container2 = container2;
    this.empty1 = empty1;
    this.empty2 = empty2;
    this.img2 = img2;
    this.name = name;
    this.passWord = passWord;
    this.recycler1 = recycler1;
    this.recycler2 = recycler2;
    this.stroke = stroke;
    this.stroke1 = stroke1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivitySaveMoneyCanAdultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root comes back detached, and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivitySaveMoneyCanAdultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while attachment is left false, so the inflater can build layout
    // params from the parent; the explicit addView below then does any attaching.
    View root = inflater.inflate(R.layout.tool_activity_save_money_can_adult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches from the inflated root, not the parent, so lookups stay inside this layout.
    return bind(root);
  }

  @NonNull
  public static ToolActivitySaveMoneyCanAdultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view missing from the layout.
    int id;
    // Each step sets id before calling findViewById, so after a break id still holds the failing
    // id; for example, if stroke is absent, id equals R.id.stroke and the eleven views before it
    // were found.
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

      id = R.id.container2;
      RoundTextView container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.empty1;
      ImageView empty1 = rootView.findViewById(id);
      if (empty1 == null) {
        break missingId;
      }

      id = R.id.empty2;
      ImageView empty2 = rootView.findViewById(id);
      if (empty2 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.passWord;
      RoundTextView passWord = rootView.findViewById(id);
      if (passWord == null) {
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

      id = R.id.stroke;
      RoundCircleView stroke = rootView.findViewById(id);
      if (stroke == null) {
        break missingId;
      }

      id = R.id.stroke1;
      RoundCircleView stroke1 = rootView.findViewById(id);
      if (stroke1 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException instead of the NullPointerException below.
      return new ToolActivitySaveMoneyCanAdultBinding((ConstraintLayout) rootView, add, container1,
          container2, empty1, empty2, img2, name, passWord, recycler1, recycler2, stroke, stroke1);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decrypted prefix followed by that name, and throwing means callers never
    // receive a partly bound object.
    throw new NullPointerException(CipherUtil2.decrypt("")
.concat(missingId));
  }
}
