/*
 * Inflates the common_sdk_idiom_include_item layout and holds typed references to its
 * ConstraintLayout root, its iv image and its tv text. Callers either use an inflate overload,
 * which inflates and then hands the root to bind, or call bind directly on an existing view. bind
 * looks up both children and fails fast if either is absent.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;

import unnamed.CipherUtil2;

public final class CommonSdkIdiomIncludeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private CommonSdkIdiomIncludeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.image = iv;
    this.text = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkIdiomIncludeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkIdiomIncludeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done separately below. With
    // attachToRoot false the inflater returns the inflated root itself rather than the parent,
    // which is the view bind must search and cast.
    View root = inflater.inflate(R.layout.common_sdk_idiom_include_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkIdiomIncludeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labeled block breaks out on the first null lookup and leaves id set to that view. For
      // example, if iv is found but tv is not, id stays R.id.tv and the exception message ends
      // with the tv resource name.
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new CommonSdkIdiomIncludeItemBinding((ConstraintLayout) rootView, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
