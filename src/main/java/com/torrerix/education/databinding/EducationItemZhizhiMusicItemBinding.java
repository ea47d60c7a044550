/*
 * Gives direct access to the button, explanation text, image and name text of one music entry row.
 * inflate loads the layout and forwards it to bind. bind resolves the btn, exp, img and name ids
 * in that order and wraps them with the root. The first absent id aborts binding with a
 * NullPointerException built from that id's resource name.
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

/**
 * View binding for the {@code education_item_zhizhi_music_item} layout.
 */
public final class EducationItemZhizhiMusicItemBinding implements ViewBinding {

  /**
  * Root view
  */
  @NonNull
  private final ConstraintLayout rootLayout;
  /**
  * btn
  */
  @NonNull
  public final ImageView button;
  /**
  * exp
  */
  @NonNull
  public final TextView explanation;
  /**
  * img
  */
  @NonNull
  public final ImageView image;
  /**
  * name
  */
  @NonNull
  public final TextView nameText;

  /**
   * The img and name arguments are stored as image and nameText. Only bind calls this, after every
   * lookup has passed.
   */
  private EducationItemZhizhiMusicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView button, @NonNull TextView explanation, @NonNull ImageView img,
      @NonNull TextView name) {
    this.rootLayout = rootView;
    this.button = button;
    this.explanation = explanation;
    this.image = img;
    this.nameText = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Binds the child views; throws a NullPointerException naming the first missing id.
   */
  @NonNull
  public static EducationItemZhizhiMusicItemBinding bind(@NonNull View rootView) {
    ImageView buttonView;
    TextView explanationView;
    ImageView imageView;
    TextView nameTextView;
    // Field names differ from layout ids: button comes from btn, explanation from exp, image from
    // img and nameText from name.
    int rootId = R.id.btn;
    // A break from this block skips construction. That way a binding never holds a null child.
    missingId: {
      buttonView = rootView.findViewById(rootId);
      if (buttonView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.exp;
      explanationView = rootView.findViewById(rootId);
      if (explanationView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.img;
      imageView = rootView.findViewById(rootId);
      if (imageView == null) {
        break missingId;
      }

      rootId = com.torrerix.education.R.id.name;
      nameTextView = rootView.findViewById(rootId);
      if (nameTextView == null) {
        break missingId;
      }

      // ClassCastException results here if the bound root is not a ConstraintLayout.
      return new EducationItemZhizhiMusicItemBinding((ConstraintLayout) rootView, buttonView,
          explanationView, imageView, nameTextView);
    }
    // If btn, exp and img resolve but name does not, rootId is R.id.name and its qualified
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(rootId);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  @NonNull
  public static EducationItemZhizhiMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationItemZhizhiMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only supplies layout params, and any attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.education_item_zhizhi_music_item, parent, false);
    // When the flag is true, parent has to be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
