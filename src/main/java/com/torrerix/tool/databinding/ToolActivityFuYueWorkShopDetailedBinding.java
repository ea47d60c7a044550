/*
 * Exposes the views of the tool_activity_fu_yue_work_shop_detailed layout: a back image, rounded
 * downLoad and share texts, and a rounded redBag image. inflate builds the tree, adds it to a
 * parent if asked, and hands the root to bind. bind resolves the four ids in order and throws a
 * NullPointerException carrying the resource name of the first one absent.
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

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityFuYueWorkShopDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundTextView downLoad;

  @NonNull
  public final RoundImageView redBag;

  @NonNull
  public final RoundTextView share;

  private ToolActivityFuYueWorkShopDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView downLoad, @NonNull RoundImageView redBag,
      @NonNull RoundTextView share) {
    this.rootView = rootView;
    this.back = back;
    this.downLoad = downLoad;
    this.redBag = redBag;
    this.share = share;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view containing all the
   * bound children.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityFuYueWorkShopDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityFuYueWorkShopDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, this works in two steps: inflate uses the parent only for layout
    // params, then addView appends root as the parent's last child.
    View root = inflater.inflate(R.layout.tool_activity_fu_yue_work_shop_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityFuYueWorkShopDetailedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.downLoad;
      RoundTextView downLoad = rootView.findViewById(id);
      if (downLoad == null) {
        break missingId;
      }

      id = R.id.redBag;
      RoundImageView redBag = rootView.findViewById(id);
      if (redBag == null) {
        break missingId;
      }

      id = R.id.share;
      RoundTextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // Reached only once all four views are found; the cast requires the layout's outermost
      // element to be a ConstraintLayout.
      return new ToolActivityFuYueWorkShopDetailedBinding((ConstraintLayout) rootView, back,
          downLoad, redBag, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
