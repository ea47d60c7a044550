/*
 * Binds the component_walk_easily_mbi_view layout: eleven child views under walk_bmi_ ids plus the
 * ConstraintLayout root. The children are three RoundTextViews, two RoundEditTexts, an ImageView,
 * a TextView and four LinearLayouts, ver1 to ver4, held in public final fields named after the id
 * suffix. Both inflate overloads funnel into bind, and bind checks every id in declaration order
 * before calling the private constructor. The first id that cannot be found stops binding with a
 * NullPointerException that names the resource.
 */
package com.torrerix.component.databinding;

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

import com.torrerix.component.R;
import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;

import unnamed.StringDecoder;

public final class ComponentWalkEasilyMbiViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView bmi;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final RoundEditText height;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RoundTextView state;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout ver1;

  @NonNull
  public final LinearLayout ver2;

  @NonNull
  public final LinearLayout ver3;

  @NonNull
  public final LinearLayout ver4;

  @NonNull
  public final RoundEditText weight;

  /**
   * Each walkBmi parameter feeds the field with the same suffix. Three RoundTextViews, two
   * RoundEditTexts and four LinearLayouts share types, so bind's argument order is the only thing
   * keeping, say, height and weight apart.
   */
  private ComponentWalkEasilyMbiViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView walkBmiBmi, @NonNull RoundTextView walkBmiContainer,
      @NonNull RoundEditText walkBmiHeight, @NonNull ImageView walkBmiImg,
      @NonNull RoundTextView walkBmiState, @NonNull TextView walkBmiTitle,
      @NonNull LinearLayout walkBmiVer1, @NonNull LinearLayout walkBmiVer2,
      @NonNull LinearLayout walkBmiVer3, @NonNull LinearLayout walkBmiVer4,
      @NonNull RoundEditText walkBmiWeight) {
    this.rootView = rootView;
    this.bmi = walkBmiBmi;
    this.container = walkBmiContainer;
    this.height = walkBmiHeight;
    this.img = walkBmiImg;
    this.state = walkBmiState;
    this.title = walkBmiTitle;
    this.ver1 = walkBmiVer1;
    this.ver2 = walkBmiVer2;
    this.ver3 = walkBmiVer3;
    this.ver4 = walkBmiVer4;
    this.weight = walkBmiWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWalkEasilyMbiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWalkEasilyMbiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent for layout params but does not attach; addView runs only when
    // attachToParent is true, and a null parent in that case fails there.
    View root = inflater.inflate(R.layout.component_walk_easily_mbi_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWalkEasilyMbiViewBinding bind(@NonNull View rootView) {
    // On an early exit, id holds the view that could not be found.
    int id;
    // Eleven lookups run from bmi through weight. For example, if walk_bmi_ver3 is absent, bmi
    // through ver2 succeed, id is left at R.id.walk_bmi_ver3, and ver4 and weight are never looked
    // up.
    missingId: {
      id = R.id.walk_bmi_bmi;
      RoundTextView bmi = (RoundTextView) rootView.findViewById(id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.walk_bmi_container;
      RoundTextView container = (RoundTextView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.walk_bmi_height;
      // height and weight are cast to RoundEditText; if the layout gives either id another view
      // type, the cast throws ClassCastException rather than the missing-id error.
      RoundEditText height = (RoundEditText) rootView.findViewById(id);
      if (height == null) {
        break missingId;
      }

      id = R.id.walk_bmi_img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.walk_bmi_state;
      RoundTextView state = (RoundTextView) rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.walk_bmi_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The four ver lookups differ only in their id; any one missing stops the remaining lookups,
      // including weight.
      id = R.id.walk_bmi_ver1;
      LinearLayout ver1 = (LinearLayout) rootView.findViewById(id);
      if (ver1 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver2;
      LinearLayout ver2 = (LinearLayout) rootView.findViewById(id);
      if (ver2 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver3;
      LinearLayout ver3 = (LinearLayout) rootView.findViewById(id);
      if (ver3 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_ver4;
      LinearLayout ver4 = (LinearLayout) rootView.findViewById(id);
      if (ver4 == null) {
        break missingId;
      }

      id = R.id.walk_bmi_weight;
      RoundEditText weight = (RoundEditText) rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      // The argument order matches the constructor's parameter order exactly. The root cast also
      // requires the layout's top view to be a ConstraintLayout.
      return new ComponentWalkEasilyMbiViewBinding((ConstraintLayout) rootView, bmi, container,
          height, img, state, title, ver1, ver2, ver3, ver4, weight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("").concat(missingId));
  }
}
