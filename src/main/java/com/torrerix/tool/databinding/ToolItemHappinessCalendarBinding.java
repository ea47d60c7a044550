/*
 * Gives typed access to the views of the tool_item_happiness_calendar layout: a ConstraintLayout
 * root holding two RoundCircleView children and one TextView. An instance comes either from
 * inflate, which builds the view tree from the layout resource and then hands it to bind, or from
 * bind called directly on a tree that is already inflated. bind resolves each child once, so
 * callers afterwards read the public fields without searching the tree again.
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

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemHappinessCalendarBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot, which returns the ConstraintLayout type rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleView bgView;

  @NonNull
  public final TextView label;

  @NonNull
  public final RoundCircleView strokeView;

  private ToolItemHappinessCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleView bgView, @NonNull TextView label,
      @NonNull RoundCircleView strokeView) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.label = label;
    this.strokeView = strokeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemHappinessCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout_ attributes
    // against, so the returned root carries no layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemHappinessCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout params;
    // attaching is done by addView below, which requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.tool_item_happiness_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemHappinessCalendarBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves this block with id still naming the child that was not found: if bgView
    // exists but label does not, id is R.id.label when control reaches the lookup after the block.
    missingId: {
      id = R.id.bgView;
      RoundCircleView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.strokeView;
      RoundCircleView strokeView = rootView.findViewById(id);
      if (strokeView == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed in is not a ConstraintLayout, even when all
      // three children were found.
      return new ToolItemHappinessCalendarBinding((ConstraintLayout) rootView, bgView, label,
          strokeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
