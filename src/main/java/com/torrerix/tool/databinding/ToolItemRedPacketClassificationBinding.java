/*
 * Binds the tool_item_red_packet_classification layout, pairing its ConstraintLayout root with one
 * ImageView. The inflate overloads inflate without attaching, add the root to parent only when
 * asked, and pass it to bind.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemRedPacketClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconView;

  private ToolItemRedPacketClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemRedPacketClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemRedPacketClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.tool_item_red_packet_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemRedPacketClassificationBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // The field is called iconView but the lookup uses R.id.iv, so a change to the view's id in
    // the layout means changing this id, not the field.
    missingId: {
      id = R.id.iv;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      return new ToolItemRedPacketClassificationBinding((ConstraintLayout) rootView, iconView);
    }
    // Only one view is checked, so when this line runs the message always names iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
