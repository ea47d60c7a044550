/*
 * Exposes the views of tool_activity_horizontal_red_packet as typed final fields, including two
 * ConstraintLayout Group helpers, detailGroup and listGroup. Callers can inflate the layout
 * through either inflate overload or pass an existing hierarchy to bind, and both paths end in
 * bind. bind resolves seven ids in a fixed order and calls the private constructor only when all
 * are non-null. Otherwise it throws a NullPointerException with the resource name of the first id
 * not found.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * 横版红包页面
 */
public final class ToolActivityHorizontalRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backImage;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of every view it
   * references. Toggling this group and listGroup can therefore switch whole sections of the
   * screen at once.
   */
  @NonNull
  public final Group detailGroup;

  @NonNull
  public final RoundTextView downloadButton;

  @NonNull
  public final Group listGroup;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView redPacketImage;

  @NonNull
  public final TextView title;

  private ToolActivityHorizontalRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull Group detailGroup, @NonNull RoundTextView downLoad,
      @NonNull Group listGroup, @NonNull RecyclerView recycler, @NonNull ImageView redPacketIv,
      @NonNull TextView title) {
    this.root = rootView;
    this.backImage = back;
    this.detailGroup = detailGroup;
    // Assigned from the downLoad lookup; the id is spelled differently from this field name.
    this.downloadButton = downLoad;
    this.listGroup = listGroup;
    this.recycler = recycler;
    this.redPacketImage = redPacketIv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolActivityHorizontalRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityHorizontalRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below when attachToParent is true,
    // so the binding's root is the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.tool_activity_horizontal_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityHorizontalRedPacketBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.detail_group;
      Group detailGroup = rootView.findViewById(id);
      if (detailGroup == null) {
        break missingId;
      }

      id = R.id.downLoad;
      RoundTextView downLoad = rootView.findViewById(id);
      if (downLoad == null) {
        break missingId;
      }

      id = R.id.list_group;
      Group listGroup = rootView.findViewById(id);
      if (listGroup == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.redPacket_iv;
      ImageView redPacketIv = rootView.findViewById(id);
      if (redPacketIv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ToolActivityHorizontalRedPacketBinding((ConstraintLayout) rootView, back,
          detailGroup, downLoad, listGroup, recycler, redPacketIv, title);
    }
    // Reached only through a break. For example, if detail_group is found but downLoad is not, id
    // is R.id.downLoad here, and its full resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
