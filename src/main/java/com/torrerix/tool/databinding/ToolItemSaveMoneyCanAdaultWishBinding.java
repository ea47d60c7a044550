/*
 * Binds the tool_item_save_money_can_adault_wish layout: three RoundTextViews and one TextView
 * under a ConstraintLayout root. The field names differ from the ids they come from. For example,
 * agreeButton is looked up by R.id.agree and nameText by R.id.name, so changes to the layout must
 * keep those id names. inflate produces the root, bind resolves all four ids and the private
 * constructor stores them.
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

public final class ToolItemSaveMoneyCanAdaultWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView agreeButton;

  /**
   * This comes from R.id.container. The same id constant is used by the adult task item, but each
   * lookup is scoped to its own root.
   */
  @NonNull
  public final RoundTextView containerButton;

  @NonNull
  public final RoundTextView disButton;

  @NonNull
  public final TextView nameText;

  private ToolItemSaveMoneyCanAdaultWishBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView agreeButton, @NonNull RoundTextView containerButton,
      @NonNull RoundTextView disButton, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.containerButton = containerButton;
    this.disButton = disButton;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemSaveMoneyCanAdaultWishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Ids are checked as agree, container, dis, name. If dis and name are both missing, only dis
    // is reported.
    missingId: {
      id = R.id.agree;
      RoundTextView agreeButton = rootView.findViewById(id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView containerButton = rootView.findViewById(id);
      if (containerButton == null) {
        break missingId;
      }

      id = R.id.dis;
      RoundTextView disButton = rootView.findViewById(id);
      if (disButton == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // All four views are present at this point. The cast requires a ConstraintLayout root
      // element, otherwise ClassCastException is thrown.
      return new ToolItemSaveMoneyCanAdaultWishBinding((ConstraintLayout) rootView, agreeButton,
          containerButton, disButton, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the failing id, so it names the layout entry, for
    // example id/dis, rather than the field.
    throw new NullPointerException(StringDecoder.decrypt("")
            .concat(missingId));
  }

  @NonNull
  public static ToolItemSaveMoneyCanAdaultWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemSaveMoneyCanAdaultWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind works on the item root. The parent is passed only
    // for layout params.
    View root = inflater.inflate(R.layout.tool_item_save_money_can_adault_wish, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
