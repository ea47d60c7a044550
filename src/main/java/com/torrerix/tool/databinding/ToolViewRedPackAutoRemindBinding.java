/*
 * Binds the six child views of the tool_view_red_pack_auto_remind layout to typed fields: one
 * RoundTextView, three TextViews and two ImageViews. Inflation always goes through bind. bind
 * checks btn_start, close_tv, iv_state, statement, top_title and tv_state in that order, and
 * builds the binding only after all six resolve. The first id not found skips the rest and is
 * named in the thrown NullPointerException.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * Every field is final and assigned once from bind's lookups. The references therefore stay tied
 * to the views under the root that was passed to bind.
 */
public final class ToolViewRedPackAutoRemindBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnStart;

  @NonNull
  public final TextView closeTv;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView statement;

  @NonNull
  public final ImageView topTitle;

  @NonNull
  public final TextView tvState;

  private ToolViewRedPackAutoRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnStart, @NonNull TextView closeTv, @NonNull ImageView ivState,
      @NonNull TextView statement, @NonNull ImageView topTitle, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.closeTv = closeTv;
    this.ivState = ivState;
    this.statement = statement;
    this.topTitle = topTitle;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewRedPackAutoRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewRedPackAutoRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflated root its layout params, but attaching is left to the next
    // step. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tool_view_red_pack_auto_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewRedPackAutoRemindBinding bind(@NonNull View rootView) {
    int id;
    // The ids use underscores while the fields use camel case, so each lookup pairs an id with its
    // field, such as close_tv with closeTv. On any break, id holds the failing id.
    missingId: {
      id = R.id.btn_start;
      RoundTextView btnStart = (RoundTextView) rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.close_tv;
      TextView closeTv = (TextView) rootView.findViewById(id);
      if (closeTv == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = (ImageView) rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.statement;
      TextView statement = (TextView) rootView.findViewById(id);
      if (statement == null) {
        break missingId;
      }

      id = R.id.top_title;
      ImageView topTitle = (ImageView) rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = (TextView) rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // All six views were found, so the root is cast to ConstraintLayout and stored alongside
      // them. A different root type throws ClassCastException here.
      return new ToolViewRedPackAutoRemindBinding((ConstraintLayout) rootView, btnStart, closeTv,
          ivState, statement, topTitle, tvState);
    }
    // Converts the numeric id of the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
