package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * The type Tool item for redbag chooseitem binding.
 */
public final class ToolItemForRedbagChooseitemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  /**
   * The Image.
   */
  @NonNull
  public final ImageView image;

  private ToolItemForRedbagChooseitemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView image) {
    this.root = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflate tool item for redbag chooseitem binding.
   *
   * @param inflater the inflater
   * @return the tool item for redbag chooseitem binding
   */
  @NonNull
  public static ToolItemForRedbagChooseitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate tool item for redbag chooseitem binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the tool item for redbag chooseitem binding
   */
  @NonNull
  public static ToolItemForRedbagChooseitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_item_for_redbag_chooseitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind tool item for redbag chooseitem binding.
   *
   * @param rootView the root view
   * @return the tool item for redbag chooseitem binding
   */
  @NonNull
  public static ToolItemForRedbagChooseitemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      return new ToolItemForRedbagChooseitemBinding((RoundConstraintLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
