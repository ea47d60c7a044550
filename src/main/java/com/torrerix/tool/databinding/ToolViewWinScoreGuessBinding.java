/*
 * Wraps the view tree inflated from R.layout.tool_view_win_score_guess and keeps references to its
 * root and eight children. The inflate overloads feed bind, which checks each id in turn and stops
 * at the first that is missing. The private constructor is reached only from bind, so a binding
 * always has every view present.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewWinScoreGuessBinding implements ViewBinding {
  /**
   * Root handed back by getRoot; bind casts the root to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blueText;

  @NonNull
  public final RoundTextView button;

  @NonNull
  public final ImageView img1Image;

  @NonNull
  public final ImageView img2Image;

  @NonNull
  public final TextView redText;

  @NonNull
  public final TextView text1View;

  @NonNull
  public final TextView text2View;

  @NonNull
  public final TextView titleText;

  /**
   * Called from bind only once all eight lookups have returned non-null views.
   */
  private ToolViewWinScoreGuessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView blueText, @NonNull RoundTextView button, @NonNull ImageView img1Image,
      @NonNull ImageView img2Image, @NonNull TextView redText, @NonNull TextView text1View,
      @NonNull TextView text2View, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.blueText = blueText;
    this.button = button;
    this.img1Image = img1Image;
    this.img2Image = img2Image;
    this.redText = redText;
    this.text1View = text1View;
    this.text2View = text2View;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewWinScoreGuessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWinScoreGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root picks up that container's layout params without being attached yet;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.tool_view_win_score_guess, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and each id must resolve to the field's type, or a
   * ClassCastException is thrown.
   */
  @NonNull
  public static ToolViewWinScoreGuessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.blue;
      TextView blueText = rootView.findViewById(id);
      if (blueText == null) {
        break missingId;
      }

      // This is the same btn id that the coin binding reads; here it fills the field named button.
      id = R.id.btn;
      RoundTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1Image = rootView.findViewById(id);
      if (img1Image == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2Image = rootView.findViewById(id);
      if (img2Image == null) {
        break missingId;
      }

      id = R.id.red;
      TextView redText = rootView.findViewById(id);
      if (redText == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1View = rootView.findViewById(id);
      if (text1View == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2View = rootView.findViewById(id);
      if (text2View == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolViewWinScoreGuessBinding((ConstraintLayout) rootView, blueText, button,
          img1Image, img2Image, redText, text1View, text2View, titleText);
    }
    // Only reached after a break; the exception message ends with the resource name of the id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
