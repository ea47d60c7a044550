/*
 * Binds the red packet remain dialog layout to a round container and a RecyclerView. inflate
 * builds the view tree from the layout resource and calls bind. bind looks up both views by id and
 * throws, naming the first one missing.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogRedPacketRemainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound to R.id.layout rather than R.id.container. In the red envelope random dialog, the same
   * id is a plain ConstraintLayout.
   */
  @NonNull
  public final RoundConstraintLayout containerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reachable only through bind, after both lookups have succeeded.
   */
  private ToolDialogRedPacketRemainBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout containerLayout, @NonNull RecyclerView recyclerView) {
    this.rootLayout = rootView;
    this.containerLayout = containerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolDialogRedPacketRemainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogRedPacketRemainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.tool_dialog_red_packet_remain, parent, false);
    if (attachToParent) {
      // Here parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogRedPacketRemainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The container lookup comes first, so if both views are missing, the layout id is the one
    // reported.
    missingId: {
      id = R.id.layout;
      RoundConstraintLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ToolDialogRedPacketRemainBinding((ConstraintLayout) rootView, containerLayout,
          recyclerView);
    }
    // The resource name of the failed id is appended to the message before the exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
