/*
 * Holds typed references to the views of the idiom item layout: a RoundTextView container, the
 * idiom text, and four label and value TextView pairs named dh, js, py and wj. inflate builds the
 * layout and calls bind, which looks up all ten children by id in a fixed order. bind stores them
 * with the root ConstraintLayout, or throws an exception carrying the resource name of the first
 * id it cannot find.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemControlIdiomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from R.id.container2, not from an id named container.
   */
  @NonNull
  public final RoundTextView container;

  /**
   * Each Label field comes from the bare id (dh, js, py, wj) and each Value field from that id
   * with a _text suffix.
   */
  @NonNull
  public final TextView dhLabel;

  @NonNull
  public final TextView dhValue;

  @NonNull
  public final TextView idiomText;

  @NonNull
  public final TextView jsLabel;

  @NonNull
  public final TextView jsValue;

  @NonNull
  public final TextView pyLabel;

  @NonNull
  public final TextView pyValue;

  @NonNull
  public final TextView wjLabel;

  @NonNull
  public final TextView wjValue;

  private EducationItemControlIdiomBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull TextView dhLabel, @NonNull TextView dhValue,
      @NonNull TextView idiomText, @NonNull TextView jsLabel, @NonNull TextView jsValue,
      @NonNull TextView pyLabel, @NonNull TextView pyValue, @NonNull TextView wjLabel,
      @NonNull TextView wjValue) {
    this.rootView = rootView;
    this.container = container;
    this.dhLabel = dhLabel;
    this.dhValue = dhValue;
    this.idiomText = idiomText;
    this.jsLabel = jsLabel;
    this.jsValue = jsValue;
    this.pyLabel = pyLabel;
    this.pyValue = pyValue;
    this.wjLabel = wjLabel;
    this.wjValue = wjValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemControlIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemControlIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so the returned view is the layout's root; a true attachToParent
    // then attaches it below and needs a non-null parent.
    View root = inflater.inflate(R.layout.education_item_control_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemControlIdiomBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the error path can name the view that was absent.
    int id;
    // Lookups run in the order container2, dh, dh_text, idiom, js, js_text, py, py_text, wj,
    // wj_text. The first null breaks out, so only one missing view is ever reported.
    missingId: {
      id = R.id.container2;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dh;
      TextView dhLabel = rootView.findViewById(id);
      if (dhLabel == null) {
        break missingId;
      }

      id = R.id.dh_text;
      TextView dhValue = rootView.findViewById(id);
      if (dhValue == null) {
        break missingId;
      }

      id = R.id.idiom;
      TextView idiomText = rootView.findViewById(id);
      if (idiomText == null) {
        break missingId;
      }

      id = R.id.js;
      TextView jsLabel = rootView.findViewById(id);
      if (jsLabel == null) {
        break missingId;
      }

      id = R.id.js_text;
      TextView jsValue = rootView.findViewById(id);
      if (jsValue == null) {
        break missingId;
      }

      id = R.id.py;
      TextView pyLabel = rootView.findViewById(id);
      if (pyLabel == null) {
        break missingId;
      }

      id = R.id.py_text;
      TextView pyValue = rootView.findViewById(id);
      if (pyValue == null) {
        break missingId;
      }

      id = R.id.wj;
      TextView wjLabel = rootView.findViewById(id);
      if (wjLabel == null) {
        break missingId;
      }

      id = R.id.wj_text;
      TextView wjValue = rootView.findViewById(id);
      if (wjValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type throws ClassCastException
      // rather than the exception below.
      return new EducationItemControlIdiomBinding((ConstraintLayout) rootView, container, dhLabel,
          dhValue, idiomText, jsLabel, jsValue, pyLabel, pyValue, wjLabel, wjValue);
    }
    // Example: a layout lacking py_text passes the first seven lookups, breaks with id set to
    // R.id.py_text, and the message ends with a name in package:id/entry form ending in
    // id/py_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
