/*
 * Holds the inflated tool_item_money_book_computer layout and its one RoundTextView, btn. inflate
 * builds the tree and hands it to bind, which looks up btn and wraps it with the ConstraintLayout
 * root.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

public final class ToolItemMoneyBookComputerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btn;

  private ToolItemMoneyBookComputerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btn) {
    this.rootView = rootView;
    this.btn = btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemMoneyBookComputerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemMoneyBookComputerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step, because attaching is left to the branch
    // below. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tool_item_money_book_computer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemMoneyBookComputerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that the message below can name this view if it is absent.
      id = R.id.btn;
      RoundTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      return new ToolItemMoneyBookComputerBinding((ConstraintLayout) rootView, btn);
    }
    // When btn is missing, the exception text ends with btn's full resource name rather than its
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(unnamed.CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
