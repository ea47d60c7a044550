/*
 * Binds the education_item_idiom_banner layout: a ConstraintLayout root plus two TextViews and a
 * StrokeTextView, exposed under field names that differ from their layout ids (tvContent as
 * content, tvIdiomName as idiomName, tvTitle as title). inflate creates the views and passes the
 * root to bind. bind looks up the three ids in that order and returns a binding only when all of
 * them are found.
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

import com.torrerix.component.view.StrokeTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemIdiomBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView idiomName;

  @NonNull
  public final StrokeTextView title;

  private EducationItemIdiomBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView tvContent,
      @NonNull TextView tvIdiomName, @NonNull StrokeTextView tvTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.content = tvContent;
    this.idiomName = tvIdiomName;
    this.title = tvTitle;
  }

  @NonNull
  public static EducationItemIdiomBannerBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below on the first missing view.
    int id;
    missingId: {
      // Casting first means a root of the wrong type throws ClassCastException before any child is
      // searched for.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // id keeps the id being searched, so that after a break the exception can name the id that
      // was missing.
      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvIdiomName;
      TextView tvIdiomName = rootView.findViewById(id);
      if (tvIdiomName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      StrokeTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EducationItemIdiomBannerBinding((ConstraintLayout) rootView, rootLayout, tvContent,
          tvIdiomName, tvTitle);
    }
    // The message ends with the resource name of the missing id, for example the name for tvTitle
    // when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static EducationItemIdiomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemIdiomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand only when requested. parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.education_item_idiom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
