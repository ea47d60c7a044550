/*
 * Connects the tool_view_recommended_template layout to typed fields for three images and a title.
 * The inflate overloads load the layout, optionally attach it, and pass the root to bind. bind
 * resolves img1, img2, img3 and title in that order and builds the holder only when all four are
 * present. Otherwise it throws with the resource name of the first missing id.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewRecommendedTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView firstImage;

  @NonNull
  public final RoundImageView secondImage;

  @NonNull
  public final RoundImageView thirdImage;

  @NonNull
  public final TextView titleView;

  /**
   * img1 to img3 are stored in order as firstImage, secondImage and thirdImage, and title as
   * titleView; the parameter order has to match the lookup order in bind.
   */
  private ToolViewRecommendedTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView img1, @NonNull RoundImageView img2, @NonNull RoundImageView img3,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.firstImage = img1;
    this.secondImage = img2;
    this.thirdImage = img3;
    this.titleView = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewRecommendedTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is kept false so that LayoutInflater returns the inflated root itself, which bind
   * needs; the parent, if given, still sets layout params, and it must be non-null for addView
   * when attachToParent is true.
   */
  @NonNull
  public static ToolViewRecommendedTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_view_recommended_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewRecommendedTemplateBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id changes before every lookup, so a break carries the failing id out of the block; with
    // img3 missing, img1 and img2 pass, and the message ends with the name of R.id.img3.
    missingId: {
      id = R.id.img1;
      RoundImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      RoundImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      RoundImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type.
      return new ToolViewRecommendedTemplateBinding((ConstraintLayout) rootView, img1, img2, img3,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
