/*
 * Holds typed references to the views of the poem item layout: a background image, a done tip
 * image, author and name text views, and the root. Either inflate overload hands the new root to
 * bind. bind looks each child up by id and throws NullPointerException naming the first one that
 * is absent. The root is stored twice, as root and as poemsRoot, so both fields point to the same
 * ConstraintLayout.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemPoemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView doneTip;

  /**
   * Same object as root, because bind assigns the root view itself here rather than a child found
   * by id.
   */
  @NonNull
  public final ConstraintLayout poemsRoot;

  @NonNull
  public final TextView poemAuthor;

  @NonNull
  public final TextView poemName;

  private EducationItemPoemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView background, @NonNull ImageView doneTip,
      @NonNull ConstraintLayout poemsRoot, @NonNull TextView poemAuthor,
      @NonNull TextView poemName) {
    this.root = rootView;
    this.background = background;
    this.doneTip = doneTip;
    this.poemsRoot = poemsRoot;
    this.poemAuthor = poemAuthor;
    this.poemName = poemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationItemPoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens below, so bind gets the
    // item's own root rather than the parent that an attached inflate would return.
    View root = inflater.inflate(R.layout.education_item_poem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemPoemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in the order background, done tip, author, name, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivDoneTip;
      ImageView ivDoneTip = rootView.findViewById(id);
      if (ivDoneTip == null) {
        break missingId;
      }

      // This cast runs before the two text lookups. A root that is not a ConstraintLayout
      // therefore throws ClassCastException even if those text views are also missing.
      ConstraintLayout poemsRoot = (ConstraintLayout) rootView;

      id = R.id.tvPoemAuthor;
      TextView tvPoemAuthor = rootView.findViewById(id);
      if (tvPoemAuthor == null) {
        break missingId;
      }

      id = R.id.tvPoemName;
      TextView tvPoemName = rootView.findViewById(id);
      if (tvPoemName == null) {
        break missingId;
      }

      return new EducationItemPoemBinding((ConstraintLayout) rootView, ivBg, ivDoneTip, poemsRoot,
          tvPoemAuthor, tvPoemName);
    }
    // For example, if tvPoemAuthor is absent, id still holds R.id.tvPoemAuthor and that resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
