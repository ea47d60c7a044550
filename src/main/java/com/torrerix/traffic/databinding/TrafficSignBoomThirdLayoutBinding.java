/*
 * Gives typed access to the views of traffic_sign_boom_third_layout: inflate builds the tree, and
 * bind looks up six children by id and packs them with the root into an immutable holder. As in
 * the other bindings here, background is the root view itself, and a missing child ends binding
 * with a NullPointerException naming that view's id. The recyclerView is only located here, and no
 * adapter or layout manager is set on it.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficSignBoomThirdLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout background;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final TextView mumuText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  /**
   * Reached only from bind once all six lookups succeed. It maps imageView23 to secondImageView,
   * mumu to mumuText, textView58 to contentText and time to timeText.
   */
  private TrafficSignBoomThirdLayoutBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout bg, @NonNull ImageView imageView,
      @NonNull ImageView imageView23, @NonNull TextView mumu, @NonNull RecyclerView recyclerView,
      @NonNull TextView textView58, @NonNull TextView time) {
    this.rootView = rootView;
    this.background = bg;
    this.imageView = imageView;
    this.secondImageView = imageView23;
    this.mumuText = mumu;
    this.recyclerView = recyclerView;
    this.contentText = textView58;
    this.timeText = time;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficSignBoomThirdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficSignBoomThirdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root, which bind expects. A true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.traffic_sign_boom_third_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficSignBoomThirdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break leaves id set to the id whose lookup returned null, and later ids are never
    // searched.
    missingId: {
      // The cast runs before any lookup, so a wrong root type fails with ClassCastException before
      // any child id is checked.
      RoundConstraintLayout background = (RoundConstraintLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView23;
      ImageView imageView23 = rootView.findViewById(id);
      if (imageView23 == null) {
        break missingId;
      }

      id = R.id.mumu;
      TextView mumu = rootView.findViewById(id);
      if (mumu == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView58 = rootView.findViewById(id);
      if (textView58 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new TrafficSignBoomThirdLayoutBinding((RoundConstraintLayout) rootView, background,
          imageView, imageView23, mumu, recyclerView, textView58, time);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
