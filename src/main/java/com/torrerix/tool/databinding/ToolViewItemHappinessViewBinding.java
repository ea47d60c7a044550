/*
 * Holds typed references to the close, layout, plan and title views of the
 * tool_view_item_happiness_view layout, whose root is a RoundConstraintLayout. Inflation goes
 * through bind, which checks the four ids in a fixed order and stops at the first view that is
 * absent. The returned binding keeps the root and children in final fields set once by the private
 * constructor.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolViewItemHappinessViewBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundTextView plan;

  @NonNull
  public final TextView title;

  private ToolViewItemHappinessViewBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView close, @NonNull RoundConstraintLayout layout,
      @NonNull RoundTextView plan, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.layout = layout;
    this.plan = plan;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewItemHappinessViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no container-specific layout parameters are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewItemHappinessViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below rather than by the inflater; parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tool_view_item_happiness_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewItemHappinessViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that was not found,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.plan;
      RoundTextView plan = rootView.findViewById(id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to RoundConstraintLayout, so a tree with a different root type fails here
      // even after all four lookups succeed.
      return new ToolViewItemHappinessViewBinding((RoundConstraintLayout) rootView, close, layout,
          plan, title);
    }
    // getResourceName maps the missing id back to its resource name, which is appended to the
    // decrypt result to form the exception message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(resourceName));
  }
}
