/*
 * Binds traffic_test_score_view, a ConstraintLayout with thirteen named children: three TextViews,
 * a RoundTextView, four LinearLayouts and five ImageViews. Both inflate overloads pass the fresh
 * root to bind. bind looks up every child by id in a fixed order, stops at the first one missing,
 * and otherwise returns an immutable holder. The fields rename the layout's ids, so a maintainer
 * matching fields to layout ids should go by the constructor mapping rather than by name.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

public final class TrafficTestScoreViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carText;

  @NonNull
  public final RoundTextView idiomFaultText;

  @NonNull
  public final LinearLayout idiomLayout;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  /**
   * The image ids are offset by one from the field names: image goes to firstImage, image1 to
   * secondImage and so on, up to image4 to fifthImage. lear, linearLayout27 and linearLayout29
   * become leftLayout, middleLayout and rightLayout. textView64 becomes scoreText, car becomes
   * carText and name becomes nameText.
   */
  private TrafficTestScoreViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView car,
      @NonNull RoundTextView idiomFault, @NonNull LinearLayout idiomLayout,
      @NonNull ImageView image, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ImageView image3, @NonNull ImageView image4, @NonNull LinearLayout lear,
      @NonNull LinearLayout linearLayout27, @NonNull LinearLayout linearLayout29,
      @NonNull TextView name, @NonNull TextView textView64) {
    this.rootView = rootView;
    this.carText = car;
    this.idiomFaultText = idiomFault;
    this.idiomLayout = idiomLayout;
    this.firstImage = image;
    this.secondImage = image1;
    this.thirdImage = image2;
    this.fourthImage = image3;
    this.fifthImage = image4;
    this.leftLayout = lear;
    this.middleLayout = linearLayout27;
    this.rightLayout = linearLayout29;
    this.nameText = name;
    this.scoreText = textView64;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrafficTestScoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficTestScoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done separately so
    // the layout root, not the parent, reaches bind. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.traffic_test_score_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrafficTestScoreViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run from car to textView64. Each one sets id first, so a break carries the id of the
    // first view that is missing.
    missingId: {
      id = R.id.car;
      TextView car = rootView.findViewById(id);
      if (car == null) {
        break missingId;
      }

      id = R.id.idiom_fault;
      RoundTextView idiomFault = rootView.findViewById(id);
      if (idiomFault == null) {
        break missingId;
      }

      id = R.id.idiom_layout;
      LinearLayout idiomLayout = rootView.findViewById(id);
      if (idiomLayout == null) {
        break missingId;
      }

      // Example: if only image2 is absent, the lookups of car through image1 succeed, id becomes
      // R.id.image2, the break skips image3 onward, and the message names image2.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      ImageView image4 = rootView.findViewById(id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.lear;
      LinearLayout lear = rootView.findViewById(id);
      if (lear == null) {
        break missingId;
      }

      id = R.id.linearLayout27;
      LinearLayout linearLayout27 = rootView.findViewById(id);
      if (linearLayout27 == null) {
        break missingId;
      }

      id = R.id.linearLayout29;
      LinearLayout linearLayout29 = rootView.findViewById(id);
      if (linearLayout29 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.textView64;
      TextView textView64 = rootView.findViewById(id);
      if (textView64 == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a wrong root type gives
      // ClassCastException instead of the missing-view error.
      return new TrafficTestScoreViewBinding((ConstraintLayout) rootView, car, idiomFault,
          idiomLayout, image, image1, image2, image3, image4, lear, linearLayout27, linearLayout29,
          name, textView64);
    }
    // Converts the id to its resource name so the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
