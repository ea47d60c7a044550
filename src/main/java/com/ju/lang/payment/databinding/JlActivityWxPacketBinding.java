/*
 * Binds the views of the jl_activity_wx_packet layout to typed final fields: four FrameLayout
 * containers and an AppCompatImageView background. The inflate overloads build the tree detached,
 * optionally add it to a parent, and hand the root to bind. bind resolves the five ids in order.
 * It either returns a fully populated instance or throws a NullPointerException naming the first
 * id it could not find. Unlike the payment and spend layouts, this one has no progress view.
 */
package com.ju.lang.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ju.lang.payment.R;

import unnamed.CipherUtil2;

public final class JlActivityWxPacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContainerAgain;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout highPriceAdContainer;

  /**
   * background is an image view found by the id iv_bg, not a FrameLayout as in the other activity
   * bindings.
   */
  @NonNull
  public final AppCompatImageView background;

  /**
   * Private, so the only route to an instance is bind, which checks every reference before calling
   * this.
   */
  private JlActivityWxPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flAdContainerAgain,
      @NonNull FrameLayout flFragment, @NonNull FrameLayout flHighPriceAdContainer,
      @NonNull AppCompatImageView ivBg) {
    this.rootView = rootView;
    this.adContainer = flAdContainer;
    this.adContainerAgain = flAdContainerAgain;
    this.fragment = flFragment;
    this.highPriceAdContainer = flHighPriceAdContainer;
    this.background = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JlActivityWxPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JlActivityWxPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false guarantees the layout root is returned. Attaching, if
    // requested, is done on the next line.
    View root = inflater.inflate(R.layout.jl_activity_wx_packet, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JlActivityWxPacketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // A break from any check skips construction and reaches the throw, with id left at the failed
    // lookup.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.fl_ad_container_again;
      FrameLayout adContainerAgain = rootView.findViewById(id);
      if (adContainerAgain == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout fragment = rootView.findViewById(id);
      if (fragment == null) {
        break missingId;
      }

      id = R.id.fl_high_price_ad_container;
      FrameLayout highPriceAdContainer = rootView.findViewById(id);
      if (highPriceAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      // Reached only after all five views were found. rootView must be a ConstraintLayout,
      // otherwise the cast throws ClassCastException.
      return new JlActivityWxPacketBinding((ConstraintLayout) rootView, adContainer,
          adContainerAgain, fragment, highPriceAdContainer, background);
    }
    // getResourceName maps the failing id to its resource name; for example, a missing iv_bg gives
    // a name ending in id/iv_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
