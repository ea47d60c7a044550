/*
 * Binds the tool_item_exchange_rate layout, whose root view is itself a RoundTextView. That same
 * view is exposed as money. The inflate overloads build the view and pass it to bind. Unlike
 * bindings with child views, bind does no id lookup: it casts the root and stores it in both
 * fields.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemExchangeRateBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView money;

  private ToolItemExchangeRateBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView money) {
    this.rootView = rootView;
    this.money = money;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemExchangeRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemExchangeRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout parameters from parent without being attached. The addView below
    // attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.tool_item_exchange_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemExchangeRateBinding bind(@NonNull View rootView) {
    // A null root throws here, before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException(CipherUtil2.decrypt(""));
    }

    // money and rootView end up as the same object, because the layout consists of this single
    // view. A root of any other type fails this cast with ClassCastException.
    RoundTextView money = (RoundTextView) rootView;

    return new ToolItemExchangeRateBinding((RoundTextView) rootView, money);
  }
}
