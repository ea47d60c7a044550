/*
 * Holds typed references to the views of the traffic_mine_slide_knowlege_layout layout, so callers
 * need no lookups of their own. Both inflate overloads build the view tree and pass it to bind.
 * bind finds each child by id in a fixed order, wraps the three included sub-layouts in their own
 * binding objects, and hands everything to the private constructor. If an id is not found, bind
 * throws a NullPointerException naming that resource rather than returning a partly filled
 * binding. The fields are final and set once, so a binding stays tied to the one view tree it was
 * made from.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.databinding.ConsNullMiddleBinding;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficMineSlideKnowlegeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final ImageView image;

  /**
   * Binding for the included sub-layout with id midView, built by that binding's own bind from the
   * root view that was found under this id.
   */
  @NonNull
  public final TrafficMineGoodSlideComponentBinding midView;

  @NonNull
  public final TrafficMineMidComponentLayoutBinding midView2;

  @NonNull
  public final ConsNullMiddleBinding midView3;

  @NonNull
  public final TextView mumu;

  @NonNull
  public final RoundTextView next;

  @NonNull
  public final RoundConstraintLayout top;

  private TrafficMineSlideKnowlegeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerImage, @NonNull ImageView image,
      @NonNull TrafficMineGoodSlideComponentBinding midView,
      @NonNull TrafficMineMidComponentLayoutBinding midView2,
      @NonNull ConsNullMiddleBinding midView3, @NonNull TextView mumu,
      @NonNull RoundTextView next, @NonNull RoundConstraintLayout top) {
    this.rootView = rootView;
    this.centerImage = centerImage;
    this.image = image;
    this.midView = midView;
    this.midView2 = midView2;
    this.midView3 = midView3;
    this.mumu = mumu;
    this.next = next;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static TrafficMineSlideKnowlegeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficMineSlideKnowlegeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit it, while false keeps the
    // view detached so that attaching depends only on the check below; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.traffic_mine_slide_knowlege_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficMineSlideKnowlegeLayoutBinding bind(@NonNull View rootView) {
    // On the first view that is not found, leaves the block with its id.
    int id;
    missingId: {
      // The centerImage field is read from the id center, not from an id with its own name.
      id = R.id.center;
      ImageView centerImage = rootView.findViewById(id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.midView;
      View midView = rootView.findViewById(id);
      if (midView == null) {
        break missingId;
      }
      // Each nested binding is made right after its own lookup, so it exists before the later ids
      // are checked.
      TrafficMineGoodSlideComponentBinding binding_midView = TrafficMineGoodSlideComponentBinding.bind(midView);

      id = R.id.midView2;
      View midView2 = rootView.findViewById(id);
      if (midView2 == null) {
        break missingId;
      }
      TrafficMineMidComponentLayoutBinding binding_midView2 = TrafficMineMidComponentLayoutBinding.bind(midView2);

      id = R.id.midView3;
      View midView3 = rootView.findViewById(id);
      if (midView3 == null) {
        break missingId;
      }
      ConsNullMiddleBinding binding_midView3 = ConsNullMiddleBinding.bind(midView3);

      id = R.id.mumu;
      TextView mumu = rootView.findViewById(id);
      if (mumu == null) {
        break missingId;
      }

      id = R.id.next;
      RoundTextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.top;
      RoundConstraintLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of another type fails here with
      // ClassCastException even after every child was found.
      return new TrafficMineSlideKnowlegeLayoutBinding((ConstraintLayout) rootView, centerImage,
          image, binding_midView, binding_midView2, binding_midView3, mumu, next, top);
    }
    // Only a break reaches this line, so id holds the first lookup that failed; for example, if
    // center and image exist but midView does not, the message ends with midView's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
