/*
 * Wraps the inflated idiom banner layout. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and passes it to bind. bind looks up the Banner child and keeps
 * it next to the ConstraintLayout root, throwing instead of returning a binding when the child is
 * absent.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;
import com.youth.banner.Banner;

import unnamed.CipherUtil2;

public final class EducationViewIdiomBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  private EducationViewIdiomBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationViewIdiomBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewIdiomBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root itself; the parent only
    // supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.education_view_idiom_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewIdiomBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.idiomBanner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      return new EducationViewIdiomBannerBinding((ConstraintLayout) rootView, banner);
    }
    // Reached only through the break; id still holds the Banner lookup, so the message ends with
    // that view's resource name.
    String missingId = CipherUtil2.decrypt("").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
