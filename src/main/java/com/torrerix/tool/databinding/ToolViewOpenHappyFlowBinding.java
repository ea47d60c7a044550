/*
 * Binds the tool_view_open_happy_flow layout, exposing a Banner from the com.youth.banner library,
 * two RoundTextViews and a TextView under a ConstraintLayout root. inflate creates the views and
 * bind finds banner, bg, check and title by id. bind throws on the first view that is absent, so
 * each holder it returns has all four set.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;
import com.youth.banner.Banner;

import unnamed.CipherUtil2;

public final class ToolViewOpenHappyFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Typed as the library's Banner class; any other view type at this id in the layout would make
   * the cast in bind throw.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final RoundTextView bg;

  @NonNull
  public final RoundTextView check;

  @NonNull
  public final TextView title;

  private ToolViewOpenHappyFlowBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Banner banner, @NonNull RoundTextView bg, @NonNull RoundTextView check,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.banner = banner;
    this.bg = bg;
    this.check = check;
    this.title = title;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ToolViewOpenHappyFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so layout params declared on the root
    // element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewOpenHappyFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_view_open_happy_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewOpenHappyFlowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = (Banner) rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bg;
      RoundTextView bg = (RoundTextView) rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.check;
      RoundTextView check = (RoundTextView) rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ToolViewOpenHappyFlowBinding((ConstraintLayout) rootView, banner, bg, check,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull contract; if banner and bg
    // exist but check does not, the message ends with the resource name of check.
    throw new NullPointerException(CipherUtil2.decode("").concat(missingId));
  }
}
