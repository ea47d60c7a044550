/*
 * Gives typed access to the root and five child views of the red-packet dialog layout: four
 * ImageView views and a ConstraintLayout found by id. inflate builds the tree and calls bind. bind
 * resolves each child by id and throws a NullPointerException naming the first id it cannot find.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.CipherUtil2;

public final class CommonSdkBaseDialogRedPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the id closeUrl. fingerImage, openImage and redPacketImage likewise come from
   * fingerUrl, openUrl and redPacketUrl, and all four fields hold ImageView objects.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView fingerImage;

  /**
   * Found by the id layout. getRoot instead returns whatever view was passed to bind, though both
   * are typed ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView openImage;

  @NonNull
  public final ImageView redPacketImage;

  /**
   * Parameters keep the id-based names closeUrl, fingerUrl, layout, openUrl and redPacketUrl and
   * are stored, in the same order, in fields with different names.
   */
  private CommonSdkBaseDialogRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeUrl, @NonNull ImageView fingerUrl,
      @NonNull ConstraintLayout layout, @NonNull ImageView openUrl,
      @NonNull ImageView redPacketUrl) {
    this.rootView = rootView;
    this.closeImage = closeUrl;
    this.fingerImage = fingerUrl;
    this.container = layout;
    this.openImage = openUrl;
    this.redPacketImage = redPacketUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkBaseDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkBaseDialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind always gets the layout's own root. The view is added to
    // parent afterwards only on request.
    View root = inflater.inflate(R.layout.common_sdk_base_dialog_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkBaseDialogRedPacketBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id.
    int id;
    missingId: {
      id = R.id.closeUrl;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.fingerUrl;
      ImageView fingerImage = rootView.findViewById(id);
      if (fingerImage == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.openUrl;
      ImageView openImage = rootView.findViewById(id);
      if (openImage == null) {
        break missingId;
      }

      id = R.id.redPacketUrl;
      ImageView redPacketImage = rootView.findViewById(id);
      if (redPacketImage == null) {
        break missingId;
      }

      // Reached once all five lookups succeed; casting rootView needs the top view to be a
      // ConstraintLayout.
      return new CommonSdkBaseDialogRedPacketBinding((ConstraintLayout) rootView, closeImage,
          fingerImage, container, openImage, redPacketImage);
    }
    // Looks up the resource name of the id whose lookup returned null, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
