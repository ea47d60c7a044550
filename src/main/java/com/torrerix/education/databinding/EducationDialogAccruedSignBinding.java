/*
 * Binds the accrued sign dialog layout: a ConstraintLayout root with one RoundTextView child,
 * found by the id tv. Either inflate overload inflates the layout and hands its root to bind. bind
 * looks the child up and either builds the binding or throws a NullPointerException whose message
 * ends with the missing id's resource name.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogAccruedSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RoundTextView text;

  private EducationDialogAccruedSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView text) {
    this.rootLayout = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationDialogAccruedSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogAccruedSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root and not the parent. When
    // attachToParent is true, the root is added afterwards, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.education_dialog_accrued_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogAccruedSignBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv;
      RoundTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new EducationDialogAccruedSignBinding((ConstraintLayout) rootView, text);
    }
    // This line is reached only through the break, so id still holds R.id.tv, the one lookup that
    // failed.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
