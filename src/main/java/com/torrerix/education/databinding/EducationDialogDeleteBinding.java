/*
 * Binds the delete dialog layout: content and title TextViews plus two RoundTextView buttons,
 * under a ConstraintLayout root. inflate produces the root, and bind resolves the four children by
 * id in the order content, dis, title, yes. The binding is built only if all four exist; otherwise
 * bind throws for the first missing one.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationDialogDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundTextView disButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundTextView yesButton;

  private EducationDialogDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull RoundTextView disButton, @NonNull TextView title,
      @NonNull RoundTextView yesButton) {
    this.rootLayout = rootView;
    this.content = content;
    this.disButton = disButton;
    this.title = title;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EducationDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationDialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout root instead of the parent. When attachToParent
    // is true, the root is added afterwards, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.education_dialog_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationDialogDeleteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // If dis and yes are both absent, the break fires at dis and leaves id at R.id.dis for the
    // message.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dis;
      RoundTextView disButton = rootView.findViewById(id);
      if (disButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
      return new EducationDialogDeleteBinding((ConstraintLayout) rootView, content, disButton,
          title, yesButton);
    }
    // Appends the failed id's resource name to the CipherUtil2.decrypt result to form the message.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
