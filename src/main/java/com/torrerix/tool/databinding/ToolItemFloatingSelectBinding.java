package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * The type Tool item floating select binding.
 */
public final class ToolItemFloatingSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The Click.
   */
  @NonNull
  public final ImageView click;

  /**
   * The Group.
   */
  @NonNull
  public final Group group;

  /**
   * The Iv.
   */
  @NonNull
  public final RoundImageView iv;

  /**
   * The Select.
   */
  @NonNull
  public final TextView select;

  private ToolItemFloatingSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemFloatingClick, @NonNull Group itemFloatingGroup,
      @NonNull RoundImageView itemFloatingIv, @NonNull TextView itemFloatingSelect) {
    this.root = rootView;
    this.click = itemFloatingClick;
    this.group = itemFloatingGroup;
    this.iv = itemFloatingIv;
    this.select = itemFloatingSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflate tool item floating select binding.
   *
   * @param inflater the inflater
   * @return the tool item floating select binding
   */
  @NonNull
  public static ToolItemFloatingSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate tool item floating select binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the tool item floating select binding
   */
  @NonNull
  public static ToolItemFloatingSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_floating_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind tool item floating select binding.
   *
   * @param rootView the root view
   * @return the tool item floating select binding
   */
  @NonNull
  public static ToolItemFloatingSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.item_floating_click;
      ImageView itemFloatingClick = rootView.findViewById(id);
      if (itemFloatingClick == null) {
        break missingId;
      }

      id = R.id.item_floating_group;
      Group itemFloatingGroup = rootView.findViewById(id);
      if (itemFloatingGroup == null) {
        break missingId;
      }

      id = R.id.item_floating_iv;
      RoundImageView itemFloatingIv = rootView.findViewById(id);
      if (itemFloatingIv == null) {
        break missingId;
      }

      id = R.id.item_floating_select;
      TextView itemFloatingSelect = rootView.findViewById(id);
      if (itemFloatingSelect == null) {
        break missingId;
      }

      return new ToolItemFloatingSelectBinding((ConstraintLayout) rootView, itemFloatingClick,
          itemFloatingGroup, itemFloatingIv, itemFloatingSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
