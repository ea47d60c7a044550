/*
 * Binds the saying item layout, whose only child reached by id is a RoundTextView under item_tv.
 * Both inflate overloads end in bind, which either returns a binding with that view and the root
 * or throws NullPointerException naming item_tv.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemSayingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The RoundTextView found under R.id.item_tv.
   */
  @NonNull
  public final RoundTextView itemTv;

  private EducationItemSayingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView itemTv) {
    this.root = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationItemSayingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemSayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the item root as the view passed to bind, and the parent
    // supplies only layout params.
    View root = inflater.inflate(R.layout.education_item_saying, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemSayingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.item_tv;
      RoundTextView itemTv = rootView.findViewById(id);
      if (itemTv == null) {
        break missingId;
      }

      // Built only after item_tv is found. The root must be a ConstraintLayout for the cast to
      // pass.
      return new EducationItemSayingBinding((ConstraintLayout) rootView, itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
