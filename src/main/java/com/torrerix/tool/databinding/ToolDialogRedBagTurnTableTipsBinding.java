/*
 * Binds the red bag turn table tips dialog layout to a round container, a content label, a dismiss
 * icon and a title label. inflate builds the view tree from the layout resource and passes it to
 * bind. bind looks up the four views by id in a fixed order. A binding is returned only if all
 * four exist; otherwise bind throws, naming the first missing id.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogRedBagTurnTableTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Bound to R.id.container, which this layout declares as a RoundConstraintLayout; in the memory
   * search dialog the same id is a RoundTextView.
   */
  @NonNull
  public final RoundConstraintLayout containerLayout;

  @NonNull
  public final TextView contentLabel;

  /**
   * Comes from id diss.
   */
  @NonNull
  public final ImageView dissIcon;

  @NonNull
  public final TextView titleLabel;

  /**
   * Only bind calls this constructor, after confirming each view is non-null.
   */
  private ToolDialogRedBagTurnTableTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout containerLayout, @NonNull TextView contentLabel,
      @NonNull ImageView dissIcon, @NonNull TextView titleLabel) {
    this.rootLayout = rootView;
    this.containerLayout = containerLayout;
    this.contentLabel = contentLabel;
    this.dissIcon = dissIcon;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolDialogRedBagTurnTableTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached by default: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogRedBagTurnTableTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so attaching happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.tool_dialog_red_bag_turn_table_tips, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogRedBagTurnTableTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is container, content, diss, title. If content and title are both missing, only
    // content is named.
    missingId: {
      id = R.id.container;
      RoundConstraintLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView contentLabel = rootView.findViewById(id);
      if (contentLabel == null) {
        break missingId;
      }

      id = R.id.diss;
      ImageView dissIcon = rootView.findViewById(id);
      if (dissIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      // This fails with ClassCastException unless the root of the layout is a ConstraintLayout.
      return new ToolDialogRedBagTurnTableTipsBinding((ConstraintLayout) rootView, containerLayout,
          contentLabel, dissIcon, titleLabel);
    }
    // The resource name of the failed lookup is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
