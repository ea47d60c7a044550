package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * The type Tool item fu kang diet helper binding.
 */
public final class ToolItemFuKangDietHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The Img.
   */
  @NonNull
  public final RoundImageView img;

  /**
   * The Name.
   */
  @NonNull
  public final TextView name;

  /**
   * The Tip.
   */
  @NonNull
  public final RoundTextView tip;

  private ToolItemFuKangDietHelperBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView img, @NonNull TextView name, @NonNull RoundTextView tip) {
    this.root = rootView;
    this.img = img;
    this.name = name;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflate tool item fu kang diet helper binding.
   *
   * @param inflater the inflater
   * @return the tool item fu kang diet helper binding
   */
  @NonNull
  public static ToolItemFuKangDietHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate tool item fu kang diet helper binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the tool item fu kang diet helper binding
   */
  @NonNull
  public static ToolItemFuKangDietHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_fu_kang_diet_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind tool item fu kang diet helper binding.
   *
   * @param rootView the root view
   * @return the tool item fu kang diet helper binding
   */
  @NonNull
  public static ToolItemFuKangDietHelperBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.img;
      RoundImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tip;
      RoundTextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      return new ToolItemFuKangDietHelperBinding((ConstraintLayout) rootView, img, name, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
