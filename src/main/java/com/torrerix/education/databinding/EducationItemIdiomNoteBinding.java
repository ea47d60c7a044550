/*
 * Binds the education_item_idiom_note layout, whose RoundConstraintLayout root holds four included
 * sub-layouts plus a LinearLayout, a mask ImageView and a RoundImageView. For each include, bind
 * finds its root view by id and passes it to EducationIncludeIdiomBinding.bind. The nested
 * bindings are stored as firstIdiom to fourthIdiom, in idiom_1 to idiom_4 order. The other three
 * views are plain lookups, and the binding is built only after all seven ids resolve. inflate
 * creates the layout and routes through bind.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemIdiomNoteBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final EducationIncludeIdiomBinding firstIdiom;

  @NonNull
  public final EducationIncludeIdiomBinding secondIdiom;

  @NonNull
  public final EducationIncludeIdiomBinding thirdIdiom;

  @NonNull
  public final EducationIncludeIdiomBinding fourthIdiom;

  @NonNull
  public final LinearLayout idiomLayout1;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final RoundImageView ivSelect;

  private EducationItemIdiomNoteBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull EducationIncludeIdiomBinding idiom1,
      @NonNull EducationIncludeIdiomBinding idiom2, @NonNull EducationIncludeIdiomBinding idiom3,
      @NonNull EducationIncludeIdiomBinding idiom4, @NonNull LinearLayout idiomLayout1,
      @NonNull ImageView ivMask, @NonNull RoundImageView ivSelect) {
    this.rootView = rootView;
    this.firstIdiom = idiom1;
    this.secondIdiom = idiom2;
    this.thirdIdiom = idiom3;
    this.fourthIdiom = idiom4;
    this.idiomLayout1 = idiomLayout1;
    this.ivMask = ivMask;
    this.ivSelect = ivSelect;
  }

  @NonNull
  public static EducationItemIdiomNoteBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing view.
    int id;
    missingId: {
      // The view found under idiom_1 is the root of that include, and is what the nested bind
      // receives.
      View idiom1 = rootView.findViewById(id = R.id.idiom_1);
      if (idiom1 == null) {
        break missingId;
      }
      // Each include is bound as soon as it is found, before the next id is looked up. A failure
      // in that nested bind therefore surfaces before idiom_2 and the later views are checked.
      EducationIncludeIdiomBinding binding_idiom1 = EducationIncludeIdiomBinding.bind(idiom1);

      View idiom2 = rootView.findViewById(id = R.id.idiom_2);
      if (idiom2 == null) {
        break missingId;
      }
      EducationIncludeIdiomBinding binding_idiom2 = EducationIncludeIdiomBinding.bind(idiom2);

      View idiom3 = rootView.findViewById(id = R.id.idiom_3);
      if (idiom3 == null) {
        break missingId;
      }
      EducationIncludeIdiomBinding binding_idiom3 = EducationIncludeIdiomBinding.bind(idiom3);

      View idiom4 = rootView.findViewById(id = R.id.idiom_4);
      if (idiom4 == null) {
        break missingId;
      }
      EducationIncludeIdiomBinding binding_idiom4 = EducationIncludeIdiomBinding.bind(idiom4);

      // After the four includes, the remaining lookups follow the same pattern: set id, search,
      // and break on null.
      LinearLayout idiomLayout1 = rootView.findViewById(id = R.id.idiom_layout1);
      if (idiomLayout1 == null) {
        break missingId;
      }

      ImageView ivMask = rootView.findViewById(id = R.id.ivMask);
      if (ivMask == null) {
        break missingId;
      }

      // Assigning the result to RoundImageView casts the found view. A view of another type under
      // ivSelect throws ClassCastException instead of taking the missing-view path.
      RoundImageView ivSelect = rootView.findViewById(id = R.id.ivSelect);
      if (ivSelect == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups and the four nested binds succeed.
      return new EducationItemIdiomNoteBinding((RoundConstraintLayout) rootView, binding_idiom1,
          binding_idiom2, binding_idiom3, binding_idiom4, idiomLayout1, ivMask, ivSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first id that returned null.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static EducationItemIdiomNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemIdiomNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to parent only when requested. parent must
    // be non-null in that case.
    View root = inflater.inflate(R.layout.education_item_idiom_note, parent, false);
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
