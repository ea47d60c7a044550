/*
 * Binds the seven views of the education_activity_poem_analysis layout to final fields, so an
 * activity can fill the title, author, content and analysis text without searching the tree again.
 * inflate builds the layout and delegates to bind. bind checks each id in turn and throws at the
 * first one it cannot find, so every field of a returned instance refers to a live view.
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

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityPoemAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView poemAuthor;

  @NonNull
  public final TextView poemContent;

  @NonNull
  public final TextView poemTitle;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvAnalysisContent;

  @NonNull
  public final TextView tvTitle;

  private EducationActivityPoemAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull TextView poemAuthor, @NonNull TextView poemContent,
      @NonNull TextView poemTitle, @NonNull TextView tvAnalysis,
      @NonNull TextView tvAnalysisContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.poemAuthor = poemAuthor;
    this.poemContent = poemContent;
    this.poemTitle = poemTitle;
    this.tvAnalysis = tvAnalysis;
    this.tvAnalysisContent = tvAnalysisContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityPoemAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no parent-derived layout params and must be
    // attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityPoemAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Attaching is done
    // below only when asked.
    View root = inflater.inflate(R.layout.education_activity_poem_analysis, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityPoemAnalysisBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The backImage field is bound from the ivBack id, so the field name and the id name differ.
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

      id = R.id.tvAnalysis;
      TextView tvAnalysis = rootView.findViewById(id);
      if (tvAnalysis == null) {
        break missingId;
      }

      id = R.id.tvAnalysisContent;
      TextView tvAnalysisContent = rootView.findViewById(id);
      if (tvAnalysisContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order, because several neighbours share
      // the TextView type and a swap would still compile.
      return new EducationActivityPoemAnalysisBinding((ConstraintLayout) rootView, backImage,
          poemAuthor, poemContent, poemTitle, tvAnalysis, tvAnalysisContent, tvTitle);
    }
    // id still holds the lookup that failed, and its resource name becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
