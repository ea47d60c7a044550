/*
 * Binds the red packet preview layout's four child views (a back image, a second image, a
 * RecyclerView and a title) to fields. The inflate overloads inflate the layout and pass the root
 * to bind, which checks each id in order and throws at the first one missing. A binding exists
 * only when all four views were found and the root is a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityRedPacketPreviewActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backButton;

  /**
   * Bound to view id null_iv; backButton is likewise bound to id back.
   */
  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind's success path, so no argument is null.
   */
  private ToolActivityRedPacketPreviewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView nullIv, @NonNull RecyclerView recycler,
      @NonNull TextView title) {
    this.root = rootView;
    this.backButton = back;
    this.nullIv = nullIv;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolActivityRedPacketPreviewActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityRedPacketPreviewActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the layout root itself, which bind
    // requires.
    View root = inflater.inflate(R.layout.tool_activity_red_packet_preview_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityRedPacketPreviewActivityBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id, which names it in the error.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id holding the failing one; if back
      // exists but null_iv does not, the message names null_iv.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Casting rootView requires it to be a ConstraintLayout.
      return new ToolActivityRedPacketPreviewActivityBinding((ConstraintLayout) rootView, back,
          nullIv, recycler, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is CipherUtil2.decrypt's result followed by the first missing id's resource
    // name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
