/*
 * Binds the tool_view_height_prediction layout to its root and eight child views: two choice
 * buttons, two edit fields with their images, a start button and a title. inflate builds the tree
 * and passes it to bind. bind checks the children in a fixed order and builds the instance only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first missing id.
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

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewHeightPredictionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView boyButton;

  /**
   * The numbered ids map to ordinal names: R.id.edit1 is firstEdit and R.id.edit2 is secondEdit,
   * and R.id.img1 and R.id.img2 become firstImage and secondImage.
   */
  @NonNull
  public final RoundEditText firstEdit;

  @NonNull
  public final RoundEditText secondEdit;

  @NonNull
  public final RoundTextView girlButton;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RoundTextView startButton;

  @NonNull
  public final TextView titleText;

  private ToolViewHeightPredictionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView boy, @NonNull RoundEditText edit1, @NonNull RoundEditText edit2,
      @NonNull RoundTextView girl, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull RoundTextView start, @NonNull TextView title) {
    this.rootView = rootView;
    this.boyButton = boy;
    this.firstEdit = edit1;
    this.secondEdit = edit2;
    this.girlButton = girl;
    this.firstImage = img1;
    this.secondImage = img2;
    this.startButton = start;
    this.titleText = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewHeightPredictionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewHeightPredictionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params reach the root, while attachToRoot false keeps the
    // inflated view as the return value; if attachment is requested, addView below does it.
    View root = inflater.inflate(R.layout.tool_view_height_prediction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewHeightPredictionBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both boy and girl are absent, the block
      // exits at boy, so only boy is named.
      id = R.id.boy;
      RoundTextView boy = rootView.findViewById(id);
      if (boy == null) {
        break missingId;
      }

      id = R.id.edit1;
      RoundEditText edit1 = rootView.findViewById(id);
      if (edit1 == null) {
        break missingId;
      }

      id = R.id.edit2;
      RoundEditText edit2 = rootView.findViewById(id);
      if (edit2 == null) {
        break missingId;
      }

      id = R.id.girl;
      RoundTextView girl = rootView.findViewById(id);
      if (girl == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.start;
      RoundTextView start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The arguments are positional and several share a type, so swapping edit1 and edit2 or img1
      // and img2 here would still compile but bind the wrong views.
      return new ToolViewHeightPredictionBinding((ConstraintLayout) rootView, boy, edit1, edit2,
          girl, img1, img2, start, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
