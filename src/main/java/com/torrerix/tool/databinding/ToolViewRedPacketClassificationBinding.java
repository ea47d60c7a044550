/*
 * Binds the tool_view_red_packet_classification layout, whose only bound child is a RecyclerView
 * with id recycler. The inflate overloads inflate the layout and delegate to bind. bind returns a
 * binding when the RecyclerView is found and otherwise throws a NullPointerException naming the
 * missing id.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewRedPacketClassificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private ToolViewRedPacketClassificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewRedPacketClassificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewRedPacketClassificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and attachment is done by hand only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.tool_view_red_packet_classification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewRedPacketClassificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ToolViewRedPacketClassificationBinding((ConstraintLayout) rootView, recycler);
    }
    // Reached only when recycler is not found, so id is R.id.recycler and its resource name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
