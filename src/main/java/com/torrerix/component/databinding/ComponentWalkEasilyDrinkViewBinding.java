/*
 * Exposes the component_walk_easily_drink_view layout through typed fields: two RoundTextViews,
 * two TextViews and a RecyclerView under a ConstraintLayout root. The fields drop the drink_
 * prefix used by the view ids, so drink_changePlan becomes changePlan. inflate builds the tree and
 * passes it to bind, which looks up all five views in a fixed order. bind returns a new instance
 * only when every lookup succeeds, and the first absent id surfaces as a NullPointerException
 * carrying its resource name.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringDecoder;

public final class ComponentWalkEasilyDrinkViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView changePlan;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final TextView have;

  @NonNull
  public final TextView history;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so instances come only from bind and every field holds a view already checked
   * non-null. Parameters map in order to changePlan, container, have, history and recycler.
   */
  private ComponentWalkEasilyDrinkViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView drinkChangePlan, @NonNull RoundTextView drinkContainer,
      @NonNull TextView drinkHave, @NonNull TextView drinkHistory,
      @NonNull RecyclerView drinkRecycler) {
    this.rootView = rootView;
    this.changePlan = drinkChangePlan;
    this.container = drinkContainer;
    this.have = drinkHave;
    this.history = drinkHistory;
    this.recycler = drinkRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWalkEasilyDrinkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWalkEasilyDrinkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params during inflation; attaching is a separate
    // addView step taken only for attachToParent true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.component_walk_easily_drink_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWalkEasilyDrinkViewBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the view that could not be found.
    int id;
    // Lookups run changePlan, container, have, history, recycler; if several are absent only the
    // earliest is reported, e.g. missing have and recycler gives the drink_have name.
    missingId: {
      id = R.id.drink_changePlan;
      RoundTextView changePlan = (RoundTextView) rootView.findViewById(id);
      if (changePlan == null) {
        break missingId;
      }

      id = R.id.drink_container;
      RoundTextView container = (RoundTextView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.drink_have;
      TextView have = (TextView) rootView.findViewById(id);
      if (have == null) {
        break missingId;
      }

      id = R.id.drink_history;
      TextView history = (TextView) rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.drink_recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The two RoundTextViews and the two TextViews each share a type, so this argument order
      // must match the constructor's parameters; the compiler would accept a swap.
      return new ComponentWalkEasilyDrinkViewBinding((ConstraintLayout) rootView, changePlan,
          container, have, history, recycler);
    }
    // The message is the decoded prefix followed by this resource name. The exception is thrown
    // from bind, so callers of either inflate overload receive it too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("").concat(missingId));
  }
}
