/*
 * Turns the tool_view_tip_card layout into a holder of four typed child references and the root.
 * inflate builds the view tree, adds it to the parent only when asked, and always ends in bind.
 * bind looks up the children one at a time, in the order background, container, text, title. It
 * builds the holder only when every lookup succeeds, and otherwise throws a NullPointerException
 * naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewTipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.bg, so a search for this field name will not find its id in the layout.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private ToolViewTipCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
      @NonNull RoundTextView container, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.container = container;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewTipCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewTipCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.tool_view_tip_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewTipCardBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    // Trace: if bg and container exist but text does not, the block breaks with id set to
    // R.id.text. The message then names text, and title is never looked up.
    missingId: {
      id = R.id.bg;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ToolViewTipCardBinding((ConstraintLayout) rootView, background, container, text,
          title);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name, and that
    // happens before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
