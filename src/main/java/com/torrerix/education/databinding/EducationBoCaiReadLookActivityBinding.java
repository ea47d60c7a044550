/*
 * Binds the education_bo_cai_read_look_activity layout, with a button, an image, two containers, a
 * content text and a label, to typed final fields. inflate delegates to bind, which resolves the
 * six ids in a fixed order and throws on the first one missing. Four fields carry names that
 * differ from their ids, so a maintainer changing the layout must follow the id used in bind, not
 * the field name.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundLinearLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationBoCaiReadLookActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView button;

  /**
   * Comes from the view with id imageView, and it must be a RoundImageView for the cast in bind to
   * succeed.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final LinearLayout linear;

  /**
   * Comes from the view with id linearLayout28.
   */
  @NonNull
  public final RoundLinearLayout container;

  /**
   * Comes from the view with id mContent.
   */
  @NonNull
  public final TextView content;

  /**
   * Comes from the view with id textview.
   */
  @NonNull
  public final TextView label;

  /**
   * This is where the id-named parameters are paired with the renamed fields, so the argument
   * order here must match the order used in bind's constructor call.
   */
  private EducationBoCaiReadLookActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView button, @NonNull RoundImageView image, @NonNull LinearLayout linear,
      @NonNull RoundLinearLayout linearLayout28, @NonNull TextView mContent,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.button = button;
    this.image = image;
    this.linear = linear;
    this.container = linearLayout28;
    this.content = mContent;
    this.label = textview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationBoCaiReadLookActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationBoCaiReadLookActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. addView attaches it only when the caller asks for that.
    View root = inflater.inflate(R.layout.education_bo_cai_read_look_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationBoCaiReadLookActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order is button, imageView, linear, linearLayout28, mContent, textview. For example, if
    // mContent is absent, the first four lookups succeed, id is set to R.id.mContent and the break
    // skips textview, so mContent is reported.
    missingId: {
      id = R.id.button;
      RoundTextView button = (RoundTextView) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = (LinearLayout) rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearLayout28;
      RoundLinearLayout linearLayout28 = (RoundLinearLayout) rootView.findViewById(id);
      if (linearLayout28 == null) {
        break missingId;
      }

      id = R.id.mContent;
      TextView mContent = (TextView) rootView.findViewById(id);
      if (mContent == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = (TextView) rootView.findViewById(id);
      if (textview == null) {
        break missingId;
      }

      // Reached only when all six views are found. The root must itself be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new EducationBoCaiReadLookActivityBinding((ConstraintLayout) rootView, button, image,
          linear, linearLayout28, mContent, textview);
    }
    // getResourceName turns the failing id into its full name, for example one ending in
    // ":id/mContent", so the error points at the layout id rather than at the field name content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
