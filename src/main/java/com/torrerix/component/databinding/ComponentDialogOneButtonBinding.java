/*
 * Binds the component_dialog_one_button layout: a ConstraintLayout root, with a button, a
 * RoundConstraintLayout container and two text views found by id. Each inflate overload inflates
 * the layout and hands the root to bind. bind returns an instance only when all four children
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;

import unnamed.CipherUtil2;

public final class ComponentDialogOneButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btn;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private ComponentDialogOneButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btn, @NonNull RoundConstraintLayout container,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.container = container;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDialogOneButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      RoundTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.container;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after every child lookup succeeded, so a missing child is reported
      // before a wrong root type would be.
      return new ComponentDialogOneButtonBinding((ConstraintLayout) rootView, btn, container,
          content, title);
    }
    // The message is the decrypted prefix followed by the resource name of the missing id, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static ComponentDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params, and attachToParent is false,
    // so addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDialogOneButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but a real parent lets layout params come from that
    // parent while attaching stays under this method's control. Calling addView on a null parent
    // would fail, so attachToParent true requires a parent.
    View root = inflater.inflate(R.layout.component_dialog_one_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
