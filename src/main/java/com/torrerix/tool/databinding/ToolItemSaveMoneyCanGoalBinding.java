/*
 * Binds the tool_item_save_money_can_goal layout, the largest of these items. Under a
 * ConstraintLayout root it holds a RoundTextView button, a name TextView, a nested
 * RoundConstraintLayout, a HorizontalProgressView and three numbered TextViews. inflate creates
 * the hierarchy and passes its root to bind. bind checks seven ids one after another and hands all
 * of them to the private constructor, so a binding never exists with only some views present.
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

import com.torrerix.component.view.HorizontalProgressView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.StringDecoder;

public final class ToolItemSaveMoneyCanGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView goalButton;

  @NonNull
  public final TextView goalName;

  /**
   * This is a RoundConstraintLayout inside the item, separate from rootView, which is a plain
   * ConstraintLayout. Its own children are not exposed by this binding.
   */
  @NonNull
  public final RoundConstraintLayout goalShow;

  @NonNull
  public final HorizontalProgressView progressView;

  /**
   * textView1, textView2 and textView3 come from text1, text2 and text3 in that order.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private ToolItemSaveMoneyCanGoalBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView goalButton, @NonNull TextView goalName,
      @NonNull RoundConstraintLayout goalShow, @NonNull HorizontalProgressView progressView,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.goalButton = goalButton;
    this.goalName = goalName;
    this.goalShow = goalShow;
    this.progressView = progressView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemSaveMoneyCanGoalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Seven lookups run in order, and the first missing one ends the block. For example, if
    // progress and text2 are both absent, the error names progress because it is checked earlier.
    missingId: {
      // The id names mix styles: goalBtn and goalShow against goal_name. Each must match the
      // layout exactly, since the R constants are generated from those names.
      id = R.id.goalBtn;
      RoundTextView goalButton = rootView.findViewById(id);
      if (goalButton == null) {
        break missingId;
      }

      id = R.id.goal_name;
      TextView goalName = rootView.findViewById(id);
      if (goalName == null) {
        break missingId;
      }

      id = R.id.goalShow;
      RoundConstraintLayout goalShow = rootView.findViewById(id);
      if (goalShow == null) {
        break missingId;
      }

      id = R.id.progress;
      HorizontalProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // At this point every lookup has succeeded. The cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ToolItemSaveMoneyCanGoalBinding((ConstraintLayout) rootView, goalButton, goalName,
          goalShow, progressView, textView1, textView2, textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of the failed id, so it points to the layout
    // entry, such as id/text3.
    throw new NullPointerException(StringDecoder.decrypt("")
            .concat(missingId));
  }

  @NonNull
  public static ToolItemSaveMoneyCanGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemSaveMoneyCanGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and is attached afterwards if asked. This way bind
    // always receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.tool_item_save_money_can_goal, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, because addView is called without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }
}
