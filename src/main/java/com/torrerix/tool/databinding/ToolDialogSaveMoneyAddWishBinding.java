/*
 * Binds the add-wish dialog of the save-money screen, holding its six child views in fields. The
 * inflate overloads inflate the layout and hand off to bind. bind looks up each id in field order
 * and fails on the first one missing, so a returned binding always has every field set.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogSaveMoneyAddWishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView addButton;

  @NonNull
  public final RoundCircleView circleContainer;

  @NonNull
  public final RoundTextView disButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  @NonNull
  public final RoundEditText wishEdit;

  private ToolDialogSaveMoneyAddWishBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView addButton, @NonNull RoundCircleView circleContainer,
      @NonNull RoundTextView disButton, @NonNull ImageView image, @NonNull TextView text,
      @NonNull RoundEditText wishEdit) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.circleContainer = circleContainer;
    this.disButton = disButton;
    this.image = image;
    this.text = text;
    this.wishEdit = wishEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogSaveMoneyAddWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogSaveMoneyAddWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation instead of through the inflater means bind runs with the view
    // already added when attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.tool_dialog_save_money_add_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogSaveMoneyAddWishBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      // The add id feeds the addButton field, one of several places where the field name differs
      // from its id.
      id = R.id.add;
      RoundTextView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast to RoundCircleView on assignment; if the
      // view under container has another type, this line throws ClassCastException rather than
      // reaching the null check.
      id = R.id.container;
      RoundCircleView circleContainer = rootView.findViewById(id);
      if (circleContainer == null) {
        break missingId;
      }

      id = R.id.dis;
      RoundTextView disButton = rootView.findViewById(id);
      if (disButton == null) {
        break missingId;
      }

      // The ids img1 and text1 back the image and text fields.
      id = R.id.img1;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.wish;
      RoundEditText wishEdit = rootView.findViewById(id);
      if (wishEdit == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the root cast still requires the layout's top
      // view to be a ConstraintLayout.
      return new ToolDialogSaveMoneyAddWishBinding((ConstraintLayout) rootView, addButton,
          circleContainer, disButton, image, text, wishEdit);
    }
    // For example, a layout lacking dis stops after add and container succeed, and the message
    // names dis's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
