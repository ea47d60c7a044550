/*
 * Gives typed access to the education_view_step_music_study layout: seven direct views plus five
 * included item layouts, each wrapped in its own EducationItemMusicKnowledegeBinding. inflate
 * builds the layout, attaches it if asked, and then calls bind. bind resolves every id in a fixed
 * order and wraps each included root as soon as it is found. The private constructor runs only
 * when all twelve lookups succeed, so no field of a returned binding is null; otherwise bind
 * throws with the name of the missing id.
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

public final class EducationViewStepMusicStudyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView container1;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final TextView more;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textView89;

  @NonNull
  public final TextView textView90;

  @NonNull
  public final EducationItemMusicKnowledegeBinding knowledgeItem1;

  @NonNull
  public final EducationItemMusicKnowledegeBinding knowledgeItem2;

  @NonNull
  public final EducationItemMusicKnowledegeBinding knowledgeItem3;

  @NonNull
  public final EducationItemMusicKnowledegeBinding knowledgeItem4;

  @NonNull
  public final EducationItemMusicKnowledegeBinding knowledgeItem5;

  /**
   * The arguments must arrive in the same order as in bind; the five nested bindings share one
   * type, so mixing them up would still compile.
   */
  private EducationViewStepMusicStudyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView container1, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull TextView more, @NonNull RecyclerView recycler, @NonNull TextView textView89,
      @NonNull TextView textView90,
      @NonNull EducationItemMusicKnowledegeBinding knowledgeItem1,
      @NonNull EducationItemMusicKnowledegeBinding knowledgeItem2,
      @NonNull EducationItemMusicKnowledegeBinding knowledgeItem3,
      @NonNull EducationItemMusicKnowledegeBinding knowledgeItem4,
      @NonNull EducationItemMusicKnowledegeBinding knowledgeItem5) {
    this.rootView = rootView;
    this.container1 = container1;
    this.img1 = img1;
    this.img2 = img2;
    this.more = more;
    this.recycler = recycler;
    this.textView89 = textView89;
    this.textView90 = textView90;
    this.knowledgeItem1 = knowledgeItem1;
    this.knowledgeItem2 = knowledgeItem2;
    this.knowledgeItem3 = knowledgeItem3;
    this.knowledgeItem4 = knowledgeItem4;
    this.knowledgeItem5 = knowledgeItem5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewStepMusicStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it;
   * otherwise parent only supplies layout params.
   */
  @NonNull
  public static EducationViewStepMusicStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_view_step_music_study, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast to pass. The included items are checked
   * only for presence here, and the nested bind calls deal with their contents.
   */
  @NonNull
  public static EducationViewStepMusicStudyBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing id ends the search and is reported.
    int id;
    missingId: {
      id = R.id.container1;
      ImageView container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textView89;
      TextView textView89 = rootView.findViewById(id);
      if (textView89 == null) {
        break missingId;
      }

      id = R.id.textView90;
      TextView textView90 = rootView.findViewById(id);
      if (textView90 == null) {
        break missingId;
      }

      // The first item is looked up under id ver11, while the other four use ver2 to ver5. The
      // fields are numbered 1 to 5, so matching fields to ids by number fails for the first item.
      id = R.id.ver11;
      View knowledgeItem1 = rootView.findViewById(id);
      if (knowledgeItem1 == null) {
        break missingId;
      }
      // The wrap happens right after the lookup and before the next id is tried, so any exception
      // thrown by the nested bind comes ahead of any later missing id in this layout.
      EducationItemMusicKnowledegeBinding binding_knowledgeItem1 = EducationItemMusicKnowledegeBinding.bind(knowledgeItem1);

      id = R.id.ver2;
      View knowledgeItem2 = rootView.findViewById(id);
      if (knowledgeItem2 == null) {
        break missingId;
      }
      EducationItemMusicKnowledegeBinding binding_knowledgeItem2 = EducationItemMusicKnowledegeBinding.bind(knowledgeItem2);

      id = R.id.ver3;
      View knowledgeItem3 = rootView.findViewById(id);
      if (knowledgeItem3 == null) {
        break missingId;
      }
      EducationItemMusicKnowledegeBinding binding_knowledgeItem3 = EducationItemMusicKnowledegeBinding.bind(knowledgeItem3);

      id = R.id.ver4;
      View knowledgeItem4 = rootView.findViewById(id);
      if (knowledgeItem4 == null) {
        break missingId;
      }
      EducationItemMusicKnowledegeBinding binding_knowledgeItem4 = EducationItemMusicKnowledegeBinding.bind(knowledgeItem4);

      id = R.id.ver5;
      View knowledgeItem5 = rootView.findViewById(id);
      if (knowledgeItem5 == null) {
        break missingId;
      }
      EducationItemMusicKnowledegeBinding binding_knowledgeItem5 = EducationItemMusicKnowledegeBinding.bind(knowledgeItem5);

      // Reached only after all twelve lookups have found a view and all five nested bindings have
      // been built.
      return new EducationViewStepMusicStudyBinding((ConstraintLayout) rootView, container1, img1,
          img2, more, recycler, textView89, textView90, binding_knowledgeItem1,
          binding_knowledgeItem2, binding_knowledgeItem3, binding_knowledgeItem4,
          binding_knowledgeItem5);
    }
    // If ver3 were absent, for example, id would be R.id.ver3 and the message would end with
    // package:id/ver3. A failure inside a nested bind never reaches this point, because only a
    // null lookup breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
