/*
 * Binds the generic tip dialog layout, giving callers a button, a rounded container and two text
 * views as typed fields. Inflation feeds into bind, which looks up the ids in order and builds the
 * instance only when all four are present; otherwise it throws, naming the missing resource.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView button;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private ToolDialogTipBinding(@NonNull ConstraintLayout rootView, @NonNull RoundTextView button,
      @NonNull RoundConstraintLayout container, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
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
  public static ToolDialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params, by passing null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView is called on parent, so callers must pass a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.tool_dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The button field is found under the id btn, not under a name matching the field.
      id = R.id.btn;
      RoundTextView button = rootView.findViewById(id);
      if (button == null) {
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

      // The cast needs the layout's top view to be a ConstraintLayout; the four child views were
      // already checked for null.
      return new ToolDialogTipBinding((ConstraintLayout) rootView, button, container, content,
          title);
    }
    // Because checks stop at the first null, a layout missing content reports content even if
    // title is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
