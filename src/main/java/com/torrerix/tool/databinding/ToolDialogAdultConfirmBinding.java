/*
 * Inflates the tool_dialog_adult_confirm layout and binds its ConstraintLayout root and six child
 * views into final fields. pass1 is the only RoundEditText among them. inflate leads to bind. bind
 * finds each view by id in declaration order and creates the instance only if none is missing;
 * otherwise it throws a NullPointerException whose message ends with the resource name of the
 * first missing id. The field set matches the pass binding, but each binding inflates a different
 * layout.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogAdultConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView add;

  @NonNull
  public final RoundCircleView container;

  @NonNull
  public final RoundTextView dis;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final RoundEditText pass1;

  @NonNull
  public final TextView text1;

  /**
   * This constructor is private, so every instance comes from bind with all six views found.
   */
  private ToolDialogAdultConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView add, @NonNull RoundCircleView container, @NonNull RoundTextView dis,
      @NonNull ImageView img1, @NonNull RoundEditText pass1, @NonNull TextView text1) {
    this.rootView = rootView;
    this.add = add;
    this.container = container;
    this.dis = dis;
    this.img1 = img1;
    this.pass1 = pass1;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogAdultConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are built from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogAdultConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false every time, and attaching is done by
    // addView below. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.tool_dialog_adult_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogAdultConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.add;
      RoundTextView add = (RoundTextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.container;
      RoundCircleView container = (RoundCircleView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dis;
      RoundTextView dis = (RoundTextView) rootView.findViewById(id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.pass1;
      // If a view with id pass1 is not a RoundEditText, the cast throws ClassCastException before
      // the null check.
      RoundEditText pass1 = (RoundEditText) rootView.findViewById(id);
      if (pass1 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after all six children are found.
      return new ToolDialogAdultConfirmBinding((ConstraintLayout) rootView, add, container, dis,
          img1, pass1, text1);
    }
    // Example: if only text1 is absent, five checks pass and the message ends with a name of the
    // form package:id/text1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
