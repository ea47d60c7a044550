/*
 * Binds the tool_dialog_happy_read_puzzle_pack layout. inflate builds the view tree, and bind
 * resolves a RoundConstraintLayout, an ImageView and a RecyclerView by id, storing them with the
 * root in final fields. Any id that is not found ends binding with a NullPointerException naming
 * that id.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolDialogHappyReadPuzzlePackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here the container id resolves to a RoundConstraintLayout. Other layouts use the same id for
   * other view types, so the cast in each bind depends on its own layout.
   */
  @NonNull
  public final RoundConstraintLayout container;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView recycler;

  private ToolDialogHappyReadPuzzlePackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout container, @NonNull ImageView emptyImage,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.container = container;
    this.emptyImage = emptyImage;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolDialogHappyReadPuzzlePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolDialogHappyReadPuzzlePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root. The parent still supplies
    // layout params, and the root is attached below only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.tool_dialog_happy_read_puzzle_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolDialogHappyReadPuzzlePackBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so after a break it is the first of container, emp and
    // recycler that is absent.
    missingId: {
      id = R.id.container;
      RoundConstraintLayout container = (RoundConstraintLayout) rootView.findViewById(id);
      if (container == null) {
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

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new ToolDialogHappyReadPuzzlePackBinding((ConstraintLayout) rootView, container,
          emptyImage, recycler);
    }
    // Only reached through a break; getResourceName gives the id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
