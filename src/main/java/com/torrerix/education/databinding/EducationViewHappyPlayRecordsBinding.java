/*
 * Binds the education_view_happy_play_records layout, a ConstraintLayout holding a RecyclerView
 * and a TextView, into a holder with final fields. Inflating goes through bind, which finds both
 * children by id and builds the holder, or throws naming whichever id is absent.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewHappyPlayRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tip;

  private EducationViewHappyPlayRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView tip) {
    this.root = rootView;
    this.recycler = recycler;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationViewHappyPlayRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewHappyPlayRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the returned view is the layout root. It is attached to the
    // parent afterwards only when requested.
    View root = inflater.inflate(R.layout.education_view_happy_play_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewHappyPlayRecordsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order is recycler, then tip. If both are missing, only R.id.recycler is
      // reported, since the block exits at the first failure.
      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = (TextView) rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before any type mismatch on the
      // root.
      return new EducationViewHappyPlayRecordsBinding((ConstraintLayout) rootView, recycler, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName supplies the readable package:type/name form of the id, appended to the
    // CipherUtil2.decrypt result to form the exception text.
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
