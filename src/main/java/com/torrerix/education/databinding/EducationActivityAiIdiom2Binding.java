/*
 * Binds the second AI idiom screen, which has nine child views under a ConstraintLayout root: text
 * views, two round buttons, two images and an edit text. The inflate overloads inflate without
 * attaching, attach on request, and then call bind. bind looks the ids up in a fixed order and
 * throws a NullPointerException naming the first missing one. The constructor takes parameters
 * named after layout ids and stores them in fields with more descriptive names.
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

public final class EducationActivityAiIdiom2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiText;

  @NonNull
  public final RoundTextView backButton;

  @NonNull
  public final ImageView container;

  @NonNull
  public final RoundTextView continueButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView player;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tipText;

  /**
   * Parameters arrive in the same order as bind's lookups. Swapping two parameters of the same
   * type, such as back and continues or container and img, still compiles but assigns views to the
   * wrong fields.
   */
  private EducationActivityAiIdiom2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView AI, @NonNull RoundTextView back, @NonNull ImageView container,
      @NonNull RoundTextView continues, @NonNull EditText edit, @NonNull ImageView img,
      @NonNull TextView player, @NonNull TextView timer, @NonNull TextView tip) {
    this.rootView = rootView;
    // Six fields are renamed from their ids (AI, back, continues, edit, img, tip). player, timer
    // and container keep the id name.
    this.aiText = AI;
    this.backButton = back;
    this.container = container;
    this.continueButton = continues;
    this.editText = edit;
    this.image = img;
    this.player = player;
    this.timer = timer;
    this.tipText = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityAiIdiom2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityAiIdiom2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_activity_ai_idiom2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityAiIdiom2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    missingId: {
      // The uppercase id AI is looked up first, matching the first constructor parameter.
      id = R.id.AI;
      TextView AI = rootView.findViewById(id);
      if (AI == null) {
        break missingId;
      }

      id = R.id.back;
      RoundTextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      // findViewById's result is cast to the declared type on assignment, so container must be an
      // ImageView in this layout or this line throws a ClassCastException.
      ImageView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.continues;
      RoundTextView continues = rootView.findViewById(id);
      if (continues == null) {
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

      id = R.id.player;
      TextView player = rootView.findViewById(id);
      if (player == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter order exactly; keep the two in step
      // when adding or removing a view.
      return new EducationActivityAiIdiom2Binding((ConstraintLayout) rootView, AI, back, container,
          continues, editText, image, player, timer, tipText);
    }
    // id still holds the last value assigned before the break, for example R.id.timer when player
    // was found but timer was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
