/*
 * Binds the six child views of the consult detail layout to typed fields, one of them a
 * RoundConstraintLayout. inflate creates the view tree and passes its root to bind. bind resolves
 * each child by id in a fixed order and builds the binding only when all six are found. Otherwise
 * it throws NullPointerException whose message ends with the resource name of the first id that
 * failed.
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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityConsultDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is final and set once in the private constructor, so a binding never changes
   * which views it points to.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView backText;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView content;

  /**
   * Typed as the component library's RoundConstraintLayout, so the layout must declare that class
   * for this id or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final TextView title;

  private EducationActivityConsultDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView backText, @NonNull ImageView collect,
      @NonNull TextView content, @NonNull RoundConstraintLayout layout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.backText = backText;
    this.collect = collect;
    this.content = content;
    this.layout = layout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityConsultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so any layout params come from the layout file alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityConsultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is attached by hand rather than through inflate, because inflate with
    // attachToRoot true would return the parent. parent must then be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.education_activity_consult_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityConsultDetailBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order back, back_tv, collect, content, layout, title, and that order
      // decides which id is reported when several are missing.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backText = rootView.findViewById(id);
      if (backText == null) {
        break missingId;
      }

      id = R.id.collect;
      ImageView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a ConstraintLayout root.
      return new EducationActivityConsultDetailBinding((ConstraintLayout) rootView, back, backText,
          collect, content, layout, title);
    }
    // Example: with back and back_tv present but collect absent, id equals R.id.collect here, and
    // the views already found are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
