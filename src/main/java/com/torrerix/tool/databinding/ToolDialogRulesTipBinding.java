/*
 * Binds the rules-tip dialog layout, giving callers a rounded container and a confirm button as
 * fields. Inflation and manual binding both end in bind, which looks up the two ids in order and
 * either builds the binding or throws with the missing resource's name.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogRulesTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final RoundTextView confirmButton;

  private ToolDialogRulesTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull RoundTextView confirmButton) {
    this.rootView = rootView;
    this.container = container;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogRulesTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogRulesTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching waits for the check below,
    // which calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.tool_dialog_rules_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogRulesTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The confirm button lives under the id yes; its field name does not match the id.
      id = R.id.yes;
      RoundTextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // Built only once both lookups have returned non-null views; the root cast assumes a
      // ConstraintLayout at the top of the layout.
      return new ToolDialogRulesTipBinding((ConstraintLayout) rootView, container, confirmButton);
    }
    // Only the first missing id is reported: if container is absent, yes is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
