/*
 * Binds the tool_dialog_happy_read_puzzle_review layout. inflate builds the view tree, and bind
 * finds a RoundImageView, an ImageView and a RoundTextView by id, keeping them with the root in
 * final fields. Binding stops with a NullPointerException naming the first id that is not found.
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

public final class ToolDialogHappyReadPuzzleReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView redImage;

  @NonNull
  public final RoundTextView yesButton;

  /**
   * Called only from bind, after all three lookups have returned views, so none of the fields is
   * null.
   */
  private ToolDialogHappyReadPuzzleReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView image, @NonNull ImageView redImage,
      @NonNull RoundTextView yesButton) {
    this.rootView = rootView;
    this.image = image;
    this.redImage = redImage;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogHappyReadPuzzleReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogHappyReadPuzzleReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that it, not parent, is returned. With attachToParent
    // true it is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.tool_dialog_happy_read_puzzle_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogHappyReadPuzzleReviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go img, red, yes, and id is set before each one, so a break leaves it on the missing
    // id. If red is absent, img succeeds, id is R.id.red, and yes is never searched.
    missingId: {
      id = R.id.img;
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.red;
      ImageView redImage = (ImageView) rootView.findViewById(id);
      if (redImage == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesButton = (RoundTextView) rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ToolDialogHappyReadPuzzleReviewBinding((ConstraintLayout) rootView, image,
          redImage, yesButton);
    }
    // Builds the message from the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
