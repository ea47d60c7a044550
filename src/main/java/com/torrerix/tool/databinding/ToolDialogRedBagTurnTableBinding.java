/*
 * Binds the red bag turn table dialog layout to a check button, a dis button and an image. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind finds the three
 * views by id and fails with the name of the first id it cannot find.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogRedBagTurnTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * checkButton and disButton come from ids check and dis; in the memory search dialog, dis is a
   * RoundCircleView instead.
   */
  @NonNull
  public final RoundTextView checkButton;

  @NonNull
  public final RoundTextView disButton;

  @NonNull
  public final RoundImageView imgView;

  /**
   * Private, so instances only come from bind with all three views present.
   */
  private ToolDialogRedBagTurnTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView checkButton, @NonNull RoundTextView disButton,
      @NonNull RoundImageView imgView) {
    this.rootLayout = rootView;
    this.checkButton = checkButton;
    this.disButton = disButton;
    this.imgView = imgView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ToolDialogRedBagTurnTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree that is not yet attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogRedBagTurnTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the step below rather than to the inflater.
    View root = inflater.inflate(R.layout.tool_dialog_red_bag_turn_table, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogRedBagTurnTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order is check, dis, img; the first missing one ends the search and is the one reported.
    missingId: {
      id = R.id.check;
      RoundTextView checkButton = rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.dis;
      RoundTextView disButton = rootView.findViewById(id);
      if (disButton == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      // This cast needs the root of the layout to be a ConstraintLayout.
      return new ToolDialogRedBagTurnTableBinding((ConstraintLayout) rootView, checkButton,
          disButton, imgView);
    }
    // The failed id is turned into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
