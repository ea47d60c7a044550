/*
 * Gives typed access to the views of the tool_view_flight_query layout. The inflate overloads load
 * the layout and hand its root to bind, which looks up twenty-one child views by id in a fixed
 * order. Only when every lookup succeeds does bind build the binding, casting the root to
 * ConstraintLayout. The first missing id stops the lookups and is reported by resource name in a
 * NullPointerException. The fields are then fixed for the life of the binding, and getRoot returns
 * the same root view each time.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

import unnamed.StringDecoder;

public final class ToolViewFlightQueryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, while the child views below are public final fields that bind
   * guarantees are non-null.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RoundTextView backFrom;

  /**
   * bg and border are typed as plain View, so a view of any class under those ids is accepted.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final View border;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView endArrow;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final ImageView exchange;

  @NonNull
  public final EditText firstCity;

  @NonNull
  public final TextView fromCity;

  @NonNull
  public final RoundConstraintLayout fromLayout;

  @NonNull
  public final RoundTextView fromTv;

  @NonNull
  public final TextView goCity;

  @NonNull
  public final RoundConstraintLayout goLayout;

  @NonNull
  public final RoundTextView goTv;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundTextView query;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final EditText secondCity;

  @NonNull
  public final RoundTextView single;

  @NonNull
  public final TextView statement;

  /**
   * Private, so every instance comes from bind after all twenty-one lookups have returned non-null
   * views.
   */
  private ToolViewFlightQueryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull RoundTextView backFrom, @NonNull View bg, @NonNull View border, @NonNull TextView date,
      @NonNull ImageView endArrow, @NonNull TextView endDate, @NonNull ImageView exchange,
      @NonNull EditText firstCity, @NonNull TextView fromCity,
      @NonNull RoundConstraintLayout fromLayout, @NonNull RoundTextView fromTv,
      @NonNull TextView goCity, @NonNull RoundConstraintLayout goLayout, @NonNull RoundTextView goTv,
      @NonNull RoundConstraintLayout layout, @NonNull RoundTextView query,
      @NonNull RecyclerView recycler, @NonNull EditText secondCity, @NonNull RoundTextView single,
      @NonNull TextView statement) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.backFrom = backFrom;
    this.bg = bg;
    this.border = border;
    this.date = date;
    this.endArrow = endArrow;
    this.endDate = endDate;
    this.exchange = exchange;
    this.firstCity = firstCity;
    this.fromCity = fromCity;
    this.fromLayout = fromLayout;
    this.fromTv = fromTv;
    this.goCity = goCity;
    this.goLayout = goLayout;
    this.goTv = goTv;
    this.layout = layout;
    this.query = query;
    this.recycler = recycler;
    this.secondCity = secondCity;
    this.single = single;
    this.statement = statement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewFlightQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so no container supplies layout parameters for the
    // root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewFlightQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build fitting layout parameters for the root;
    // attachToRoot stays false, and addView below attaches it only when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tool_view_flight_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewFlightQueryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so a null result breaks out with id still naming
    // that view. The order of steps decides which view is reported when several are absent, for
    // example arrow before back_from.
    missingId: {
      id = R.id.arrow;
      // findViewById searches the root and its descendants. A view found under this id but of
      // another class fails with ClassCastException on assignment rather than being reported as
      // missing.
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.back_from;
      RoundTextView backFrom = rootView.findViewById(id);
      if (backFrom == null) {
        break missingId;
      }

      id = R.id.bg;
      View bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.border;
      View border = rootView.findViewById(id);
      if (border == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.end_arrow;
      ImageView endArrow = rootView.findViewById(id);
      if (endArrow == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.exchange;
      ImageView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.first_city;
      EditText firstCity = rootView.findViewById(id);
      if (firstCity == null) {
        break missingId;
      }

      id = R.id.from_city;
      TextView fromCity = rootView.findViewById(id);
      if (fromCity == null) {
        break missingId;
      }

      id = R.id.from_layout;
      RoundConstraintLayout fromLayout = rootView.findViewById(id);
      if (fromLayout == null) {
        break missingId;
      }

      id = R.id.from_tv;
      RoundTextView fromTv = rootView.findViewById(id);
      if (fromTv == null) {
        break missingId;
      }

      id = R.id.go_city;
      TextView goCity = rootView.findViewById(id);
      if (goCity == null) {
        break missingId;
      }

      id = R.id.go_layout;
      RoundConstraintLayout goLayout = rootView.findViewById(id);
      if (goLayout == null) {
        break missingId;
      }

      id = R.id.go_tv;
      RoundTextView goTv = rootView.findViewById(id);
      if (goTv == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.query;
      RoundTextView query = rootView.findViewById(id);
      if (query == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The RecyclerView is only looked up here; no adapter or layout manager is set on it in this
      // class.
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.second_city;
      EditText secondCity = rootView.findViewById(id);
      if (secondCity == null) {
        break missingId;
      }

      id = R.id.single;
      RoundTextView single = rootView.findViewById(id);
      if (single == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout or a subclass of it; any other root
      // type fails with ClassCastException after all lookups have passed.
      return new ToolViewFlightQueryBinding((ConstraintLayout) rootView, arrow, backFrom, bg,
          border, date, endArrow, endDate, exchange, firstCity, fromCity, fromLayout, fromTv,
          goCity, goLayout, goTv, layout, query, recycler, secondCity, single, statement);
    }
    // Turns the numeric id left by the failed step into its package:type/entry resource name and
    // appends it to the message, so the error shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("").concat(missingId));
  }
}
