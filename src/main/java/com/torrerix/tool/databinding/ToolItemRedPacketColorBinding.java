/*
 * Binds the tool_item_red_packet_color layout, holding two RoundCircleView borders, the
 * colorSelect RoundTextView and a ConstraintLayout Group named selectGroup beneath a
 * ConstraintLayout root. Both inflate overloads inflate without attaching, add the root to parent
 * if asked and then call bind. bind looks up the four views in a fixed order and returns a binding
 * only when all are present. Otherwise it throws with the resource name of the first one missing.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemRedPacketColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleView border1;

  @NonNull
  public final RoundCircleView border2;

  @NonNull
  public final RoundTextView colorSelect;

  @NonNull
  public final Group selectGroup;

  private ToolItemRedPacketColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView border1, @NonNull RoundCircleView border2,
      @NonNull RoundTextView colorSelect, @NonNull Group selectGroup) {
    this.rootView = rootView;
    this.border1 = border1;
    this.border2 = border2;
    this.colorSelect = colorSelect;
    this.selectGroup = selectGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemRedPacketColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemRedPacketColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_red_packet_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemRedPacketColorBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Field names and ids differ in style: colorSelect and selectGroup come from color_select and
    // select_group, while border1 and border2 match as written.
    missingId: {
      id = R.id.border1;
      RoundCircleView border1 = rootView.findViewById(id);
      if (border1 == null) {
        break missingId;
      }

      id = R.id.border2;
      RoundCircleView border2 = rootView.findViewById(id);
      if (border2 == null) {
        break missingId;
      }

      id = R.id.color_select;
      RoundTextView colorSelect = rootView.findViewById(id);
      if (colorSelect == null) {
        break missingId;
      }

      // A Group is found like any other child view, so a layout without select_group fails here
      // even when the other three views exist.
      id = R.id.select_group;
      Group selectGroup = rootView.findViewById(id);
      if (selectGroup == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ToolItemRedPacketColorBinding((ConstraintLayout) rootView, border1, border2,
          colorSelect, selectGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
