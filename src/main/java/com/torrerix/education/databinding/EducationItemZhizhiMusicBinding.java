/*
 * Binds a music list item made of a rounded text container, an image and a nested RecyclerView.
 * The inflate overloads load the layout and call bind. bind finds container, img and recycler in
 * sequence and returns a binding only when all three exist. The adapter and layout manager of the
 * RecyclerView are left to the caller, because this class only holds references.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

/**
 * View binding for the {@code education_item_zhizhi_music} layout.
 */
public final class EducationItemZhizhiMusicBinding implements ViewBinding {

  /**
  * Root view
  */
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
  * container
  */
  @NonNull
  public final RoundTextView container;
  /**
  * img
  */
  @NonNull
  public final ImageView image;
  /**
  * recycler
  */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from bind with views that are already verified, and it stores the recycler
   * argument as recyclerView.
   */
  private EducationItemZhizhiMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull ImageView img,
      @NonNull RecyclerView recycler) {
    this.rootLayout = rootView;
    this.container = container;
    this.image = img;
    this.recyclerView = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Binds the child views; throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static EducationItemZhizhiMusicBinding bind(@NonNull View rootView) {
    RoundTextView containerView;
    ImageView imgView;
    RecyclerView recyclerView;
    // rootId tracks the id being resolved, so the error path can report exactly which child was
    // absent.
    int rootId = R.id.container;
    // Each null lookup breaks out of the block. Falling through to the return means all three were
    // found.
    missingId: {
      containerView = rootView.findViewById(rootId);
      if (containerView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.img;
      imgView = rootView.findViewById(rootId);
      if (imgView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.recycler;
      recyclerView = rootView.findViewById(rootId);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new EducationItemZhizhiMusicBinding((ConstraintLayout) rootView, containerView, imgView,
          recyclerView);
    }
    // Example: container and img are found but recycler is missing, so rootId equals R.id.recycler
    // and its package:type/entry name completes the message.
    String missingId = rootView.getResources().getResourceName(rootId);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static EducationItemZhizhiMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attach false gives the root correct layout params without adding
    // it yet.
    View root = inflater.inflate(R.layout.education_item_zhizhi_music, parent, false);
    // addView needs a non-null parent, so attachToParent true must come with one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
