/*
 * Binds the red envelope random dialog layout to a close icon, two image views and an inner
 * ConstraintLayout. inflate builds the view tree from the layout resource and hands it to bind.
 * bind resolves these four views by id and throws, naming the first id that is missing.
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

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogRedEnvelopeRandomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * iconOne and iconTwo come from ids iv1 and iv2.
   */
  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  /**
   * This inner layout is found by id layout and is distinct from rootLayout, which is the root of
   * the inflated tree.
   */
  @NonNull
  public final ConstraintLayout layoutView;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ToolDialogRedEnvelopeRandomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ConstraintLayout layoutView) {
    this.rootLayout = rootView;
    this.closeIcon = closeIcon;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.layoutView = layoutView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolDialogRedEnvelopeRandomBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogRedEnvelopeRandomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching is left to the step below.
    View root = inflater.inflate(R.layout.tool_dialog_red_envelope_random, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogRedEnvelopeRandomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is close, iv1, iv2, layout; the first one missing decides the error.
    missingId: {
      id = R.id.close;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iconOne = rootView.findViewById(id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iconTwo = rootView.findViewById(id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layoutView = rootView.findViewById(id);
      if (layoutView == null) {
        break missingId;
      }

      // The root and the inner layout must both be ConstraintLayout instances, the root by this
      // cast and the inner one by the lookup type.
      return new ToolDialogRedEnvelopeRandomBinding((ConstraintLayout) rootView, closeIcon, iconOne,
          iconTwo, layoutView);
    }
    // The error message ends with the full resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
