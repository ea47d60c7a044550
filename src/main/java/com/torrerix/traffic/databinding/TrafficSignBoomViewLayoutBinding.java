/*
 * Binds traffic_sign_boom_view_layout, whose top view is a plain ConstraintLayout holding a
 * RoundLinearLayout, a RecyclerView and five RoundTextViews. inflate creates the tree and passes
 * its root to bind. bind finds the seven children in a fixed order and returns a holder whose
 * fields are never null. Unlike the sign-boom layouts above, there is no background field, and the
 * root is cast only after every child has been found.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficSignBoomViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView firstText;

  @NonNull
  public final RoundTextView secondText;

  @NonNull
  public final RoundTextView thirdText;

  @NonNull
  public final RoundTextView fourthText;

  @NonNull
  public final RoundTextView fifthText;

  /**
   * The numbered views roundTextView1 to roundTextView5 map in order onto firstText to fifthText,
   * and linearLayout15 maps onto linearLayout.
   */
  private TrafficSignBoomViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout linearLayout15, @NonNull RecyclerView recyclerView,
      @NonNull RoundTextView roundTextView1, @NonNull RoundTextView roundTextView2,
      @NonNull RoundTextView roundTextView3, @NonNull RoundTextView roundTextView4,
      @NonNull RoundTextView roundTextView5) {
    this.rootView = rootView;
    this.linearLayout = linearLayout15;
    this.recyclerView = recyclerView;
    this.firstText = roundTextView1;
    this.secondText = roundTextView2;
    this.thirdText = roundTextView3;
    this.fourthText = roundTextView4;
    this.fifthText = roundTextView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficSignBoomViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficSignBoomViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned View. Attaching afterwards
    // with addView needs a non-null parent.
    View root = inflater.inflate(R.layout.traffic_sign_boom_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficSignBoomViewLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if roundTextView3 is absent, id equals R.id.roundTextView3 at the break,
    // roundTextView4 and roundTextView5 are not searched, and the message ends with
    // roundTextView3's resource name.
    missingId: {
      id = R.id.linearLayout15;
      RoundLinearLayout linearLayout15 = rootView.findViewById(id);
      if (linearLayout15 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.roundTextView1;
      RoundTextView roundTextView1 = rootView.findViewById(id);
      if (roundTextView1 == null) {
        break missingId;
      }

      id = R.id.roundTextView2;
      RoundTextView roundTextView2 = rootView.findViewById(id);
      if (roundTextView2 == null) {
        break missingId;
      }

      id = R.id.roundTextView3;
      RoundTextView roundTextView3 = rootView.findViewById(id);
      if (roundTextView3 == null) {
        break missingId;
      }

      id = R.id.roundTextView4;
      RoundTextView roundTextView4 = rootView.findViewById(id);
      if (roundTextView4 == null) {
        break missingId;
      }

      id = R.id.roundTextView5;
      RoundTextView roundTextView5 = rootView.findViewById(id);
      if (roundTextView5 == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new TrafficSignBoomViewLayoutBinding((ConstraintLayout) rootView, linearLayout15,
          recyclerView, roundTextView1, roundTextView2, roundTextView3, roundTextView4,
          roundTextView5);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
