/*
 * Binds the tool_item_save_money_can_adult_task layout, exposing two RoundTextViews and a TextView
 * under a ConstraintLayout root. The fields are filled from ids whose names differ from the field
 * names: container, date and del. Both inflate overloads go through bind, which checks each id
 * under the given root before the private constructor stores the views.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringDecoder;

public final class ToolItemSaveMoneyCanAdultTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView containerButton;

  /**
   * This is found through R.id.date, so renaming the field does not change which view is bound.
   */
  @NonNull
  public final TextView dateText;

  @NonNull
  public final RoundTextView delButton;

  private ToolItemSaveMoneyCanAdultTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView containerButton, @NonNull TextView dateText,
      @NonNull RoundTextView delButton) {
    this.rootView = rootView;
    this.containerButton = containerButton;
    this.dateText = dateText;
    this.delButton = delButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemSaveMoneyCanAdultTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups go container, date, del. If date and del are both absent, date is the one reported.
    missingId: {
      // R.id.container is the same integer the wish item binding uses. findViewById searches only
      // this rootView and its descendants, so the two layouts do not clash.
      id = R.id.container;
      RoundTextView containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.del;
      RoundTextView delButton = rootView.findViewById(id);
      if (delButton == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ConstraintLayout. A different root type
      // throws ClassCastException instead of a binding.
      return new ToolItemSaveMoneyCanAdultTaskBinding((ConstraintLayout) rootView, containerButton,
          dateText, delButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure message is built from getResourceName of the id that failed, so it reads as the
    // layout's id name.
    throw new NullPointerException(StringDecoder.decrypt("")
            .concat(missingId));
  }

  @NonNull
  public static ToolItemSaveMoneyCanAdultTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemSaveMoneyCanAdultTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind receives the item root. The parent is used for
    // layout params only.
    View root = inflater.inflate(R.layout.tool_item_save_money_can_adult_task, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must supply a non-null parent, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }
}
