/*
 * Binds the diet-record-add dialog layout to typed fields. inflate builds the tree from
 * R.layout.tool_dialog_fu_kang_diet_record_add and passes its root to bind. bind resolves ten
 * views by id in a fixed order and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. A missing id ends the lookups and raises a NullPointerException naming it,
 * so no returned binding holds a null view.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringDecoder;

/**
 * Instances are created only by bind. The public final fields give direct access to the bound
 * views for as long as the binding is kept.
 */
public final class ToolDialogFuKangDietRecordAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * circle1 to circle3 all share the type RoundCircleView, just as text1 to text3 and yes share
   * RoundTextView. Only the id used in bind tells same-typed fields apart.
   */
  @NonNull
  public final RoundCircleView circle1;

  @NonNull
  public final RoundCircleView circle2;

  @NonNull
  public final RoundCircleView circle3;

  @NonNull
  public final TextView icon;

  @NonNull
  public final RoundImageView img;

  /**
   * photo is a RoundConstraintLayout and img is a separate RoundImageView. bind looks up each one
   * from the root on its own, not img inside photo.
   */
  @NonNull
  public final RoundConstraintLayout photo;

  @NonNull
  public final RoundTextView text1;

  @NonNull
  public final RoundTextView text2;

  @NonNull
  public final RoundTextView text3;

  @NonNull
  public final RoundTextView yes;

  private ToolDialogFuKangDietRecordAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView circle1, @NonNull RoundCircleView circle2,
      @NonNull RoundCircleView circle3, @NonNull TextView icon, @NonNull RoundImageView img,
      @NonNull RoundConstraintLayout photo, @NonNull RoundTextView text1,
      @NonNull RoundTextView text2, @NonNull RoundTextView text3, @NonNull RoundTextView yes) {
    this.rootView = rootView;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.icon = icon;
    this.img = img;
    this.photo = photo;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogFuKangDietRecordAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogFuKangDietRecordAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned. Attaching is done below, and
    // it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tool_dialog_fu_kang_diet_record_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogFuKangDietRecordAddBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it names the first missing view. For
    // example, if only text2 is absent, circle1 through text1 succeed and the message names text2.
    missingId: {
      id = R.id.circle1;
      RoundCircleView circle1 = (RoundCircleView) rootView.findViewById(id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      RoundCircleView circle2 = (RoundCircleView) rootView.findViewById(id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      RoundCircleView circle3 = (RoundCircleView) rootView.findViewById(id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.icon;
      // If a view with id icon exists but is not a TextView, this cast throws ClassCastException
      // rather than reaching the missing-id path.
      TextView icon = (TextView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img;
      RoundImageView img = (RoundImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.photo;
      RoundConstraintLayout photo = (RoundConstraintLayout) rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.text1;
      RoundTextView text1 = (RoundTextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      RoundTextView text2 = (RoundTextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      RoundTextView text3 = (RoundTextView) rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yes = (RoundTextView) rootView.findViewById(id);
      if (yes == null) {
        break missingId;
      }

      // All ten lookups have succeeded at this point. The root cast happens only now, and the
      // arguments follow the constructor's parameter order.
      return new ToolDialogFuKangDietRecordAddBinding((ConstraintLayout) rootView, circle1, circle2,
          circle3, icon, img, photo, text1, text2, text3, yes);
    }
    // Converts the numeric id back to its package:type/entry name, which is appended to
    // StringDecoder.decrypt's result to form the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decrypt("") .concat(missingId));
  }
}
