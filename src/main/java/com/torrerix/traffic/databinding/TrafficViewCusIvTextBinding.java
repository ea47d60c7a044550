/*
 * Holds typed references to the views of layout traffic_view_cus_iv_text, whose root is a
 * RoundConstraintLayout holding a LinearLayout container and three text views. inflate creates the
 * layout and hands its root to bind. bind resolves the four children by id in a fixed order and
 * constructs the binding only when every one is found.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficViewCusIvTextBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * Only the container itself is bound here; no field refers to any of its children.
   */
  @NonNull
  public final LinearLayout llChildContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RoundTextView tvNumber;

  @NonNull
  public final TextView tvTip;

  private TrafficViewCusIvTextBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull LinearLayout llChildContainer, @NonNull TextView tvContent,
      @NonNull RoundTextView tvNumber, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.llChildContainer = llChildContainer;
    this.tvContent = tvContent;
    this.tvNumber = tvNumber;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficViewCusIvTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view comes back detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficViewCusIvTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.traffic_view_cus_iv_text, parent, false);
    // addView is called by hand because inflate was told not to attach, so attachToParent true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficViewCusIvTextBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the view that was not found.
    int id;
    missingId: {
      // Lookups run in the order llChildContainer, tvContent, tvNumber, tvTip, so when several are
      // absent only the first is reported.
      id = R.id.llChildContainer;
      LinearLayout llChildContainer = rootView.findViewById(id);
      if (llChildContainer == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      RoundTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      return new TrafficViewCusIvTextBinding((RoundConstraintLayout) rootView, llChildContainer,
          tvContent, tvNumber, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
