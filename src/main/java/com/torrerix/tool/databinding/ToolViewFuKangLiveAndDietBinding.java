/*
 * Holds typed references to the two RoundImageView children, diet and live, of the
 * tool_view_fu_kang_live_and_diet layout. Inflating goes through bind, which looks up diet and
 * then live and builds the holder only if both exist. The root must be a ConstraintLayout.
 * Otherwise a NullPointerException names the first missing view.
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
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewFuKangLiveAndDietBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView diet;

  @NonNull
  public final RoundImageView live;

  private ToolViewFuKangLiveAndDietBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView diet, @NonNull RoundImageView live) {
    this.rootView = rootView;
    this.diet = diet;
    this.live = live;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewFuKangLiveAndDietBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewFuKangLiveAndDietBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's root, not the parent; attaching, when
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_view_fu_kang_live_and_diet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewFuKangLiveAndDietBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // id always holds the id being looked up, so after a break it names the missing view; if only
    // live is absent, id is R.id.live.
    missingId: {
      id = R.id.diet;
      RoundImageView diet = rootView.findViewById(id);
      if (diet == null) {
        break missingId;
      }

      id = R.id.live;
      RoundImageView live = rootView.findViewById(id);
      if (live == null) {
        break missingId;
      }

      // Reached only when both views exist; the cast fails with ClassCastException if the root is
      // another view type.
      return new ToolViewFuKangLiveAndDietBinding((ConstraintLayout) rootView, diet, live);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    String missingId = CipherUtil2.decrypt("").concat(resourceName);
    // The message is the missing view's resource name appended to the decrypted text.
    throw new NullPointerException(missingId);
  }
}
