/*
 * Wraps the view tree inflated from R.layout.tool_view_win_score_coin and keeps direct references
 * to its ConstraintLayout root and twelve child views, so callers never search by id. Both inflate
 * overloads end in bind, which looks up each child once in a fixed order. It then either builds
 * the binding or throws, naming the first id it could not find. The constructor is private and
 * only bind calls it, so every instance has all its fields set and they never change.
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

import com.torrerix.component.view.DoubleSidedCard;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewWinScoreCoinBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aaaText;

  @NonNull
  public final RoundTextView asd1Button;

  @NonNull
  public final RoundTextView asd2Button;

  @NonNull
  public final RoundTextView asd3Button;

  @NonNull
  public final RoundTextView asd4Button;

  @NonNull
  public final RoundTextView actionButton;

  /**
   * bind fills this from R.id.card, so the view with that id must be a DoubleSidedCard, or the
   * assignment fails with ClassCastException.
   */
  @NonNull
  public final DoubleSidedCard cardView;

  @NonNull
  public final TextView cccText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ImageView img1Image;

  @NonNull
  public final ImageView img2Image;

  @NonNull
  public final TextView titleText;

  /**
   * Runs only after every lookup in bind has succeeded, so none of the fields is ever null.
   */
  private ToolViewWinScoreCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aaaText, @NonNull RoundTextView asd1Button,
      @NonNull RoundTextView asd2Button, @NonNull RoundTextView asd3Button,
      @NonNull RoundTextView asd4Button, @NonNull RoundTextView actionButton,
      @NonNull DoubleSidedCard cardView, @NonNull TextView cccText, @NonNull TextView extraText,
      @NonNull ImageView img1Image, @NonNull ImageView img2Image, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.aaaText = aaaText;
    this.asd1Button = asd1Button;
    this.asd2Button = asd2Button;
    this.asd3Button = asd3Button;
    this.asd4Button = asd4Button;
    this.actionButton = actionButton;
    this.cardView = cardView;
    this.cccText = cccText;
    this.extraText = extraText;
    this.img1Image = img1Image;
    this.img2Image = img2Image;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the root gets no layout params from a
   * container and stays detached.
   */
  @NonNull
  public static ToolViewWinScoreCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWinScoreCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching is done separately below.
    // When attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.tool_view_win_score_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view that is already inflated; findViewById searches rootView and its descendants, and
   * rootView itself must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static ToolViewWinScoreCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.aaa;
      TextView aaaText = rootView.findViewById(id);
      if (aaaText == null) {
        break missingId;
      }

      id = R.id.asd1;
      RoundTextView asd1Button = rootView.findViewById(id);
      if (asd1Button == null) {
        break missingId;
      }

      id = R.id.asd2;
      RoundTextView asd2Button = rootView.findViewById(id);
      if (asd2Button == null) {
        break missingId;
      }

      id = R.id.asd3;
      RoundTextView asd3Button = rootView.findViewById(id);
      if (asd3Button == null) {
        break missingId;
      }

      id = R.id.asd4;
      RoundTextView asd4Button = rootView.findViewById(id);
      if (asd4Button == null) {
        break missingId;
      }

      id = R.id.btn;
      RoundTextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.card;
      DoubleSidedCard cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ccc;
      TextView cccText = rootView.findViewById(id);
      if (cccText == null) {
        break missingId;
      }

      // The id and the field name differ here, so renaming either one means changing this lookup
      // too.
      id = R.id.fuck;
      TextView extraText = rootView.findViewById(id);
      if (extraText == null) {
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

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ToolViewWinScoreCoinBinding((ConstraintLayout) rootView, aaaText, asd1Button,
          asd2Button, asd3Button, asd4Button, actionButton, cardView, cccText, extraText, img1Image,
          img2Image, titleText);
    }
    // Reached only through a break, with id still holding the failed lookup. If aaa and asd1 are
    // found but asd2 is not, id is R.id.asd2 and the message ends with its full package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
