/*
 * Binds the tool_item_red_packet_sticker layout, exposing the views with ids item_bg and item_iv
 * as itemBackground and itemImage. The one-argument inflate delegates to the three-argument one,
 * which inflates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * resolves each id under that root and passes the views to the private constructor, so an instance
 * always holds non-null views.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.tool.R;

import unnamed.StringDecoder;

public final class ToolItemRedPacketStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleView itemBackground;

  @NonNull
  public final ImageView itemImage;

  private ToolItemRedPacketStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView itemBackground, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemBackground = itemBackground;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemRedPacketStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in declaration order, item_bg before item_iv. If both views are absent, only
    // item_bg appears in the error.
    missingId: {
      id = R.id.item_bg;
      RoundCircleView itemBackground = rootView.findViewById(id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.item_iv;
      ImageView itemImage = rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose root element has another type fails
      // here with ClassCastException.
      return new ToolItemRedPacketStickerBinding((ConstraintLayout) rootView, itemBackground,
          itemImage);
    }
    // getResourceName gives the full package:type/entry form, so the message ends with something
    // like ...:id/item_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("")
            .concat(missingId));
  }

  @NonNull
  public static ToolItemRedPacketStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemRedPacketStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that inflate returns the layout root. Attaching is done by
    // hand below, so bind always sees the item itself.
    View root = inflater.inflate(R.layout.tool_item_red_packet_sticker, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
