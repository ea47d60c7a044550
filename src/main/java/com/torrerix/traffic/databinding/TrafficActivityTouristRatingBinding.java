/*
 * Binds the tourist rating layout: it fetches 17 views by id, among them three circle labels,
 * three plain labels, two text inputs, a half-star rating bar and a save button, and keeps each in
 * a final field. inflate builds the layout without attaching it, attaches it only if asked, and
 * then calls bind. bind fails fast with NullPointerException naming the first id it cannot find,
 * and only a fully resolved set reaches the private constructor. getRoot then returns the
 * ConstraintLayout the whole tree hangs from.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.HalfStarRatingBar;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;

import unnamed.CipherUtil2;

/**
 * Each field is set once, in the constructor, from a lookup that bind has already checked for
 * null.
 */
public final class TrafficActivityTouristRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * RoundImageView, RoundTextView and HalfStarRatingBar come from the component view package; the
   * lookup assigns the found view straight to these types, so the layout must declare exactly
   * these classes at those ids or the assignment throws ClassCastException.
   */
  @NonNull
  public final RoundImageView bgImage;

  @NonNull
  public final RoundTextView circleText1;

  @NonNull
  public final RoundTextView circleText2;

  @NonNull
  public final RoundTextView circleText3;

  @NonNull
  public final ImageView collectIcon;

  /**
   * evaluateInput and recordInput are separate EditTexts; their contents are not read or checked
   * anywhere in this binding.
   */
  @NonNull
  public final EditText evaluateInput;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RoundTextView rankText;

  /**
   * Whatever rating or step size it supports is defined by HalfStarRatingBar itself; this binding
   * only holds the reference.
   */
  @NonNull
  public final HalfStarRatingBar ratingBar;

  @NonNull
  public final EditText recordInput;

  @NonNull
  public final TextView routeText;

  @NonNull
  public final RoundTextView saveButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  /**
   * Private, so bind is the only way to get an instance, and that guarantees all 17 views were
   * present.
   */
  private TrafficActivityTouristRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull RoundImageView bgImage,
      @NonNull RoundTextView circleText1, @NonNull RoundTextView circleText2,
      @NonNull RoundTextView circleText3, @NonNull ImageView collectIcon,
      @NonNull EditText evaluateInput, @NonNull TextView nameText, @NonNull RoundTextView rankText,
      @NonNull HalfStarRatingBar ratingBar, @NonNull EditText recordInput,
      @NonNull TextView routeText, @NonNull RoundTextView saveButton, @NonNull TextView titleText,
      @NonNull TextView tvText1, @NonNull TextView tvText2, @NonNull TextView tvText3) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bgImage = bgImage;
    this.circleText1 = circleText1;
    this.circleText2 = circleText2;
    this.circleText3 = circleText3;
    this.collectIcon = collectIcon;
    this.evaluateInput = evaluateInput;
    this.nameText = nameText;
    this.rankText = rankText;
    this.ratingBar = ratingBar;
    this.recordInput = recordInput;
    this.routeText = routeText;
    this.saveButton = saveButton;
    this.titleText = titleText;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which leaves the root detached and without parent-derived layout
   * params.
   */
  @NonNull
  public static TrafficActivityTouristRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrafficActivityTouristRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root even when parent is given;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.traffic_activity_tourist_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run from tourist_back to tourist_tv3 in name order, and the first null stops the
   * rest, so one run reports only one missing id.
   */
  @NonNull
  public static TrafficActivityTouristRatingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // tourist_back and tourist_title share ids with the collect layout; each lookup searches
      // only this rootView's tree, so the two layouts do not interfere.
      id = R.id.tourist_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tourist_bg;
      RoundImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.tourist_circle1;
      RoundTextView circleText1 = rootView.findViewById(id);
      if (circleText1 == null) {
        break missingId;
      }

      id = R.id.tourist_circle2;
      RoundTextView circleText2 = rootView.findViewById(id);
      if (circleText2 == null) {
        break missingId;
      }

      id = R.id.tourist_circle3;
      RoundTextView circleText3 = rootView.findViewById(id);
      if (circleText3 == null) {
        break missingId;
      }

      id = R.id.tourist_collect;
      ImageView collectIcon = rootView.findViewById(id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.tourist_evaluate;
      EditText evaluateInput = rootView.findViewById(id);
      if (evaluateInput == null) {
        break missingId;
      }

      id = R.id.tourist_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tourist_rank;
      RoundTextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.tourist_rating;
      HalfStarRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tourist_record;
      EditText recordInput = rootView.findViewById(id);
      if (recordInput == null) {
        break missingId;
      }

      id = R.id.tourist_route;
      TextView routeText = rootView.findViewById(id);
      if (routeText == null) {
        break missingId;
      }

      id = R.id.tourist_save;
      RoundTextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.tourist_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tourist_tv1;
      TextView tvText1 = rootView.findViewById(id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tourist_tv2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tourist_tv3;
      TextView tvText3 = rootView.findViewById(id);
      if (tvText3 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout's top element is
      // another type.
      return new TrafficActivityTouristRatingBinding((ConstraintLayout) rootView, backButton,
          bgImage, circleText1, circleText2, circleText3, collectIcon, evaluateInput, nameText,
          rankText, ratingBar, recordInput, routeText, saveButton, titleText, tvText1, tvText2,
          tvText3);
    }
    // Example: if tourist_rating is absent, id still holds R.id.tourist_rating here, and the name
    // takes the form package:id/tourist_rating.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the stack trace shows which id the layout
    // lacks.
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
