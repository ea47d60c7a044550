/*
 * Binds the tool_activity_wedding_card_category layout to typed fields. The inflate overloads
 * create the layout and pass its root to bind. bind looks up four children (back, emptyView,
 * recycleView, title) and takes mainLayout straight from the root. If any lookup returns null, it
 * throws a NullPointerException naming that id; otherwise it builds the binding.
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

import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityWeddingCardCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView emptyView;

  /**
   * Holds the same object as rootView, so mainLayout and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView titleView;

  private ToolActivityWeddingCardCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView emptyView,
      @NonNull ConstraintLayout mainLayout, @NonNull RecyclerView recycleView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emptyView = emptyView;
    this.mainLayout = mainLayout;
    this.recycleView = recycleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityWeddingCardCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned view tree is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityWeddingCardCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root rather than the parent, which is
    // what bind expects. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.tool_activity_wedding_card_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityWeddingCardCategoryBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Only four ids are looked up. mainLayout needs no lookup, so it can never be the id reported
    // as missing.
    missingId: {
      id = R.id.back;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = (TextView) rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The root view itself is the "main" layout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Since mainLayout takes no id, id moves straight from R.id.emptyView to R.id.recycleView
      // here.
      id = R.id.recycleView;
      RecyclerView recycleView = (RecyclerView) rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // mainLayout and the first argument are the same cast root, so both fields reference one
      // ConstraintLayout.
      return new ToolActivityWeddingCardCategoryBinding((ConstraintLayout) rootView, backButton,
          emptyView, mainLayout, recycleView, titleView);
    }
    // For example, if title is missing, the three lookups before it succeed, and getResourceName
    // names title.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string CipherUtil2.decrypt returns, followed by the resource name.
    throw new NullPointerException(CipherUtil2.decrypt("")
.concat(missingId));
  }
}
