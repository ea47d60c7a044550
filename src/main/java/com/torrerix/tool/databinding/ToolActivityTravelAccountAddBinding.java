/*
 * Binds the tool_activity_travel_account_add layout to typed fields. The inflate overloads create
 * the view tree and hand its root to bind. bind finds five child views by id in a fixed order and
 * builds the binding only if all are present. Otherwise it throws a NullPointerException naming
 * the first id it could not find.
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

public final class ToolActivityTravelAccountAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Found under R.id.input_money and typed as RoundTextView, so the view in the layout must be
   * that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundTextView inputMoneyView;

  /**
   * Both RecyclerView fields share a type: this one comes from R.id.recycler and inputRecyclerView
   * from R.id.recycler_input. Swapping them in the constructor call would compile but bind each
   * list to the other view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView inputRecyclerView;

  @NonNull
  public final TextView titleView;

  private ToolActivityTravelAccountAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundTextView inputMoneyView,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView inputRecyclerView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.inputMoneyView = inputMoneyView;
    this.recyclerView = recyclerView;
    this.inputRecyclerView = inputRecyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityTravelAccountAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityTravelAccountAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so inflate returns the new root rather than the parent. Attaching is
    // done separately below, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.tool_activity_travel_account_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityTravelAccountAddBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The lookups run back, input_money, recycler, recycler_input, title. A null result breaks
    // here with id still set to the view that failed.
    missingId: {
      id = R.id.back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.input_money;
      RoundTextView inputMoneyView = (RoundTextView) rootView.findViewById(id);
      if (inputMoneyView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_input;
      RecyclerView inputRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (inputRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root is cast to ConstraintLayout, so a
      // root of another type fails here.
      return new ToolActivityTravelAccountAddBinding((ConstraintLayout) rootView, backButton,
          inputMoneyView, recyclerView, inputRecyclerView, titleView);
    }
    // For example, if recycler_input is missing, back, input_money and recycler were found, and
    // the exception names recycler_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
.concat(missingId));
  }
}
