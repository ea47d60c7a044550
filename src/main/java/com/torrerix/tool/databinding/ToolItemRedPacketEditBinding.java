/*
 * Binds the tool_item_red_packet_edit layout, exposing its itemIv image and title text under a
 * ConstraintLayout root. inflate inflates without attaching, adds the root to parent on request
 * and passes it to bind. bind looks up item_iv and then title, and throws naming the first one
 * that is absent.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemRedPacketEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemIv;

  @NonNull
  public final TextView title;

  private ToolItemRedPacketEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemIv, @NonNull TextView title) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemRedPacketEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemRedPacketEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the single addView below is the only attach. A true
    // flag with a null parent throws at that call.
    View root = inflater.inflate(R.layout.tool_item_red_packet_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemRedPacketEditBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // For example, a layout missing only title passes the item_iv check, sets id to R.id.title and
    // breaks, so the message names title.
    missingId: {
      id = R.id.item_iv;
      RoundImageView itemIv = rootView.findViewById(id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ToolItemRedPacketEditBinding((ConstraintLayout) rootView, itemIv, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
