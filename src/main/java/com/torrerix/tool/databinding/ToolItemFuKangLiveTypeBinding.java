/*
 * Binds the tool_item_fu_kang_live_type layout, whose only looked-up view is a RoundTextView with
 * id type under a ConstraintLayout root. Both inflate overloads pass their root to bind, which
 * either builds the instance or throws.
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

import unnamed.CipherUtil2;

public final class ToolItemFuKangLiveTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView type;

  private ToolItemFuKangLiveTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView type) {
    this.rootView = rootView;
    this.type = type;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemFuKangLiveTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemFuKangLiveTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it shape the root's layout parameters; the addView
    // below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_item_fu_kang_live_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemFuKangLiveTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.type;
      RoundTextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // With a single lookup, reaching here means type was found; the cast still requires the root
      // to be a ConstraintLayout.
      return new ToolItemFuKangLiveTypeBinding((ConstraintLayout) rootView, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        CipherUtil2.decrypt("").concat(missingId));
  }
}
