/*
 * Binds the views of the education_activity_two_games_top_genius layout to typed fields, so
 * callers reach them without repeated lookups. inflate builds the view tree from that layout and
 * hands it to bind. bind looks up seven child views by id, stops at the first one that is absent,
 * and otherwise passes them with the root to the private constructor. The resulting object only
 * holds references and never changes after construction. Callers may also call bind directly on a
 * tree they inflated themselves, provided its root is a ConstraintLayout containing every id.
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

import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationActivityTwoGamesTopGeniusBinding implements ViewBinding {
  /**
   * Root of the inflated tree; the field is private, so getRoot is the only way callers reach it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView container;

  @NonNull
  public final ImageView doc;

  @NonNull
  public final ImageView exe;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  private EducationActivityTwoGamesTopGeniusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topGeniusContainer, @NonNull ImageView topGeniusDoc,
      @NonNull ImageView topGeniusExe, @NonNull RecyclerView topGeniusRecycler,
      @NonNull TextView topGeniusTimer, @NonNull TextView topGeniusTip,
      @NonNull TextView topGeniusTitle) {
    this.root = rootView;
    this.container = topGeniusContainer;
    this.doc = topGeniusDoc;
    this.exe = topGeniusExe;
    this.recycler = topGeniusRecycler;
    this.timer = topGeniusTimer;
    this.tip = topGeniusTip;
    this.title = topGeniusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EducationActivityTwoGamesTopGeniusBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityTwoGamesTopGeniusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if given, only supplies layout params;
    // attaching is done below so that inflate returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.education_activity_two_games_top_genius, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityTwoGamesTopGeniusBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // holding the first view that was not found; the lookups run in the order written.
    missingId: {
      id = R.id.top_genius_container;
      ImageView topGeniusContainer = rootView.findViewById(id);
      if (topGeniusContainer == null) {
        break missingId;
      }

      id = R.id.top_genius_doc;
      ImageView topGeniusDoc = rootView.findViewById(id);
      if (topGeniusDoc == null) {
        break missingId;
      }

      id = R.id.top_genius_exe;
      ImageView topGeniusExe = rootView.findViewById(id);
      if (topGeniusExe == null) {
        break missingId;
      }

      id = R.id.top_genius_recycler;
      RecyclerView topGeniusRecycler = rootView.findViewById(id);
      if (topGeniusRecycler == null) {
        break missingId;
      }

      id = R.id.top_genius_timer;
      TextView topGeniusTimer = rootView.findViewById(id);
      if (topGeniusTimer == null) {
        break missingId;
      }

      id = R.id.top_genius_tip;
      TextView topGeniusTip = rootView.findViewById(id);
      if (topGeniusTip == null) {
        break missingId;
      }

      id = R.id.top_genius_title;
      TextView topGeniusTitle = rootView.findViewById(id);
      if (topGeniusTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new EducationActivityTwoGamesTopGeniusBinding((ConstraintLayout) rootView,
          topGeniusContainer, topGeniusDoc, topGeniusExe, topGeniusRecycler, topGeniusTimer,
          topGeniusTip, topGeniusTitle);
    }
    // Turns the failed id into its full resource name, for example ending in id/top_genius_doc
    // when the doc lookup missed, and appends it to the text from CipherUtil2.decrypt to form the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
