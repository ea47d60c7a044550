/*
 * Holds typed references to the four child views of the tool_view_img_select layout. Either
 * inflate overload builds the view tree and passes its root to bind, which looks up each child by
 * id and either returns a fully populated binding or throws on the first id it cannot find. Every
 * reference is final and set once in the private constructor, so a binding never changes after it
 * is built.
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

public final class ToolViewImgSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private ToolViewImgSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView add,
      @NonNull ImageView emptyView, @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.emptyView = emptyView;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolViewImgSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolViewImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; a non-null parent still supplies the root's
    // layout parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.tool_view_img_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolViewImgSelectBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so after any break it names exactly the view that was
    // missing, not the first or last in the list.
    missingId: {
      id = R.id.add;
      TextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even when all four children are found.
      return new ToolViewImgSelectBinding((ConstraintLayout) rootView, add, emptyView, recycler,
          title);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(resourceName));
  }
}
