/*
 * Binds the education_view_music_theory layout, exposing a RoundTextView, a title TextView and
 * five nested EducationItemMusicKnowledegeBinding objects, one per item view in the layout. The
 * inflate overloads route into bind, which resolves the children in a fixed order. For each item
 * it first finds the item's root view by its id, stops if that is null, and only then passes the
 * view to EducationItemMusicKnowledegeBinding.bind to wrap the item's own children. The finished
 * binding keeps the five item bindings in field order, first through fifth.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewMusicTheoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container1;

  @NonNull
  public final TextView title;

  /**
   * Built from the view with id ver11; the second through fifth item fields come from ver2, ver3,
   * ver4 and ver5 in that order.
   */
  @NonNull
  public final EducationItemMusicKnowledegeBinding firstItem;

  @NonNull
  public final EducationItemMusicKnowledegeBinding secondItem;

  @NonNull
  public final EducationItemMusicKnowledegeBinding thirdItem;

  @NonNull
  public final EducationItemMusicKnowledegeBinding fourthItem;

  @NonNull
  public final EducationItemMusicKnowledegeBinding fifthItem;

  private EducationViewMusicTheoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container1, @NonNull TextView title,
      @NonNull EducationItemMusicKnowledegeBinding firstItem,
      @NonNull EducationItemMusicKnowledegeBinding secondItem,
      @NonNull EducationItemMusicKnowledegeBinding thirdItem,
      @NonNull EducationItemMusicKnowledegeBinding fourthItem,
      @NonNull EducationItemMusicKnowledegeBinding fifthItem) {
    this.rootView = rootView;
    this.container1 = container1;
    this.title = title;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewMusicTheoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewMusicTheoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; the
    // parent here only provides layout params.
    View root = inflater.inflate(R.layout.education_view_music_theory, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewMusicTheoryBinding bind(@NonNull View rootView) {
    // Resolves each child view; the first id not found is reported in the exception below.
    int id;
    missingId: {
      id = R.id.container1;
      RoundTextView container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Each item view is checked for null before its nested bind runs, so a missing item is
      // reported by this method with this layout's id.
      id = R.id.ver11;
      View firstItem = rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged; it does not pass through the
      // missingId path below.
      EducationItemMusicKnowledegeBinding binding_firstItem = EducationItemMusicKnowledegeBinding.bind(firstItem);

      id = R.id.ver2;
      View secondItem = rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }
      EducationItemMusicKnowledegeBinding binding_secondItem = EducationItemMusicKnowledegeBinding.bind(secondItem);

      id = R.id.ver3;
      View thirdItem = rootView.findViewById(id);
      if (thirdItem == null) {
        break missingId;
      }
      EducationItemMusicKnowledegeBinding binding_thirdItem = EducationItemMusicKnowledegeBinding.bind(thirdItem);

      id = R.id.ver4;
      View fourthItem = rootView.findViewById(id);
      if (fourthItem == null) {
        break missingId;
      }
      EducationItemMusicKnowledegeBinding binding_fourthItem = EducationItemMusicKnowledegeBinding.bind(fourthItem);

      id = R.id.ver5;
      View fifthItem = rootView.findViewById(id);
      if (fifthItem == null) {
        break missingId;
      }
      EducationItemMusicKnowledegeBinding binding_fifthItem = EducationItemMusicKnowledegeBinding.bind(fifthItem);

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here after all the lookups have succeeded.
      return new EducationViewMusicTheoryBinding((ConstraintLayout) rootView, container1, title,
          binding_firstItem, binding_secondItem, binding_thirdItem, binding_fourthItem,
          binding_fifthItem);
    }
    // If ver3 is missing, the lookups for container1, title, ver11 and ver2 have already succeeded
    // and bound, and id is R.id.ver3, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
