/*
 * Binds the red packet reminder teaching layout and exposes its back image and its WebView as
 * fields. The inflate overloads inflate the layout and hand the root to bind. bind looks up both
 * children by id and throws a NullPointerException carrying the resource name of the first one
 * that is absent.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityNewRedPacketReminderTeachBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final WebView web;

  private ToolActivityNewRedPacketReminderTeachBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull WebView web) {
    this.rootView = rootView;
    this.back = back;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityNewRedPacketReminderTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityNewRedPacketReminderTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the result is its own root rather than the
    // parent. The manual addView that follows requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tool_activity_new_red_packet_reminder_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityNewRedPacketReminderTeachBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back first, then web, and the block is left as soon as one returns null. id
    // therefore still names the missing child when the exception is built below.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown.
      return new ToolActivityNewRedPacketReminderTeachBinding((ConstraintLayout) rootView, back,
          web);
    }
    // getResourceName turns the numeric id into its package-qualified name, which becomes the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
