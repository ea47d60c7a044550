/*
 * Binds the education_item_jian_li_skill_and_hobby layout, rooted in a ConstraintLayout, to a
 * holder for two children: a RoundTextView with id container and an EditText with id edit. inflate
 * builds the tree and passes it to bind. bind resolves both children in order and builds the
 * binding only when both exist. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemJianLiSkillAndHobbyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final EditText edit;

  private EducationItemJianLiSkillAndHobbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull EditText edit) {
    this.rootView = rootView;
    this.container = container;
    this.edit = edit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemJianLiSkillAndHobbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemJianLiSkillAndHobbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_item_jian_li_skill_and_hobby, parent, false);
    // Runs only on request and needs a non-null parent; the root was inflated unattached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemJianLiSkillAndHobbyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step assigns id before searching, so id always names the lookup that failed. For
    // example, if both container and edit are absent, the break happens at container and only that
    // name is reported.
    missingId: {
      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      return new EducationItemJianLiSkillAndHobbyBinding((ConstraintLayout) rootView, container,
          edit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
