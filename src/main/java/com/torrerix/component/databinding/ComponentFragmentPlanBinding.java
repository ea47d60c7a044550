/*
 * Binds the component_fragment_plan layout, a FrameLayout root holding five required views, one of
 * them a RecyclerView. inflate inflates the root, attaches it if asked, then hands it to bind.
 * bind looks up each view in a fixed order and builds the binding only once all five are found. If
 * a lookup fails, bind stops at that view and throws a NullPointerException whose message ends
 * with that view's resource name.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

import unnamed.CipherUtil2;

public final class ComponentFragmentPlanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View addButton;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View sortButton;

  private ComponentFragmentPlanBinding(@NonNull FrameLayout rootView, @NonNull View addButton,
      @NonNull ImageView backgroundImage, @NonNull View emptyView, @NonNull RecyclerView recyclerView,
      @NonNull View sortButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.backgroundImage = backgroundImage;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.sortButton = sortButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFragmentPlanBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the first missing view.
    // For example, if add_button is found but background_image is absent, the throw reports
    // background_image and the later views are never searched.
    int id;
    missingId: {
      id = R.id.add_button;
      View addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.background_image;
      ImageView backgroundImage = rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sort_button;
      View sortButton = rootView.findViewById(id);
      if (sortButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast needs the root to be a FrameLayout.
      return new ComponentFragmentPlanBinding((FrameLayout) rootView, addButton, backgroundImage, emptyView,
          recyclerView, sortButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is CipherUtil2.decrypt's result with the resource name appended. The exception
    // type is NullPointerException whatever that call returns.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static ComponentFragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the view is attached by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
