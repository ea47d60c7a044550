/*
 * Holds typed references to the back, recycler and title views of the
 * education_activity_jixiang_red1 layout. inflate builds that layout and hands its root to bind.
 * bind looks the three views up by id in that order and returns a new holder only when all exist;
 * otherwise it throws with the first missing id's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityJixiangRed1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView title;

  private EducationActivityJixiangRed1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RecyclerView recycler, @NonNull TextView title) {
    this.root = rootView;
    this.back = back;
    this.recycler = recycler;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationActivityJixiangRed1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJixiangRed1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only afterwards, so bind receives the
    // layout's root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.education_activity_jixiang_red1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJixiangRed1Binding bind(@NonNull View rootView) {
    // Stops at the first view that is missing; id then holds its resource id.
    int id;
    // If recycler is absent, id holds R.id.recycler at the break, title is not looked up, and the
    // exception names recycler.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new EducationActivityJixiangRed1Binding((ConstraintLayout) rootView, back, recycler,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the result of CipherUtil2.decrypt with a name such as package:id/recycler,
    // and no holder is returned.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
