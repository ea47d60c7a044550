/*
 * Binds the tool_item_fu_kang_state_kids_saying layout and exposes its saying text view under a
 * RoundConstraintLayout root. The inflate overloads do the inflating, and bind is the one step
 * that checks the view and builds the object.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemFuKangStateKidsSayingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView saying;

  private ToolItemFuKangStateKidsSayingBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView saying) {
    this.rootView = rootView;
    this.saying = saying;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemFuKangStateKidsSayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemFuKangStateKidsSayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but does not attach, so bind always
    // receives the layout's own root rather than the parent; attaching is left to addView.
    View root = inflater.inflate(R.layout.tool_item_fu_kang_state_kids_saying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemFuKangStateKidsSayingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.saying;
      TextView saying = rootView.findViewById(id);
      if (saying == null) {
        break missingId;
      }

      return new ToolItemFuKangStateKidsSayingBinding((RoundConstraintLayout) rootView, saying);
    }
    // Reached only when saying is missing; its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        CipherUtil2.decrypt("").concat(missingId));
  }
}
