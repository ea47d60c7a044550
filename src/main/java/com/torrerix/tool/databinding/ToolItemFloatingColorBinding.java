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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * The type Tool item floating color binding.
 */
public final class ToolItemFloatingColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The Border.
   */
  @NonNull
  public final TextView border;

  /**
   * The Click.
   */
  @NonNull
  public final ImageView click;

  /**
   * The Color.
   */
  @NonNull
  public final RoundTextView color;

  /**
   * The Group.
   */
  @NonNull
  public final Group group;

  /**
   * The Select.
   */
  @NonNull
  public final TextView select;

  private ToolItemFloatingColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemFloatBorder, @NonNull ImageView itemFloatClick,
      @NonNull RoundTextView itemFloatColor, @NonNull Group itemFloatGroup,
      @NonNull TextView itemFloatSelect) {
    this.root = rootView;
    this.border = itemFloatBorder;
    this.click = itemFloatClick;
    this.color = itemFloatColor;
    this.group = itemFloatGroup;
    this.select = itemFloatSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflate tool item floating color binding.
   *
   * @param inflater the inflater
   * @return the tool item floating color binding
   */
  @NonNull
  public static ToolItemFloatingColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate tool item floating color binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the tool item floating color binding
   */
  @NonNull
  public static ToolItemFloatingColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_floating_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind tool item floating color binding.
   *
   * @param rootView the root view
   * @return the tool item floating color binding
   */
  @NonNull
  public static ToolItemFloatingColorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.itemFloat_border;
      TextView itemFloatBorder = rootView.findViewById(id);
      if (itemFloatBorder == null) {
        break missingId;
      }

      id = R.id.itemFloat_click;
      ImageView itemFloatClick = rootView.findViewById(id);
      if (itemFloatClick == null) {
        break missingId;
      }

      id = R.id.itemFloat_color;
      RoundTextView itemFloatColor = rootView.findViewById(id);
      if (itemFloatColor == null) {
        break missingId;
      }

      id = R.id.itemFloat_group;
      Group itemFloatGroup = rootView.findViewById(id);
      if (itemFloatGroup == null) {
        break missingId;
      }

      id = R.id.itemFloat_select;
      TextView itemFloatSelect = rootView.findViewById(id);
      if (itemFloatSelect == null) {
        break missingId;
      }

      return new ToolItemFloatingColorBinding((ConstraintLayout) rootView, itemFloatBorder,
          itemFloatClick, itemFloatColor, itemFloatGroup, itemFloatSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
