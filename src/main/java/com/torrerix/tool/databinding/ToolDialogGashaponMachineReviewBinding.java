/*
 * Wraps the gashapon review dialog layout, exposing two RoundTextViews and a RoundImageView under
 * a ConstraintLayout root. The inflate overloads produce the view tree and hand it to bind. bind
 * verifies each child in turn and either returns a complete binding or throws, naming the first
 * missing child.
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

import unnamed.StringDecoder;

public final class ToolDialogGashaponMachineReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView dis;

  @NonNull
  public final RoundTextView down;

  @NonNull
  public final RoundImageView red;

  private ToolDialogGashaponMachineReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView dis, @NonNull RoundTextView down, @NonNull RoundImageView red) {
    this.rootView = rootView;
    this.dis = dis;
    this.down = down;
    this.red = red;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogGashaponMachineReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogGashaponMachineReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; the root is added to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tool_dialog_gashapon_machine_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogGashaponMachineReviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups go dis, down, red; breaking out of this block carries the current id to the throw
    // that follows.
    missingId: {
      id = R.id.dis;
      RoundTextView dis = rootView.findViewById(id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.down;
      RoundTextView down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.red;
      RoundImageView red = rootView.findViewById(id);
      if (red == null) {
        break missingId;
      }

      return new ToolDialogGashaponMachineReviewBinding((ConstraintLayout) rootView, dis, down,
          red);
    }
    // The thrown NullPointerException carries the decoded prefix joined to the missing view's full
    // resource name, for example red's name when only the image view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
