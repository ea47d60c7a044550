/*
 * Gives typed access to the four child views of tool_activity_happy_story. inflate builds the
 * hierarchy and passes its root to bind. bind looks up add, back, emp and recycler in that order
 * and builds the binding once all four are found. Otherwise it throws a NullPointerException that
 * carries the resource name of the first missing id.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * 快乐故事页面
 */
public final class ToolActivityHappyStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recycler;

  private ToolActivityHappyStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull ImageView back, @NonNull ImageView emp, @NonNull RecyclerView recycler) {
    this.root = rootView;
    this.addImage = add;
    this.backImage = back;
    this.emptyImage = emp;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolActivityHappyStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityHappyStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout params from that
    // parent. Attaching, when requested, is done by the addView call next.
    View root = inflater.inflate(R.layout.tool_activity_happy_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityHappyStoryBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // The lookups run add, back, emp, recycler, and only the first missing one is reported. If
    // both emp and recycler are absent, the message names emp.
    missingId: {
      id = R.id.add;
      ImageView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emp = rootView.findViewById(id);
      if (emp == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type ends in a
      // ClassCastException instead of the missing-id error.
      return new ToolActivityHappyStoryBinding((ConstraintLayout) rootView, add, back, emp,
          recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
