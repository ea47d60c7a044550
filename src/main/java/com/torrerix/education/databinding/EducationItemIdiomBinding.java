/*
 * Binds the education_item_idiom layout, a RoundConstraintLayout root holding three TextViews
 * found under the itemIdiom_explain, itemIdiom_title and itemIdiom_tv ids. The inflate overloads
 * create the views and delegate to bind. bind resolves the three ids in that order and builds the
 * binding only when all of them exist.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemIdiomBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView idiomExplain;

  @NonNull
  public final TextView idiomTitle;

  @NonNull
  public final TextView idiomTv;

  private EducationItemIdiomBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView idiomExplain, @NonNull TextView idiomTitle, @NonNull TextView idiomTv) {
    this.rootView = rootView;
    this.idiomExplain = idiomExplain;
    this.idiomTitle = idiomTitle;
    this.idiomTv = idiomTv;
  }

  @NonNull
  public static EducationItemIdiomBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing view.
    int id;
    missingId: {
      // Assigning inside the call records which id is being searched, so the exception below can
      // name it.
      TextView itemIdiomExplain = rootView.findViewById(id = R.id.itemIdiom_explain);
      if (itemIdiomExplain == null) {
        break missingId;
      }

      TextView itemIdiomTitle = rootView.findViewById(id = R.id.itemIdiom_title);
      if (itemIdiomTitle == null) {
        break missingId;
      }

      TextView itemIdiomTv = rootView.findViewById(id = R.id.itemIdiom_tv);
      if (itemIdiomTv == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root of the wrong type that
      // has every child therefore fails here with ClassCastException.
      return new EducationItemIdiomBinding((RoundConstraintLayout) rootView, itemIdiomExplain,
          itemIdiomTitle, itemIdiomTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName converts the recorded id into its resource name, which is appended to form
    // the exception message.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static EducationItemIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, and needs a non-null
    // parent when it is true.
    View root = inflater.inflate(R.layout.education_item_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }
}
