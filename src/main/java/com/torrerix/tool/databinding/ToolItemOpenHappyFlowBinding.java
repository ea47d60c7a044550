/*
 * Wraps the tool_item_open_happy_flow layout. inflate builds the view tree from that resource and
 * passes its root to bind, which finds the bg1 and iv1 views by id and stores them as
 * backgroundText and image. A binding is only created when both lookups succeed; otherwise bind
 * throws a NullPointerException naming the first missing id.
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
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemOpenHappyFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView backgroundText;

  @NonNull
  public final RoundImageView image;

  /**
   * Takes views in the order bind finds them: bg1 becomes backgroundText and iv1 becomes image.
   */
  private ToolItemOpenHappyFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView bg1, @NonNull RoundImageView iv1) {
    this.rootView = rootView;
    this.backgroundText = bg1;
    this.image = iv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemOpenHappyFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemOpenHappyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_open_happy_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemOpenHappyFlowBinding bind(@NonNull View rootView) {
    int id;
    // bg1 is checked before iv1, so if both are absent the exception names bg1.
    missingId: {
      id = R.id.bg1;
      RoundTextView bg1 = (RoundTextView) rootView.findViewById(id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.iv1;
      RoundImageView iv1 = (RoundImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new ToolItemOpenHappyFlowBinding((ConstraintLayout) rootView, bg1, iv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
