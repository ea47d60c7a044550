/*
 * Wraps the tool_red_bag_choose_view layout, exposing a RoundTextView button, two image views and
 * a ViewPager2 as typed final fields. Both inflate overloads create the layout and pass its root
 * to bind, so every instance is built by bind. bind requires all four ids to resolve and the root
 * to be a ConstraintLayout; otherwise it throws instead of returning a partial binding.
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
import androidx.viewpager2.widget.ViewPager2;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolRedBagChooseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView button;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * Bound from the view with id viewPager22. Like button (btn), firstImage (img1) and secondImage
   * (img2), its field name differs from its id.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private ToolRedBagChooseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btn, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ViewPager2 viewPager22) {
    this.rootView = rootView;
    this.button = btn;
    this.firstImage = img1;
    this.secondImage = img2;
    this.viewPager = viewPager22;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolRedBagChooseViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolRedBagChooseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_red_bag_choose_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolRedBagChooseViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written to id before its lookup, so the first missing view ends the block with
    // its own id kept for the error message.
    missingId: {
      id = R.id.btn;
      RoundTextView btn = rootView.findViewById(id);
      if (btn == null) {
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

      id = R.id.viewPager22;
      ViewPager2 viewPager22 = rootView.findViewById(id);
      if (viewPager22 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ToolRedBagChooseViewBinding((ConstraintLayout) rootView, btn, img1, img2,
          viewPager22);
    }
    // The message ends with the full resource name of the id that could not be found.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
