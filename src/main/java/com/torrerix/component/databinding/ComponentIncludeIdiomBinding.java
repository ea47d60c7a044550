/*
 * Binds the component_include_idiom layout, whose FrameLayout root holds two ImageViews and two
 * TextViews. inflate inflates the layout without letting the inflater attach it, adds it to the
 * parent when asked, and passes the root to bind. bind checks image, image_view, text and
 * text_view in that order. It returns a binding only if all four exist; otherwise it throws,
 * naming the first one missing.
 */
package com.torrerix.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.R;

public final class ComponentIncludeIdiomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textView;

  private ComponentIncludeIdiomBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageView, @NonNull TextView text, @NonNull TextView textView) {
    this.rootView = rootView;
    this.image = image;
    this.imageView = imageView;
    this.text = text;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentIncludeIdiomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentIncludeIdiomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching below, rather than through the inflater,
    // means bind always gets the layout's own root instead of the parent, which is what inflate
    // returns when attachToRoot is true.
    View root = inflater.inflate(R.layout.component_include_idiom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentIncludeIdiomBinding bind(@NonNull View rootView) {
    // The labelled block turns each failed lookup into a jump to the throw, with id still set to
    // the missing view. For example, with image and image_view present but text absent, the
    // message names text and text_view is never searched.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ComponentIncludeIdiomBinding((FrameLayout) rootView, image, imageView, text, textView);
    }
    // getResourceName expands the id into its full resource name, so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
