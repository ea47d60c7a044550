/*
 * Wraps the idiom-trains list item layout, binding its idiom text view and exposing the root
 * ConstraintLayout both through getRoot() and as the public root field. inflate inflates without
 * attaching, attaches when asked, and then defers to bind. bind throws a NullPointerException
 * naming R.id.idiom if that view is absent.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EduactionItemIdiomTrainsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView idiom;

  /**
   * This refers to the same object as rootView. It is not looked up by id, so it can never be the
   * view reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  private EduactionItemIdiomTrainsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView idiom, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.idiom = idiom;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EduactionItemIdiomTrainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EduactionItemIdiomTrainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.eduaction_item_idiom_trains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EduactionItemIdiomTrainsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.idiom;
      TextView idiom = rootView.findViewById(id);
      if (idiom == null) {
        break missingId;
      }

      // The root comes from rootView itself rather than from findViewById, so idiom is the only
      // lookup that can fail.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new EduactionItemIdiomTrainsBinding((ConstraintLayout) rootView, idiom, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // At this point id can only be R.id.idiom, because that is the single lookup that breaks out
    // of the block.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
