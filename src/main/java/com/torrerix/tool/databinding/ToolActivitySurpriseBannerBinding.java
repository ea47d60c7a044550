/*
 * Binds the tool_activity_surprise_banner layout's root and five child views to typed fields. The
 * inflate overloads inflate the layout without attaching it, add it to the parent only when the
 * flag says so, and finish in bind. bind checks back, iv1, iv2, tips and title in that order and
 * returns a binding only when every one is present. The first absent view stops the lookup and
 * produces a NullPointerException that names its id.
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

import com.torrerix.component.view.RoundImageView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivitySurpriseBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundImageView iv1;

  @NonNull
  public final RoundImageView iv2;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only instances are those bind builds after every lookup has succeeded.
   */
  private ToolActivitySurpriseBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundImageView iv1, @NonNull RoundImageView iv2,
      @NonNull TextView tips, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.tips = tips;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivitySurpriseBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller receives a free-standing root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivitySurpriseBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false here, so the addView below is the only place the root is added to the
    // parent.
    View root = inflater.inflate(R.layout.tool_activity_surprise_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivitySurpriseBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view missing from the layout.
    int id;
    // id is assigned just before each lookup, so a break exits holding the failing id; if iv2 is
    // missing, id equals R.id.iv2 after back and iv1 were found.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv1;
      RoundImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      RoundImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails with a
      // ClassCastException here.
      return new ToolActivitySurpriseBannerBinding((ConstraintLayout) rootView, back, iv1, iv2, tips,
          title);
    }
    // Only a break reaches this line; getResourceName gives the readable name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the decrypted prefix to that name, and throwing means no partly bound
    // instance escapes.
    throw new NullPointerException(CipherUtil2.decrypt("")
.concat(missingId));
  }
}
