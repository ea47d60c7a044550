/*
 * Binds the tool_dialog_happy_photo_add layout, which holds an EditText, an ImageView, two
 * TextViews, a RoundCircleView and a RoundTextView. inflate turns the layout into a view tree and
 * hands the root to bind. bind looks up the six views by id in a fixed order and stores them with
 * the root in final fields, throwing a NullPointerException that names the first absent id.
 */
package com.torrerix.tool.databinding;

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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogHappyPhotoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final RoundCircleView cancelBg;

  @NonNull
  public final RoundTextView certainButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter names follow the layout ids (cancel, close, name_et, title) while the fields use
   * longer names. bind is the only caller, so every field is non-null.
   */
  private ToolDialogHappyPhotoAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancel, @NonNull RoundCircleView cancelBg,
      @NonNull RoundTextView certainButton, @NonNull ImageView close, @NonNull EditText nameEt,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelText = cancel;
    this.cancelBg = cancelBg;
    this.certainButton = certainButton;
    this.closeIcon = close;
    this.nameEdit = nameEt;
    this.titleText = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogHappyPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogHappyPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the return value is the layout root. When attachToParent is
    // true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.tool_dialog_happy_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogHappyPhotoAddBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cancel, cancel_bg, certain, close, name_et, title. If only name_et
    // is absent, the first four succeed, id is R.id.name_et when the block breaks, and title is
    // never looked up.
    missingId: {
      id = R.id.cancel;
      TextView cancel = (TextView) rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_bg;
      RoundCircleView cancelBg = (RoundCircleView) rootView.findViewById(id);
      if (cancelBg == null) {
        break missingId;
      }

      id = R.id.certain;
      RoundTextView certainButton = (RoundTextView) rootView.findViewById(id);
      if (certainButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.name_et;
      // A view with id name_et that is not an EditText throws ClassCastException here instead of
      // reaching the missing-id path.
      EditText nameEt = (EditText) rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ToolDialogHappyPhotoAddBinding((ConstraintLayout) rootView, cancel, cancelBg,
          certainButton, close, nameEt, title);
    }
    // Converts the failing numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
