/*
 * Wraps the tool_item_money_book_linear layout, whose LinearLayout root has no bound children. The
 * holder therefore exposes only getRoot.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

public final class ToolItemMoneyBookLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ToolItemMoneyBookLinearBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemMoneyBookLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemMoneyBookLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done by the branch below. Passing
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tool_item_money_book_linear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemMoneyBookLinearBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is for a null root. A root that is not a
    // LinearLayout fails at the cast with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException(unnamed.CipherUtil2.decrypt(""));
    }

    return new ToolItemMoneyBookLinearBinding((LinearLayout) rootView);
  }
}
