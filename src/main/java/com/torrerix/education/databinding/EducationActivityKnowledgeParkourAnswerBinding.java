/*
 * Binds the education_activity_knowledge_parkour_answer layout: a RoundConstraintLayout root with
 * round views, a text view and four copies of one included item layout, each wrapped in its own
 * EducationItemKnowledgeParkourListBinding. inflate builds the tree and hands its root to bind.
 * bind looks up every id, binds each included layout as soon as its container is found, and only
 * then calls the private constructor. The first absent id aborts with a NullPointerException
 * carrying that id's resource name, so no partly bound instance is returned.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityKnowledgeParkourAnswerBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView backNav;

  @NonNull
  public final RoundCircleView circle1;

  @NonNull
  public final RoundCircleView circle2;

  @NonNull
  public final RoundCircleView circle3;

  @NonNull
  public final RoundCircleView circle4;

  @NonNull
  public final EducationItemKnowledgeParkourListBinding first;

  @NonNull
  public final EducationItemKnowledgeParkourListBinding fourth;

  @NonNull
  public final RoundTextView roundTextView4;

  @NonNull
  public final EducationItemKnowledgeParkourListBinding second;

  @NonNull
  public final EducationItemKnowledgeParkourListBinding third;

  @NonNull
  public final RoundImageView img;

  @NonNull
  public final TextView textView36;

  /**
   * Parameters run first, fourth, roundTextView4, second, third, not in field order. All four item
   * bindings share one type, so a swapped argument would still compile and would silently wire the
   * wrong row.
   */
  private EducationActivityKnowledgeParkourAnswerBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView backNav, @NonNull RoundCircleView circle1, @NonNull RoundCircleView circle2,
      @NonNull RoundCircleView circle3, @NonNull RoundCircleView circle4,
      @NonNull EducationItemKnowledgeParkourListBinding first,
      @NonNull EducationItemKnowledgeParkourListBinding fourth, @NonNull RoundTextView roundTextView4,
      @NonNull EducationItemKnowledgeParkourListBinding second,
      @NonNull EducationItemKnowledgeParkourListBinding third, @NonNull RoundImageView img,
      @NonNull TextView textView36) {
    this.rootView = rootView;
    this.backNav = backNav;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.circle4 = circle4;
    this.first = first;
    this.fourth = fourth;
    this.roundTextView4 = roundTextView4;
    this.second = second;
    this.third = third;
    this.img = img;
    this.textView36 = textView36;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityKnowledgeParkourAnswerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityKnowledgeParkourAnswerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind casts. When
    // attachToParent is true, the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.education_activity_knowledge_parkour_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityKnowledgeParkourAnswerBinding bind(@NonNull View rootView) {
    // Every view is required; the first missing id is reported in the exception.
    int id;
    // Lookups run in alphabetical id order rather than field order. Each id is stored in id just
    // before its search, so after a break the failing one is known.
    missingId: {
      id = R.id.backNav;
      ImageView backNav = rootView.findViewById(id);
      if (backNav == null) {
        break missingId;
      }

      id = R.id.first;
      // The included layout is fetched as a plain View and passed to the item binding's bind,
      // which resolves the item's own children. Nothing here catches an exception from that nested
      // call, so it reaches the caller directly.
      View first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }
      EducationItemKnowledgeParkourListBinding binding_first = EducationItemKnowledgeParkourListBinding.bind(first);

      id = R.id.fourth;
      View fourth = rootView.findViewById(id);
      if (fourth == null) {
        break missingId;
      }
      EducationItemKnowledgeParkourListBinding binding_fourth = EducationItemKnowledgeParkourListBinding.bind(fourth);

      id = R.id.img;
      RoundImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.roundCircleView;
      // Field circle1 comes from R.id.roundCircleView, and circle2 to circle4 come from
      // roundCircleView2 to roundCircleView4, so field names and id names do not match one to one.
      RoundCircleView circle1 = rootView.findViewById(id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.roundCircleView2;
      RoundCircleView circle2 = rootView.findViewById(id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.roundCircleView3;
      RoundCircleView circle3 = rootView.findViewById(id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.roundCircleView4;
      RoundCircleView circle4 = rootView.findViewById(id);
      if (circle4 == null) {
        break missingId;
      }

      id = R.id.roundTextView4;
      RoundTextView roundTextView4 = rootView.findViewById(id);
      if (roundTextView4 == null) {
        break missingId;
      }

      id = R.id.second;
      View second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }
      EducationItemKnowledgeParkourListBinding binding_second = EducationItemKnowledgeParkourListBinding.bind(second);

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.third;
      View third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }
      EducationItemKnowledgeParkourListBinding binding_third = EducationItemKnowledgeParkourListBinding.bind(third);

      // The root must be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new EducationActivityKnowledgeParkourAnswerBinding((RoundConstraintLayout) rootView,
          backNav, circle1, circle2, circle3, circle4, binding_first, binding_fourth, roundTextView4,
          binding_second, binding_third, img, textView36);
    }
    // This is reached only through a break, with id holding the lookup that failed. For example, a
    // layout lacking R.id.third passes the eleven earlier lookups, breaks at the twelfth, and the
    // message ends with the resource name for third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
