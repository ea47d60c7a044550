/*
 * Binds the eight views of the education_activity_poem_detail layout, among them a rounded
 * container for the poem and a rounded analysis button, to typed final fields. An instance comes
 * only from bind, reached directly or through either inflate overload. bind resolves each id in a
 * fixed sequence and returns a populated instance, or throws NullPointerException naming the first
 * id it could not find. getRoot exposes the outer ConstraintLayout that a caller sets as content
 * or adds to a parent.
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
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityPoemDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView btnAnalysis;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView poemAuthor;

  @NonNull
  public final RoundConstraintLayout poemContainer;

  @NonNull
  public final TextView poemContent;

  @NonNull
  public final TextView poemTitle;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and only called from bind once all eight lookups succeed, so no field is ever null.
   */
  private EducationActivityPoemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView btnAnalysis, @NonNull ImageView backImage,
      @NonNull TextView poemAuthor, @NonNull RoundConstraintLayout poemContainer,
      @NonNull TextView poemContent, @NonNull TextView poemTitle, @NonNull TextView tvBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAnalysis = btnAnalysis;
    this.backImage = backImage;
    this.poemAuthor = poemAuthor;
    this.poemContainer = poemContainer;
    this.poemContent = poemContent;
    this.poemTitle = poemTitle;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityPoemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityPoemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params. Passing false keeps the returned view as the
    // layout root, which bind then casts.
    View root = inflater.inflate(R.layout.education_activity_poem_detail, parent, false);
    // Attaching with a null parent would fail at addView, so a true flag requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityPoemDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for which id is reported when several are missing: the first absent one
      // wins.
      id = R.id.btnAnalysis;
      RoundTextView btnAnalysis = rootView.findViewById(id);
      if (btnAnalysis == null) {
        break missingId;
      }

      // The ivBack id fills the backImage field. The names differ, so search by id when changing
      // the layout.
      id = R.id.ivBack;
      ImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.poemAuthor;
      TextView poemAuthor = rootView.findViewById(id);
      if (poemAuthor == null) {
        break missingId;
      }

      id = R.id.poemContainer;
      RoundConstraintLayout poemContainer = rootView.findViewById(id);
      if (poemContainer == null) {
        break missingId;
      }

      id = R.id.poemContent;
      TextView poemContent = rootView.findViewById(id);
      if (poemContent == null) {
        break missingId;
      }

      id = R.id.poemTitle;
      TextView poemTitle = rootView.findViewById(id);
      if (poemTitle == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // tvTitle is the last lookup. Reaching the return below means all eight views were found.
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Many parameters share the TextView type, so the argument order must match the constructor
      // exactly or views end up in the wrong fields without any compile error.
      return new EducationActivityPoemDetailBinding((ConstraintLayout) rootView, btnAnalysis,
          backImage, poemAuthor, poemContainer, poemContent, poemTitle, tvBack, tvTitle);
    }
    // Only reached by a break, where id still names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
