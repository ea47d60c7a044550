/*
 * Binds the first AI idiom screen: a button, an edit text, an image and a tip text under a
 * ConstraintLayout root. The inflate overloads inflate without attaching, attach when
 * attachToParent is true, and then call bind. bind checks the ids btn, edit, img and tip in that
 * order and throws a NullPointerException naming the first one that is absent. Otherwise the
 * private constructor stores the views it found.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityAiIdiom1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.btn. The field names here differ from their ids (button/btn, editText/edit,
   * image/img, tipText/tip), so renaming a layout id means changing its lookup in bind, not the
   * field.
   */
  @NonNull
  public final RoundTextView button;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tipText;

  private EducationActivityAiIdiom1Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView button, @NonNull EditText editText, @NonNull ImageView image,
      @NonNull TextView tipText) {
    this.rootView = rootView;
    this.button = button;
    this.editText = editText;
    this.image = image;
    this.tipText = tipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityAiIdiom1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityAiIdiom1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps one path into bind
    // whether or not the view is attached.
    View root = inflater.inflate(R.layout.education_activity_ai_idiom1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityAiIdiom1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      id = R.id.btn;
      RoundTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // All four views are non-null here. The root cast assumes the layout root is a
      // ConstraintLayout.
      return new EducationActivityAiIdiom1Binding((ConstraintLayout) rootView, button, editText,
          image, tipText);
    }
    // The failing id is turned into its resource name so the message shows which view the layout
    // lacks, for example R.id.edit when btn was found but edit was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
