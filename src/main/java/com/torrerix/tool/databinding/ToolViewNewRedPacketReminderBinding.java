/*
 * Binds the tool_view_new_red_packet_reminder layout: a ConstraintLayout root with four ImageView
 * and two TextView children found by id. Either inflate overload leads to bind. bind finds btn,
 * container, sound, teach, text1 and tip in that order and stops at the first one not found. The
 * holder's fields are final, so the lookups happen once per binding.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewNewRedPacketReminderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView btn;

  /**
   * Although named like a layout, this is looked up and cast as an ImageView; changing its element
   * type in the XML needs a matching change here and in bind.
   */
  @NonNull
  public final ImageView container;

  @NonNull
  public final ImageView sound;

  @NonNull
  public final ImageView teach;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView tip;

  private ToolViewNewRedPacketReminderBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView btn, @NonNull ImageView container, @NonNull ImageView sound,
      @NonNull ImageView teach, @NonNull TextView text1, @NonNull TextView tip) {
    this.rootView_ = rootView_;
    this.btn = btn;
    this.container = container;
    this.sound = sound;
    this.teach = teach;
    this.text1 = text1;
    this.tip = tip;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ToolViewNewRedPacketReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewNewRedPacketReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_view_new_red_packet_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewNewRedPacketReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn;
      ImageView btn = (ImageView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.container;
      // The cast is not checked when compiling: if the view with this id is not an ImageView, a
      // ClassCastException is thrown instead of the missing-id exception.
      ImageView container = (ImageView) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.sound;
      ImageView sound = (ImageView) rootView.findViewById(id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.teach;
      ImageView teach = (ImageView) rootView.findViewById(id);
      if (teach == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // All six lookups succeeded here. The argument order must match the constructor's, since
      // four arguments share the ImageView type and two the TextView type, and a swap would still
      // compile.
      return new ToolViewNewRedPacketReminderBinding((ConstraintLayout) rootView, btn, container,
          sound, teach, text1, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
