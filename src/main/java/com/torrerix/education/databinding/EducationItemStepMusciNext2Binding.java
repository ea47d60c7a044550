/*
 * Binds the education_item_step_musci_next2 layout, a LinearLayout root holding an ImageView and a
 * TextView, to typed final fields. inflate builds the tree and delegates to bind, which finds both
 * children by id and either constructs the holder or throws a NullPointerException naming the
 * first absent one.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationItemStepMusciNext2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView angelImage;

  @NonNull
  public final TextView textView;

  private EducationItemStepMusciNext2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView angelImage, @NonNull TextView textView) {
    this.rootView = rootView;
    this.angelImage = angelImage;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemStepMusciNext2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemStepMusciNext2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if given, only shapes layout
    // params, and the addView below attaches instead, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.education_item_step_musci_next2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemStepMusciNext2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.angel;
      ImageView angelImage = rootView.findViewById(id);
      if (angelImage == null) {
        break missingId;
      }

      // If angel was found but text is not, id now holds R.id.text and the message reports it.
      id = R.id.text;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // getRoot returns this cast root, so the root element must be a LinearLayout.
      return new EducationItemStepMusciNext2Binding((LinearLayout) rootView, angelImage, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
