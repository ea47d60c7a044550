/*
 * Binds the tool_dialog_happy_close_collect layout. inflate builds the view tree and passes its
 * root to bind, which resolves a TextView, an ImageView and a RecyclerView by id and keeps them
 * with the root in final fields. A missing id stops binding with a NullPointerException that names
 * it.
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

public final class ToolDialogHappyCloseCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView disText;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Reached only from bind once all three views exist; the dis view is stored as disText.
   */
  private ToolDialogHappyCloseCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dis, @NonNull ImageView emptyImage, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.disText = dis;
    this.emptyImage = emptyImage;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogHappyCloseCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogHappyCloseCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The manual addView below keeps the returned
    // root the layout's own root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tool_dialog_happy_close_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogHappyCloseCollectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order dis, emp, recycler. id always holds the id being looked up, so
    // after a break it names the first one missing.
    missingId: {
      id = R.id.dis;
      TextView dis = (TextView) rootView.findViewById(id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.emp;
      ImageView emptyImage = (ImageView) rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout; any other type
      // throws ClassCastException.
      return new ToolDialogHappyCloseCollectBinding((ConstraintLayout) rootView, dis, emptyImage,
          recycler);
    }
    // Reached only through a break, when id is the missing one; its resource name becomes the end
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
