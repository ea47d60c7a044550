/*
 * Wraps the tool_dialog_happy_card layout in a typed holder. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up eleven child views by id and stores them,
 * with the root, in final fields. Callers reach the views through the public fields and getRoot.
 * bind fails fast with a NullPointerException naming the first id it cannot find.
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

public final class ToolDialogHappyCardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView container;

  @NonNull
  public final RoundTextView disText;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final RoundTextView text1;

  @NonNull
  public final RoundTextView text2;

  @NonNull
  public final RoundTextView text3;

  @NonNull
  public final RoundTextView text4;

  @NonNull
  public final RoundTextView yesButton;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so every field is non-null
   * for the binding's lifetime; the parameter dis is stored in disText.
   */
  private ToolDialogHappyCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView container, @NonNull RoundTextView dis, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull RoundTextView text1, @NonNull RoundTextView text2, @NonNull RoundTextView text3,
      @NonNull RoundTextView text4, @NonNull RoundTextView yesButton) {
    this.rootView = rootView;
    this.container = container;
    this.disText = dis;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.yesButton = yesButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogHappyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogHappyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot forced to false so the inflater uses parent only to build layout
    // params. Attaching is done by hand below, which keeps the returned root the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.tool_dialog_happy_card, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogHappyCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first id not found,
    // and later ids are not checked. Example: if img3 is absent, container, dis, img1 and img2 are
    // found, id is R.id.img3 at the break, and the message names img3.
    missingId: {
      id = R.id.container;
      // findViewById searches rootView and its descendants. If the view with this id has another
      // type, the cast throws ClassCastException instead of returning null.
      RoundImageView container = (RoundImageView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dis;
      RoundTextView dis = (RoundTextView) rootView.findViewById(id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView image1 = (ImageView) rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image2 = (ImageView) rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView image3 = (ImageView) rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView image4 = (ImageView) rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.text1;
      RoundTextView text1 = (RoundTextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      RoundTextView text2 = (RoundTextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      RoundTextView text3 = (RoundTextView) rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      RoundTextView text4 = (RoundTextView) rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesButton = (RoundTextView) rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all the lookups have succeeded.
      return new ToolDialogHappyCardBinding((ConstraintLayout) rootView, container, dis, image1,
          image2, image3, image4, text1, text2, text3, text4, yesButton);
    }
    // getResourceName turns the numeric id into its full resource name (package:type/entry), which
    // is appended to the message so the failure points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
