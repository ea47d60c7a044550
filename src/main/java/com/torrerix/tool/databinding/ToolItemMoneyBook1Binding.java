/*
 * Binds the tool_item_money_book1 layout: a ConstraintLayout root holding a LinearLayout container
 * and three RoundTextViews for date, receive and send. Callers use one of the inflate overloads or
 * pass an existing root to bind. bind resolves the four children in order and constructs the
 * holder only when each one is found.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemMoneyBook1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RoundTextView date;

  @NonNull
  public final RoundTextView receive;

  @NonNull
  public final RoundTextView send;

  private ToolItemMoneyBook1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull RoundTextView date, @NonNull RoundTextView receive,
      @NonNull RoundTextView send) {
    this.rootView = rootView;
    this.container = container;
    this.date = date;
    this.receive = receive;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemMoneyBook1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemMoneyBook1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; addView attaches the root when requested, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.tool_item_money_book1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemMoneyBook1Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go container, date, receive, send. If receive and send are both absent, id is
    // R.id.receive at the break, so receive is the one reported.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      RoundTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.receive;
      RoundTextView receive = rootView.findViewById(id);
      if (receive == null) {
        break missingId;
      }

      id = R.id.send;
      RoundTextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; the container child is a
      // separate LinearLayout found by id.
      return new ToolItemMoneyBook1Binding((ConstraintLayout) rootView, container, date, receive,
          send);
    }
    // Maps the failing id to its resource name so the NullPointerException message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
