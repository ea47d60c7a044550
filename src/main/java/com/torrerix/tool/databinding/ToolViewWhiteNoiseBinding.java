/*
 * Binds the tool_view_white_noise layout to typed fields: inflate builds the tree from that layout
 * and passes its root to bind, which looks up eight child views by id and passes them with the
 * root to the private constructor. Field names differ from the layout ids they come from, for
 * example playButton from btn_play and recyclerView from rcy_view, so searching the layout for a
 * field name will not find it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.CircleProgressView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewWhiteNoiseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView resetButton;

  @NonNull
  public final ImageView settingButton;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final RoundConstraintLayout playView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView timeTextView;

  /**
   * Parameters follow the layout id names, btnPlay through tvTimeText, and are stored in the
   * renamed fields in the same order they are passed.
   */
  private ToolViewWhiteNoiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlay, @NonNull ImageView btnReset,
      @NonNull ImageView btnSetting, @NonNull CircleProgressView circleProgress,
      @NonNull RoundConstraintLayout playView, @NonNull RecyclerView rcyView,
      @NonNull TextView tvTime, @NonNull TextView tvTimeText) {
    this.root = rootView;
    this.playButton = btnPlay;
    this.resetButton = btnReset;
    this.settingButton = btnSetting;
    this.circleProgress = circleProgress;
    this.playView = playView;
    this.recyclerView = rcyView;
    this.timeView = tvTime;
    this.timeTextView = tvTimeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolViewWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWhiteNoiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which uses parent only for layout
    // parameters; the attach happens in addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tool_view_white_noise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewWhiteNoiseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Lookups run in the order btn_play, btn_reset, btn_setting, circle_progress, play_view,
    // rcy_view, tv_time, tv_time_text; the first null one breaks to the throw with id still naming
    // it, so later views are not checked.
    missingId: {
      id = R.id.btn_play;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      ImageView resetButton = rootView.findViewById(id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      ImageView settingButton = rootView.findViewById(id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      CircleProgressView circleProgress = rootView.findViewById(id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.play_view;
      RoundConstraintLayout playView = rootView.findViewById(id);
      if (playView == null) {
        break missingId;
      }

      id = R.id.rcy_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeView = rootView.findViewById(id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView timeTextView = rootView.findViewById(id);
      if (timeTextView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; rootView is cast to ConstraintLayout, so a
      // root of another type throws ClassCastException here.
      return new ToolViewWhiteNoiseBinding((ConstraintLayout) rootView, playButton, resetButton,
          settingButton, circleProgress, playView, recyclerView, timeView, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with only tv_time_text missing, id is R.id.tv_time_text at the break and the
    // message ends with its full resource name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
