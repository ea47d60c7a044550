/*
 * Binds the tool_view_wedding_card_tab_view layout: inflate builds the tree from that layout and
 * passes its root to bind, which finds the indicator and label views by id and hands them to the
 * private constructor with the root cast to LinearLayout.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewWeddingCardTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundCircleView indicator;

  @NonNull
  public final TextView label;

  private ToolViewWeddingCardTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCircleView indicator, @NonNull TextView label) {
    this.root = rootView;
    this.indicator = indicator;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolViewWeddingCardTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewWeddingCardTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters and never attaches the root; attachment
    // is done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_view_wedding_card_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewWeddingCardTabViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A null lookup breaks to the throw with id left at the failed id; if indicator is missing,
    // label is never looked up and indicator's resource name is reported.
    missingId: {
      id = R.id.indicator;
      RoundCircleView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new ToolViewWeddingCardTabViewBinding((LinearLayout) rootView, indicator, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
