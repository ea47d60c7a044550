/*
 * Binds a step item layout whose LinearLayout root holds one image and four included sub-layouts,
 * each wrapped in its own EducationItemStepMusciNext2Binding. bind finds each included view by its
 * include id and passes it straight to the nested binding's bind. That nested bind runs before the
 * outer lookups continue, so anything it throws surfaces before later ids are checked. The outer
 * lookups run in the order after, img, pre1, pre2, pre3, and the first id not found is named in
 * the thrown NullPointerException.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducaitonItemStepMusciNextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id after. The three previous fields come from pre1, pre2 and pre3 in
   * that order.
   */
  @NonNull
  public final EducationItemStepMusciNext2Binding after;

  /**
   * Filled from R.id.img; the field name does not match the id.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final EducationItemStepMusciNext2Binding previousOne;

  @NonNull
  public final EducationItemStepMusciNext2Binding previousTwo;

  @NonNull
  public final EducationItemStepMusciNext2Binding previousThree;

  private EducaitonItemStepMusciNextBinding(@NonNull LinearLayout rootView,
      @NonNull EducationItemStepMusciNext2Binding after, @NonNull ImageView image,
      @NonNull EducationItemStepMusciNext2Binding previousOne,
      @NonNull EducationItemStepMusciNext2Binding previousTwo,
      @NonNull EducationItemStepMusciNext2Binding previousThree) {
    this.rootView = rootView;
    this.after = after;
    this.image = image;
    this.previousOne = previousOne;
    this.previousTwo = previousTwo;
    this.previousThree = previousThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducaitonItemStepMusciNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducaitonItemStepMusciNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.educaiton_item_step_musci_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducaitonItemStepMusciNextBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.after;
      View after = rootView.findViewById(id);
      if (after == null) {
        break missingId;
      }
      // The nested binding is created right after the null check, so its own lookups search inside
      // the included view, not the outer root.
      EducationItemStepMusciNext2Binding binding_after = EducationItemStepMusciNext2Binding.bind(after);

      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pre1;
      View previousOne = rootView.findViewById(id);
      if (previousOne == null) {
        break missingId;
      }
      // Each previous binding wraps a separate included view. Swapping pre1 and pre2 in the layout
      // would swap which one lands in previousOne and previousTwo without any error.
      EducationItemStepMusciNext2Binding binding_previousOne = EducationItemStepMusciNext2Binding.bind(previousOne);

      id = R.id.pre2;
      View previousTwo = rootView.findViewById(id);
      if (previousTwo == null) {
        break missingId;
      }
      EducationItemStepMusciNext2Binding binding_previousTwo = EducationItemStepMusciNext2Binding.bind(previousTwo);

      id = R.id.pre3;
      View previousThree = rootView.findViewById(id);
      if (previousThree == null) {
        break missingId;
      }
      EducationItemStepMusciNext2Binding binding_previousThree = EducationItemStepMusciNext2Binding.bind(previousThree);

      // The cast assumes the layout's root element is a LinearLayout; any other root type fails
      // with a ClassCastException.
      return new EducaitonItemStepMusciNextBinding((LinearLayout) rootView, binding_after, image,
          binding_previousOne, binding_previousTwo, binding_previousThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
