/*
 * Gives typed access to the views of the education_top_genius_game_view layout, under a
 * ConstraintLayout root: a RoundTextView container, a LinearLayout, three images (count, in10,
 * remember) and a title text. The inflate methods create the layout and pass the root to bind.
 * bind resolves every child by id and stops at the first one missing, reporting that view's
 * resource name in a NullPointerException. A successful bind yields a holder whose fields point
 * straight at the views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationTopGeniusGameViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView container;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView count;

  @NonNull
  public final ImageView in10;

  @NonNull
  public final ImageView remember;

  @NonNull
  public final TextView title;

  private EducationTopGeniusGameViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView container, @NonNull LinearLayout linearLayout,
      @NonNull ImageView count, @NonNull ImageView in10, @NonNull ImageView remember,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.linearLayout = linearLayout;
    this.count = count;
    this.in10 = in10;
    this.remember = remember;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationTopGeniusGameViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view with no parent, so the caller decides where it is placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationTopGeniusGameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the returned view is the layout
    // root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.education_top_genius_game_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationTopGeniusGameViewBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. If, say, the LinearLayout is
      // absent, the three images and the title are never searched, and only the linearLayout27
      // name is reported.
      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.linearLayout27;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.top_genius_game_count;
      ImageView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.top_genius_game_in10;
      ImageView in10 = rootView.findViewById(id);
      if (in10 == null) {
        break missingId;
      }

      id = R.id.top_genius_game_remember;
      ImageView remember = rootView.findViewById(id);
      if (remember == null) {
        break missingId;
      }

      id = R.id.top_genius_game_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // ConstraintLayout.
      return new EducationTopGeniusGameViewBinding((ConstraintLayout) rootView, container,
          linearLayout, count, in10, remember, title);
    }
    // id still holds the failed lookup's id, so the message names exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
