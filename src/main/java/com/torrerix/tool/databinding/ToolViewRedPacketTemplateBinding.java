/*
 * Inflates the tool_view_red_packet_template layout and binds ten child views: two
 * ConstraintLayouts, two RecyclerViews, several TextViews, an ImageView and a RoundTextView. The
 * inflate overloads inflate without attaching, optionally add the root to a parent, and hand it to
 * bind. bind looks up each id in field order and throws NullPointerException with the resource
 * name of the first id that is missing. It passes the views to the private constructor only when
 * every lookup has succeeded.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewRedPacketTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout boLayout;

  @NonNull
  public final TextView moreFirst;

  @NonNull
  public final TextView moreSecond;

  @NonNull
  public final ImageView nullIv;

  @NonNull
  public final RoundTextView play;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewSecond;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSecond;

  @NonNull
  public final ConstraintLayout topLayout;

  /**
   * The parameters more, more2, recyclerview2 and title2 are stored as moreFirst, moreSecond,
   * recyclerviewSecond and titleSecond, so the argument order in bind decides which view each
   * field holds.
   */
  private ToolViewRedPacketTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boLayout, @NonNull TextView more, @NonNull TextView more2,
      @NonNull ImageView nullIv, @NonNull RoundTextView play, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerview2, @NonNull TextView title,
      @NonNull TextView title2, @NonNull ConstraintLayout topLayout) {
    this.rootView = rootView;
    this.boLayout = boLayout;
    this.moreFirst = more;
    this.moreSecond = more2;
    this.nullIv = nullIv;
    this.play = play;
    this.recyclerview = recyclerview;
    this.recyclerviewSecond = recyclerview2;
    this.title = title;
    this.titleSecond = title2;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewRedPacketTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewRedPacketTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching is done separately below,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tool_view_red_packet_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewRedPacketTemplateBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first view that was not found.
    int id;
    missingId: {
      id = R.id.bo_layout;
      ConstraintLayout boLayout = rootView.findViewById(id);
      if (boLayout == null) {
        break missingId;
      }

      // The ids more and more2 fill moreFirst and moreSecond; swapping these lookups would swap
      // the two fields.
      id = R.id.more;
      TextView moreFirst = rootView.findViewById(id);
      if (moreFirst == null) {
        break missingId;
      }

      id = R.id.more2;
      TextView moreSecond = rootView.findViewById(id);
      if (moreSecond == null) {
        break missingId;
      }

      id = R.id.null_iv;
      ImageView nullIv = rootView.findViewById(id);
      if (nullIv == null) {
        break missingId;
      }

      id = R.id.play;
      RoundTextView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview2;
      RecyclerView recyclerviewSecond = rootView.findViewById(id);
      if (recyclerviewSecond == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView titleSecond = rootView.findViewById(id);
      if (titleSecond == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the id names, so moreFirst goes to
      // the parameter more.
      return new ToolViewRedPacketTemplateBinding((ConstraintLayout) rootView, boLayout, moreFirst,
          moreSecond, nullIv, play, recyclerview, recyclerviewSecond, title, titleSecond,
          topLayout);
    }
    // Reached only through a break; the message ends with the full resource name of the id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
