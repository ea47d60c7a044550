/*
 * Collects the views of the education_item_zhuang_yuan_answers layout as typed fields: a badge
 * image, a round background image, two text views and a round text view. A caller gets an instance
 * either through inflate, which inflates the layout and then binds it, or through bind on a view
 * it already holds. bind finds all five children before it constructs the object, so every field
 * refers to a view inside the root returned by getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemZhuangYuanAnswersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final RoundImageView bg;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView label;

  @NonNull
  public final RoundTextView startAnswer;

  private EducationItemZhuangYuanAnswersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badge, @NonNull RoundImageView bg, @NonNull TextView count,
      @NonNull TextView label, @NonNull RoundTextView startAnswer) {
    this.root = rootView;
    this.badge = badge;
    this.bg = bg;
    this.count = count;
    this.label = label;
    this.startAnswer = startAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationItemZhuangYuanAnswersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemZhuangYuanAnswersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the layout params of that parent
    // type. The addView below then attaches it only if the caller asked.
    View root = inflater.inflate(R.layout.education_item_zhuang_yuan_answers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemZhuangYuanAnswersBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it identifies the view that was not
    // found. The order is badge, bg, count, label, startAnswer, and the first missing one ends the
    // search.
    int id;
    missingId: {
      id = R.id.badge;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bg;
      RoundImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.startAnswer;
      RoundTextView startAnswer = rootView.findViewById(id);
      if (startAnswer == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // before any binding exists.
      return new EducationItemZhuangYuanAnswersBinding((ConstraintLayout) rootView, badge, bg,
          count, label, startAnswer);
    }
    // The lookup failed, so the resource name of id is appended to the exception message to name
    // the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
