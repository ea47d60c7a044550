/*
 * Gives typed access to the root and five child views of a dialog layout: a close image, a
 * RoundConstraintLayout, two RoundTextView buttons and a title. inflate builds the tree and calls
 * bind. bind finds each child by id and fails with a NullPointerException naming the first one it
 * cannot find.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.CipherUtil2;

public final class CommonSdkBaseDialogIsShowVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 关闭按钮
   */
  @NonNull
  public final ImageView closeImage;

  /**
   * Found by the id layout; the field name differs from the id, so search for R.id.layout when
   * tracing it in the layout file.
   */
  @NonNull
  public final RoundConstraintLayout roundLayout;

  /**
   * 否
   */
  @NonNull
  public final RoundTextView noButton;

  /**
   * 标题
   */
  @NonNull
  public final TextView titleText;

  /**
   * 是
   */
  @NonNull
  public final RoundTextView yesButton;

  /**
   * Parameter names follow the short ids close, layout, no, title and yes, while the fields have
   * longer names. The argument order in bind must match this list.
   */
  private CommonSdkBaseDialogIsShowVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull RoundConstraintLayout layout,
      @NonNull RoundTextView no, @NonNull TextView title,
      @NonNull RoundTextView yes) {
    this.rootView = rootView;
    this.closeImage = close;
    this.roundLayout = layout;
    this.noButton = no;
    this.titleText = title;
    this.yesButton = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkBaseDialogIsShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkBaseDialogIsShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, so bind
    // receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.common_sdk_base_dialog_is_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkBaseDialogIsShowVideoBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id.
    int id;
    missingId: {
      id = R.id.close;
      ImageView closeImage = rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout roundLayout = rootView.findViewById(id);
      if (roundLayout == null) {
        break missingId;
      }

      // no and yes are looked up separately, so a layout that has yes but not no fails here,
      // before yes is checked.
      id = R.id.no;
      RoundTextView noButton = rootView.findViewById(id);
      if (noButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yes;
      RoundTextView yesButton = rootView.findViewById(id);
      if (yesButton == null) {
        break missingId;
      }

      return new CommonSdkBaseDialogIsShowVideoBinding((ConstraintLayout) rootView, closeImage,
          roundLayout, noButton, titleText, yesButton);
    }
    // Converts the id of the failed lookup into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
