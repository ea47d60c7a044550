/*
 * Binds the tool_item_count_down layout to typed fields for its countdown text, two tip texts, a
 * date text, a title and a drag icon. The RoundConstraintLayout root is stored both as the root
 * and as countDownRoot. Both inflate overloads end in bind, which looks up six children in order.
 * It throws a NullPointerException naming the first missing id, so a returned binding holds no
 * null field.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.StringDecoder;

public final class ToolItemCountDownBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final RoundConstraintLayout countDownRoot;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tipDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView dragIcon;

  private ToolItemCountDownBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView countDown, @NonNull RoundConstraintLayout countDownRoot,
      @NonNull TextView tip1, @NonNull TextView tip2, @NonNull TextView tipDate,
      @NonNull TextView title, @NonNull ImageView dragIcon) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.countDownRoot = countDownRoot;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tipDate = tipDate;
    this.title = title;
    this.dragIcon = dragIcon;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemCountDownBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.countDown;
      TextView countDown = rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      // This cast comes after the countDown lookup, so a layout lacking countDown reports that id
      // even if its root type is wrong. When countDown is present but the root has a different
      // type, the cast fails here with ClassCastException.
      RoundConstraintLayout countDownRoot = (RoundConstraintLayout) rootView;

      // The four text fields below come from ids prefixed countDown, so field names and layout ids
      // differ.
      id = R.id.countDownTip1;
      TextView tip1 = rootView.findViewById(id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.countDownTip2;
      TextView tip2 = rootView.findViewById(id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.countDownTipDate;
      TextView tipDate = rootView.findViewById(id);
      if (tipDate == null) {
        break missingId;
      }

      id = R.id.countDownTitle;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ivDrag;
      ImageView dragIcon = rootView.findViewById(id);
      if (dragIcon == null) {
        break missingId;
      }

      // The same root reference is passed twice, as rootView and as countDownRoot; this cast
      // cannot fail because the identical cast above already succeeded.
      return new ToolItemCountDownBinding((RoundConstraintLayout) rootView, countDown,
          countDownRoot, tip1, tip2, tipDate, title, dragIcon);
    }
    // For example, if ivDrag is absent, the five earlier views resolved and the message ends with
    // the resource name of ivDrag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
