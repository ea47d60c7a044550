/*
 * Binds the tool_item_open_happy_red_mall layout, whose ConstraintLayout root holds one
 * RoundImageView with id img, exposed as the field image. inflate creates the tree and calls bind,
 * and bind can also wrap a root inflated elsewhere. It throws rather than return a binding without
 * the image view.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemOpenHappyRedMallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  private ToolItemOpenHappyRedMallBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView img) {
    this.rootView = rootView;
    this.image = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemOpenHappyRedMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemOpenHappyRedMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params here, so the returned view is the item root.
    // Attaching happens below and calls addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.tool_item_open_happy_red_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemOpenHappyRedMallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      RoundImageView img = (RoundImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      return new ToolItemOpenHappyRedMallBinding((ConstraintLayout) rootView, img);
    }
    // Reached only when img is missing; the message is the CipherUtil2.decrypt result followed by
    // the full resource name of img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
