/*
 * Binds the tool_item_lucky_draw_center layout: a ConstraintLayout root with a large
 * RoundImageView, a RoundTextView button, an icon, a small image and a text view. Inflation goes
 * through bind. bind fetches each child by id in a set order and throws a NullPointerException
 * naming the first id it cannot find. Several fields are named differently from their ids:
 * bigImage from bigImg, button from btn, smallImage from smallImg.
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

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemLuckyDrawCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView bigImage;

  @NonNull
  public final RoundTextView button;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView smallImage;

  @NonNull
  public final TextView text;

  private ToolItemLuckyDrawCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView bigImage, @NonNull RoundTextView button, @NonNull ImageView icon,
      @NonNull ImageView smallImage, @NonNull TextView text) {
    this.rootView = rootView;
    this.bigImage = bigImage;
    this.button = button;
    this.icon = icon;
    this.smallImage = smallImage;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemLuckyDrawCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given parent-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemLuckyDrawCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent while attaching is deferred to the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_item_lucky_draw_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemLuckyDrawCenterBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is bigImg, btn, icon, smallImg, text. id always holds the last id tried, so
    // the exception names the first missing one.
    missingId: {
      id = R.id.bigImg;
      RoundImageView bigImage = rootView.findViewById(id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.btn;
      RoundTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.smallImg;
      ImageView smallImage = rootView.findViewById(id);
      if (smallImage == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even if all five children were
      // found.
      return new ToolItemLuckyDrawCenterBinding((ConstraintLayout) rootView, bigImage, button, icon,
          smallImage, text);
    }
    // Only reached through a break, so id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
