/*
 * Gives typed access to the four named child views of traffic_sign_boom_all_view, whose root is a
 * RoundConstraintLayout. Inflation always goes through bind. bind looks up each id in order and
 * either builds the binding or throws a NullPointerException that names the first id it could not
 * find.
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

public final class TrafficSignBoomAllViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView time;

  private TrafficSignBoomAllViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView image, @NonNull RecyclerView recyclerView, @NonNull TextView textView,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.image = image;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.time = time;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficSignBoomAllViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view is detached and has no parent, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficSignBoomAllViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without attaching it;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.traffic_sign_boom_all_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficSignBoomAllViewBinding bind(@NonNull View rootView) {
    // On the first view that is not found, leaves the block with its id.
    int id;
    missingId: {
      // The image field comes from imageView23 and textView comes from textView58, so these field
      // names do not match the ids they are read from.
      id = R.id.imageView23;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView58;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // This cast succeeds only when the root of the layout is a RoundConstraintLayout.
      return new TrafficSignBoomAllViewBinding((RoundConstraintLayout) rootView, image, recyclerView,
          textView, time);
    }
    // id still holds the lookup that failed; for example, if imageView23 was found but no view has
    // the id recyclerView, the message ends with recyclerView, and textView58 and time are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
