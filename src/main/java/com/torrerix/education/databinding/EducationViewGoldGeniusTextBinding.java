/*
 * Binds the education_view_gold_genius_text layout, keeping its two image views, history and
 * study, beside the root. inflate builds the view tree and passes its root to bind, which finds
 * both ids and constructs the binding, or throws a NullPointerException naming the first id not
 * found.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewGoldGeniusTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ImageView studyIcon;

  private EducationViewGoldGeniusTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView historyIcon, @NonNull ImageView studyIcon) {
    this.rootView = rootView;
    this.historyIcon = historyIcon;
    this.studyIcon = studyIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewGoldGeniusTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewGoldGeniusTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below on request, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.education_view_gold_genius_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewGoldGeniusTextBinding bind(@NonNull View rootView) {
    int id;
    // history is tried before study, so if both are missing the message names history.
    missingId: {
      id = R.id.history;
      ImageView historyIcon = rootView.findViewById(id);
      if (historyIcon == null) {
        break missingId;
      }

      id = R.id.study;
      ImageView studyIcon = rootView.findViewById(id);
      if (studyIcon == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new EducationViewGoldGeniusTextBinding((ConstraintLayout) rootView, historyIcon,
          studyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the CipherUtil2.decrypt result followed by the missing view's resource name.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
