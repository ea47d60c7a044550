/*
 * Gives typed access to the views of the tool_item_open_happy_task layout: a nested container, the
 * del icon, a level text and the taskName text. inflate builds the view tree and passes its root
 * to bind, which resolves all four ids before constructing the binding, so each public field is
 * non-null once an instance exists. container is itself a ConstraintLayout, but it is distinct
 * from the root returned by getRoot.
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

public final class ToolItemOpenHappyTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView level;

  @NonNull
  public final RoundTextView taskName;

  /**
   * The view found under R.id.del is stored as deleteIcon.
   */
  private ToolItemOpenHappyTaskBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView del, @NonNull TextView level,
      @NonNull RoundTextView taskName) {
    this.rootView = rootView;
    this.container = container;
    this.deleteIcon = del;
    this.level = level;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemOpenHappyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemOpenHappyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root rather than the parent, which bind relies
    // on. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.tool_item_open_happy_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemOpenHappyTaskBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order container, del, level, taskName, and id tracks the current one, so
    // the exception reports the first view that findViewById could not find under rootView.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = (ConstraintLayout) rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = (ImageView) rootView.findViewById(id);
      if (del == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = (TextView) rootView.findViewById(id);
      if (level == null) {
        break missingId;
      }

      id = R.id.taskName;
      RoundTextView taskName = (RoundTextView) rootView.findViewById(id);
      if (taskName == null) {
        break missingId;
      }

      return new ToolItemOpenHappyTaskBinding((ConstraintLayout) rootView, container, del, level,
          taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
