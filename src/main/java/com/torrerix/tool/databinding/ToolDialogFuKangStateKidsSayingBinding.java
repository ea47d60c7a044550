/*
 * Binds the tool_dialog_fu_kang_state_kids_saying layout to typed fields: two RoundTextViews, an
 * edit field and two plain TextViews. inflate creates the view tree and passes it to bind. bind
 * looks up all five ids in order and builds the binding only when each one is found. getRoot
 * returns the ConstraintLayout root that was given to bind.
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

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogFuKangStateKidsSayingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView disText;

  @NonNull
  public final RoundEditText sayingEdit;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final RoundTextView yesText;

  /**
   * Called only from bind once all five views are resolved, so the public fields never hold null.
   */
  private ToolDialogFuKangStateKidsSayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView disText, @NonNull RoundEditText sayingEdit,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull RoundTextView yesText) {
    this.rootView = rootView;
    this.disText = disText;
    this.sayingEdit = sayingEdit;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.yesText = yesText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogFuKangStateKidsSayingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogFuKangStateKidsSayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout root; attaching, if requested, happens
    // in the next step.
    View root = inflater.inflate(R.layout.tool_dialog_fu_kang_state_kids_saying, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogFuKangStateKidsSayingBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the first absent view; dis is
    // checked first and yes last.
    missingId: {
      id = R.id.dis;
      RoundTextView disText = rootView.findViewById(id);
      if (disText == null) {
        break missingId;
      }

      id = R.id.saying;
      RoundEditText sayingEdit = rootView.findViewById(id);
      if (sayingEdit == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesText = rootView.findViewById(id);
      if (yesText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ToolDialogFuKangStateKidsSayingBinding((ConstraintLayout) rootView, disText,
          sayingEdit, textView20, textView21, yesText);
    }
    // Only reached after a break; the missing id's resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
