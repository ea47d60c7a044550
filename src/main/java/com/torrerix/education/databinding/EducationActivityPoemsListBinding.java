/*
 * Binds the three views of the education_activity_poems_list layout: a back image, a RecyclerView
 * for the poem list and a title. inflate inflates the layout and calls bind on the root. bind
 * returns an instance only when all three ids resolve, and otherwise throws with the missing id's
 * resource name.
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

public final class EducationActivityPoemsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView poemList;

  @NonNull
  public final TextView tvTitle;

  private EducationActivityPoemsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull RecyclerView poemList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.poemList = poemList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityPoemsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityPoemsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater hands back the layout root rather than the parent.
    View root = inflater.inflate(R.layout.education_activity_poems_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityPoemsListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      // The poemList field is bound from the rvPoems id.
      id = R.id.rvPoems;
      RecyclerView poemList = rootView.findViewById(id);
      if (poemList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A ClassCastException results if the root view is not a ConstraintLayout.
      return new EducationActivityPoemsListBinding((ConstraintLayout) rootView, backImage, poemList,
          tvTitle);
    }
    // id holds the first id that resolved to null and is reported through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
