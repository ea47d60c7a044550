/*
 * Holds typed references to the views of the tool_activity_account_books_detail layout. inflate
 * builds the tree and hands it to bind, which finds six child views by id and keeps them in final
 * fields. A missing view ends binding with a NullPointerException naming the first id not found.
 * getRoot returns the root as a ConstraintLayout.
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

public final class ToolActivityAccountBooksDetailBinding implements ViewBinding {

  /**
   * bind casts the given root to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvBooksItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final RoundTextView tvAdd;

  /**
   * Private, so only bind creates instances, and only after all six views are found.
   */
  private ToolActivityAccountBooksDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView ivEmpty, @NonNull RecyclerView rvBooksItem,
      @NonNull TextView title, @NonNull ConstraintLayout toolbar, @NonNull RoundTextView tvAdd) {
    this.rootView = rootView;
    this.back = back;
    this.ivEmpty = ivEmpty;
    this.rvBooksItem = rvBooksItem;
    this.title = title;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityAccountBooksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityAccountBooksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated view; attachment to parent
    // happens below, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.tool_activity_account_books_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityAccountBooksDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The first failed lookup breaks out of this block with id still set. For example, if ivEmpty
    // is absent, id holds R.id.ivEmpty and only back has been found.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.rvBooksItem;
      RecyclerView rvBooksItem = rootView.findViewById(id);
      if (rvBooksItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic findViewById casts on assignment, so a view with this id that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdd;
      RoundTextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      return new ToolActivityAccountBooksDetailBinding((ConstraintLayout) rootView, back, ivEmpty,
          rvBooksItem, title, toolbar, tvAdd);
    }
    // Converts the id left by the failed lookup into its resource name, which is appended to the
    // decrypted message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
