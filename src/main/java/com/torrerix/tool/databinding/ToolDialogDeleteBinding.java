/*
 * Holds typed references to the tool_dialog_delete layout: a RoundCircleView, the tvCancel and
 * tvSure rounded text views, and the tip and title text views under a ConstraintLayout root. The
 * layout ids (rcvCancel, tvCancel, tvSure, tvTip, tvTitle) differ from the public field names, and
 * the private constructor maps each id's view to its field. inflate builds the tree, and bind
 * resolves all five views in order before creating the instance.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleView cancelCircle;

  @NonNull
  public final RoundTextView cancelButton;

  @NonNull
  public final RoundTextView sureButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names follow the layout ids while the fields use longer names. cancelButton and
   * sureButton share RoundTextView, and tipText and titleText share TextView, so only position
   * keeps each pair apart.
   */
  private ToolDialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView rcvCancel, @NonNull RoundTextView tvCancel,
      @NonNull RoundTextView tvSure, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelCircle = rcvCancel;
    this.cancelButton = tvCancel;
    this.sureButton = tvSure;
    this.tipText = tvTip;
    this.titleText = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is done below, which needs parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogDeleteBinding bind(@NonNull View rootView) {
    // On the first missing view, id still holds that view's id for the error message.
    int id;
    missingId: {
      id = R.id.rcvCancel;
      RoundCircleView cancelCircle = (RoundCircleView) rootView.findViewById(id);
      if (cancelCircle == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundTextView cancelButton = (RoundTextView) rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tvSure;
      RoundTextView sureButton = (RoundTextView) rootView.findViewById(id);
      if (sureButton == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipText = (TextView) rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // As the last lookup, tvTitle is checked only after the four before it succeed. A layout
      // missing several views reports the earliest one in this order; for example, it reports
      // rcvCancel if both rcvCancel and tvTitle are absent.
      id = R.id.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolDialogDeleteBinding((ConstraintLayout) rootView, cancelCircle, cancelButton,
          sureButton, tipText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
