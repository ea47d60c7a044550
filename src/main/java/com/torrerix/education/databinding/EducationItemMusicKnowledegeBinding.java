/*
 * Binds the education_item_music_knowledege layout: a ConstraintLayout root holding a
 * RoundTextView (id btn, kept as button), an ImageView (id point), a TextView (id title) and a
 * LinearLayout (id ver, kept as verticalLayout). Both inflate overloads inflate the layout and
 * pass its root to bind, which every binding goes through. bind checks the four children one after
 * another and keeps each in a final field. The first one it cannot find ends binding with an
 * exception.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemMusicKnowledegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView button;

  @NonNull
  public final ImageView point;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout verticalLayout;

  private EducationItemMusicKnowledegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView button, @NonNull ImageView point, @NonNull TextView title,
      @NonNull LinearLayout verticalLayout) {
    this.rootView = rootView;
    this.button = button;
    this.point = point;
    this.title = title;
    this.verticalLayout = verticalLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemMusicKnowledegeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemMusicKnowledegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent is why attachToRoot is false. Attaching
    // is done by the addView below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.education_item_music_knowledege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemMusicKnowledegeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in the order btn, point, title, ver. For example, a layout that has btn and
    // point but lacks title and ver breaks out with id set to title, and ver is never looked up.
    missingId: {
      id = R.id.btn;
      RoundTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.point;
      ImageView point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.ver;
      LinearLayout verticalLayout = rootView.findViewById(id);
      if (verticalLayout == null) {
        break missingId;
      }

      // All four lookups passed. The cast still needs the root to be a ConstraintLayout, or it
      // throws a ClassCastException.
      return new EducationItemMusicKnowledegeBinding((ConstraintLayout) rootView, button, point,
          title, verticalLayout);
    }
    // The message carries the full resource name of the id that broke out of the block.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
