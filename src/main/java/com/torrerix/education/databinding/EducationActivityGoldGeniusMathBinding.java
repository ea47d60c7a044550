/*
 * Gives typed, final access to the eleven views of the education_activity_gold_genius_math layout.
 * Both inflate methods inflate the layout and hand the root to bind, which finds each view by id
 * in a fixed order. bind throws a NullPointerException naming the first id it cannot find, and
 * otherwise builds an instance whose fields are all non-null. getRoot returns the ConstraintLayout
 * root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityGoldGeniusMathBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Read from R.id.ans; image and recyclerView likewise come from R.id.img and R.id.recycler.
   */
  @NonNull
  public final RoundTextView answerButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RoundTextView container1;

  @NonNull
  public final RoundTextView container2;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundTextView number1;

  @NonNull
  public final RoundTextView number2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView signature;

  @NonNull
  public final RoundTextView tip;

  @NonNull
  public final TextView title;

  /**
   * Private, so bind, after finding every view, is the only way to create an instance.
   */
  private EducationActivityGoldGeniusMathBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView answerButton, @NonNull ImageView backButton,
      @NonNull RoundTextView container1, @NonNull RoundTextView container2,
      @NonNull ImageView image, @NonNull RoundTextView number1, @NonNull RoundTextView number2,
      @NonNull RecyclerView recyclerView, @NonNull TextView signature, @NonNull RoundTextView tip,
      @NonNull TextView title) {
    this.rootLayout = rootView;
    this.answerButton = answerButton;
    this.backButton = backButton;
    this.container1 = container1;
    this.container2 = container2;
    this.image = image;
    this.number1 = number1;
    this.number2 = number2;
    this.recyclerView = recyclerView;
    this.signature = signature;
    this.tip = tip;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent and does not attach, so the caller places the root, for example with
   * setContentView.
   */
  @NonNull
  public static EducationActivityGoldGeniusMathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params while inflating; addView is what attaches the root, and
   * it runs only when attachToParent is true.
   */
  @NonNull
  public static EducationActivityGoldGeniusMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_activity_gold_genius_math, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityGoldGeniusMathBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is stored before each lookup, so a break leaves the id of the view that was null. If both
    // back and title are missing, back is checked first and is the one reported.
    missingId: {
      id = R.id.ans;
      RoundTextView answerButton = rootView.findViewById(id);
      if (answerButton == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container1;
      RoundTextView container1 = rootView.findViewById(id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.container2;
      RoundTextView container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number1;
      RoundTextView number1 = rootView.findViewById(id);
      if (number1 == null) {
        break missingId;
      }

      id = R.id.number2;
      RoundTextView number2 = rootView.findViewById(id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.signature;
      TextView signature = rootView.findViewById(id);
      if (signature == null) {
        break missingId;
      }

      id = R.id.tip;
      RoundTextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eleven lookups return views; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new EducationActivityGoldGeniusMathBinding((ConstraintLayout) rootView, answerButton,
          backButton, container1, container2, image, number1, number2, recyclerView, signature,
          tip, title);
    }
    // Converts the failing id into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The text from CipherUtil2.decrypt is placed before that name, and the exception stops a
    // partly bound instance from being returned.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
