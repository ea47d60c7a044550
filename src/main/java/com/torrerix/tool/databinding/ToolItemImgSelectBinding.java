/*
 * Binds the tool_item_img_select layout, whose root is a RoundConstraintLayout. It exposes a
 * nested RoundConstraintLayout, a delete ImageView, a RoundImageView, a SlideLayout and a title
 * TextView. The inflate overloads create the tree and call bind. bind checks the five children in
 * order and builds the holder only when all are present. Field names differ from some ids, since
 * deleteIcon comes from del and image from img.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.d.lib.slidelayout.SlideLayout;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemImgSelectBinding implements ViewBinding {
  /**
   * Kept separate from the container field: this is the inflated root itself, while container is a
   * child found by id.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final SlideLayout slideLayout;

  @NonNull
  public final TextView title;

  private ToolItemImgSelectBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull ImageView deleteIcon,
      @NonNull RoundImageView image, @NonNull SlideLayout slideLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.deleteIcon = deleteIcon;
    this.image = image;
    this.slideLayout = slideLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemImgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters; with attachToParent true, addView is called
    // on it and it must not be null.
    View root = inflater.inflate(R.layout.tool_item_img_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemImgSelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run container, del, img, slideLayout, title. The first null breaks out with id still
    // set, so, for example, a layout lacking both del and title reports del.
    missingId: {
      id = R.id.container;
      RoundConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView deleteIcon = rootView.findViewById(id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.slideLayout;
      SlideLayout slideLayout = rootView.findViewById(id);
      if (slideLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RoundConstraintLayout, matching the getRoot
      // return type.
      return new ToolItemImgSelectBinding((RoundConstraintLayout) rootView, container, deleteIcon,
          image, slideLayout, title);
    }
    // Converts the id that failed into its resource name, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
