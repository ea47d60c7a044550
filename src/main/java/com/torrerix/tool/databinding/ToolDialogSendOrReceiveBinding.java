/*
 * Binds the send-or-receive dialog layout, exposing a container, a dismiss text and two icon views
 * as fields. Callers inflate through either overload or bind an existing root. bind checks the
 * four ids in a fixed order and throws on the first one it cannot find.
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

public final class ToolDialogSendOrReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final ImageView receiveIcon;

  @NonNull
  public final ImageView sendIcon;

  private ToolDialogSendOrReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull TextView dismiss, @NonNull ImageView receiveIcon,
      @NonNull ImageView sendIcon) {
    this.rootView = rootView;
    this.container = container;
    this.dismiss = dismiss;
    this.receiveIcon = receiveIcon;
    this.sendIcon = sendIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogSendOrReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a root that belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogSendOrReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create matching layout params; adding to
    // the parent is done separately, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_dialog_send_or_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogSendOrReceiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = rootView.findViewById(id);
      if (dismiss == null) {
        break missingId;
      }

      // The receive and send ids back the receiveIcon and sendIcon fields.
      id = R.id.receive;
      ImageView receiveIcon = rootView.findViewById(id);
      if (receiveIcon == null) {
        break missingId;
      }

      id = R.id.send;
      ImageView sendIcon = rootView.findViewById(id);
      if (sendIcon == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root of any type other than
      // ConstraintLayout fails the cast here.
      return new ToolDialogSendOrReceiveBinding((ConstraintLayout) rootView, container, dismiss,
          receiveIcon, sendIcon);
    }
    // id holds the value last assigned before the break, so a missing receive is reported even if
    // send is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
