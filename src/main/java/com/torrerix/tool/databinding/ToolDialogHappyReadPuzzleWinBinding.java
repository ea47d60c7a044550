/*
 * Binds the tool_dialog_happy_read_puzzle_win layout. inflate builds the view tree and passes its
 * root to bind, which finds two ImageViews, a RoundImageView and a RoundTextView by id and stores
 * them with the root in final fields. A missing id makes bind throw a NullPointerException
 * carrying the id's resource name.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogHappyReadPuzzleWinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * In this layout the container id is a plain ImageView, unlike the RoundImageView in the card
   * layout, so the cast in bind must match this layout.
   */
  @NonNull
  public final ImageView container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RoundTextView yesButton;

  private ToolDialogHappyReadPuzzleWinBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView container, @NonNull ImageView icon, @NonNull RoundImageView image,
      @NonNull RoundTextView yesButton) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.image = image;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogHappyReadPuzzleWinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogHappyReadPuzzleWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned. The parent, if any, only
    // provides layout params until the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_dialog_happy_read_puzzle_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogHappyReadPuzzleWinBinding bind(@NonNull View rootView) {
    int id;
    // Checks run container, icon, img, yes and stop at the first missing id, which id still holds
    // when the block breaks.
    missingId: {
      id = R.id.container;
      ImageView container = (ImageView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesButton = (RoundTextView) rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // another type.
      return new ToolDialogHappyReadPuzzleWinBinding((ConstraintLayout) rootView, container, icon,
          image, yesButton);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
