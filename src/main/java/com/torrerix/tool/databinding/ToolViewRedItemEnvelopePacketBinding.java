/*
 * Wraps the tool_view_red_item_envelope_packet layout and exposes its single image child as
 * itemImage. bind resolves that child from the id item_iv, not from the field name, and throws a
 * NullPointerException naming the id if it is absent. The inflate overloads pass their inflated
 * root to bind.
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

public final class ToolViewRedItemEnvelopePacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemImage;

  /**
   * The parameter itemIv is stored as itemImage. The names differ, but both refer to the view with
   * id item_iv.
   */
  private ToolViewRedItemEnvelopePacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIv) {
    this.rootView = rootView;
    this.itemImage = itemIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewRedItemEnvelopePacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewRedItemEnvelopePacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since it is used for the addView call
    // below.
    View root = inflater.inflate(R.layout.tool_view_red_item_envelope_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewRedItemEnvelopePacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_iv;
      ImageView itemImage = (ImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ToolViewRedItemEnvelopePacketBinding((ConstraintLayout) rootView, itemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
