/*
 * Binds the education_item_people_info layout: a RoundConstraintLayout root holding four TextViews
 * with ids tvGender, tvName, tvNumber and tvRelation, kept as gender, name, number and relation.
 * Both inflate overloads inflate the layout and pass the root on to bind. bind checks the four ids
 * in that fixed order and keeps each view in a final field. The first id it cannot find ends
 * binding with an exception naming that id.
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

public final class EducationItemPeopleInfoBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView gender;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView relation;

  private EducationItemPeopleInfoBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView gender, @NonNull TextView name, @NonNull TextView number,
      @NonNull TextView relation) {
    this.rootView = rootView;
    this.gender = gender;
    this.name = name;
    this.number = number;
    this.relation = relation;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemPeopleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemPeopleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the inflated root that bind needs, while a given parent still
    // supplies layout params. If attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.education_item_people_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemPeopleInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters for the report. If tvName and tvRelation are both missing, the block exits at
    // tvName, after tvGender passes, and tvNumber and tvRelation are never looked up.
    missingId: {
      id = R.id.tvGender;
      TextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tvRelation;
      TextView relation = rootView.findViewById(id);
      if (relation == null) {
        break missingId;
      }

      // All four views were found. The cast still requires a RoundConstraintLayout root and throws
      // a ClassCastException for any other type.
      return new EducationItemPeopleInfoBinding((RoundConstraintLayout) rootView, gender, name,
          number, relation);
    }
    // The message ends with the full resource name of the id held in id when the block broke out.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
