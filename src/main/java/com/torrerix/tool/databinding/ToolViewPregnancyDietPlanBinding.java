/*
 * Binds tool_view_pregnancy_diet_plan to twelve child fields: two RecyclerViews, a RoundEditText,
 * two RoundConstraintLayout containers, text and image views, and two plain View references. The
 * inflate overloads create the hierarchy and hand its root to bind. bind looks up each id in
 * declaration order, stops at the first absent one and throws with that id's resource name;
 * otherwise it builds the instance.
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
import com.torrerix.component.view.RoundEditText;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewPregnancyDietPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btn;

  @NonNull
  public final TextView collect;

  /**
   * Typed only as View, so code using it gets View-level methods unless it casts.
   */
  @NonNull
  public final View collectView;

  /**
   * R.id.container1 is also used by tool_view_open_happy_red, where it is bound as a
   * ConstraintLayout. Each binding casts to its own layout's type, so the two uses do not
   * conflict.
   */
  @NonNull
  public final RoundConstraintLayout container1;

  @NonNull
  public final RoundConstraintLayout container2;

  @NonNull
  public final RecyclerView dietRecycler;

  @NonNull
  public final RoundEditText edit;

  @NonNull
  public final ImageView emp;

  @NonNull
  public final TextView hot;

  @NonNull
  public final View hotView;

  @NonNull
  public final RecyclerView monthRecycler;

  @NonNull
  public final TextView text;

  /**
   * Takes twelve child parameters plus the root. The order must match the call in bind, because
   * several share a type; for example, collectView and hotView are both View.
   */
  private ToolViewPregnancyDietPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btn, @NonNull TextView collect, @NonNull View collectView,
      @NonNull RoundConstraintLayout container1, @NonNull RoundConstraintLayout container2,
      @NonNull RecyclerView dietRecycler, @NonNull RoundEditText edit, @NonNull ImageView emp,
      @NonNull TextView hot, @NonNull View hotView, @NonNull RecyclerView monthRecycler,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.btn = btn;
    this.collect = collect;
    this.collectView = collectView;
    this.container1 = container1;
    this.container2 = container2;
    this.dietRecycler = dietRecycler;
    this.edit = edit;
    this.emp = emp;
    this.hot = hot;
    this.hotView = hotView;
    this.monthRecycler = monthRecycler;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewPregnancyDietPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewPregnancyDietPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides the root's layout params; the inflated root, not parent, is returned.
    View root = inflater.inflate(R.layout.tool_view_pregnancy_diet_plan, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after addView, the inflated view remains attached to parent.
    return bind(root);
  }

  @NonNull
  public static ToolViewPregnancyDietPlanBinding bind(@NonNull View rootView) {
    // Looks up every child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btn;
      ImageView btn = (ImageView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.collect;
      TextView collect = (TextView) rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      // No cast is needed because the field is typed View, so a view of any type with this id
      // satisfies the lookup.
      id = R.id.collectView;
      View collectView = rootView.findViewById(id);
      if (collectView == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundConstraintLayout container1 = (RoundConstraintLayout) rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundConstraintLayout container2 = (RoundConstraintLayout) rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.dietRecycler;
      RecyclerView dietRecycler = (RecyclerView) rootView.findViewById(id);
      if (dietRecycler == null) {
        break missingId;
      }

      // A view of any other class with id edit fails this cast with ClassCastException before the
      // null check.
      id = R.id.edit;
      RoundEditText edit = (RoundEditText) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emp = (ImageView) rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.hot;
      TextView hot = (TextView) rootView.findViewById(id);
      if (hot == null) {
        break missingId;
      }

      id = R.id.hotView;
      View hotView = rootView.findViewById(id);
      if (hotView == null) {
        break missingId;
      }

      id = R.id.monthRecycler;
      RecyclerView monthRecycler = (RecyclerView) rootView.findViewById(id);
      if (monthRecycler == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = (TextView) rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ToolViewPregnancyDietPlanBinding((ConstraintLayout) rootView, btn, collect,
          collectView, container1, container2, dietRecycler, edit, emp, hot, hotView, monthRecycler,
          text);
    }
    // For example, if btn through dietRecycler resolve but edit does not, id still holds R.id.edit
    // and its name ends in id/edit.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same message form as the other bindings: the decrypted prefix joined with the
    // resource name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
