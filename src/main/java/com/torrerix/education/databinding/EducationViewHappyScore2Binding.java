/*
 * Binds the education_view_happy_score2 layout to a holder exposing fifteen child views as final
 * fields: text, image and RoundTextView children under a ConstraintLayout root. Both inflate
 * overloads inflate the layout without attaching it and hand the root to bind. Bind looks each
 * child up by id in declaration order and builds the holder only when all are present. On the
 * first absent id it throws a NullPointerException naming that id's resource.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewHappyScore2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView big1;

  @NonNull
  public final ImageView big1Img;

  @NonNull
  public final TextView big2;

  @NonNull
  public final ImageView big2Img;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final ImageView save;

  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView team1;

  @NonNull
  public final TextView team2;

  @NonNull
  public final RoundTextView timer;

  /**
   * Reachable only from bind, so every argument has passed a null check. Fields are final and keep
   * the view references for the holder's lifetime.
   */
  private EducationViewHappyScore2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView big1, @NonNull ImageView big1Img, @NonNull TextView big2,
      @NonNull ImageView big2Img, @NonNull ImageView edit, @NonNull ImageView img,
      @NonNull TextView name1, @NonNull TextView name2, @NonNull ImageView refresh,
      @NonNull ImageView save, @NonNull TextView score1, @NonNull TextView score2,
      @NonNull TextView team1, @NonNull TextView team2, @NonNull RoundTextView timer) {
    this.root = rootView;
    this.big1 = big1;
    this.big1Img = big1Img;
    this.big2 = big2;
    this.big2Img = big2Img;
    this.edit = edit;
    this.img = img;
    this.name1 = name1;
    this.name2 = name2;
    this.refresh = refresh;
    this.save = save;
    this.score1 = score1;
    this.score2 = score2;
    this.team1 = team1;
    this.team2 = team2;
    this.timer = timer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same ConstraintLayout passed to bind, so it is the top of the inflated tree and the view to
    // hand to setContentView or a parent.
    return root;
  }

  @NonNull
  public static EducationViewHappyScore2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, yielding a detached view whose layout params
    // are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationViewHappyScore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is asked for, because inflate would then return
    // the parent instead of this layout's root. The root is added by hand below.
    View root = inflater.inflate(R.layout.education_view_happy_score2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationViewHappyScore2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id always holds the id being looked up, so after a break it identifies the failing view.
      // For example, with big1 through img present but name1 absent, the block exits with id equal
      // to R.id.name1, and name1's resource name is reported.
      id = R.id.big1;
      TextView big1 = (TextView) rootView.findViewById(id);
      if (big1 == null) {
        break missingId;
      }

      id = R.id.big1_img;
      ImageView big1Img = (ImageView) rootView.findViewById(id);
      if (big1Img == null) {
        break missingId;
      }

      id = R.id.big2;
      TextView big2 = (TextView) rootView.findViewById(id);
      if (big2 == null) {
        break missingId;
      }

      id = R.id.big2_img;
      ImageView big2Img = (ImageView) rootView.findViewById(id);
      if (big2Img == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = (ImageView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = (TextView) rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = (TextView) rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = (ImageView) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.save;
      ImageView save = (ImageView) rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = (TextView) rootView.findViewById(id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = (TextView) rootView.findViewById(id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.team1;
      TextView team1 = (TextView) rootView.findViewById(id);
      if (team1 == null) {
        break missingId;
      }

      id = R.id.team2;
      TextView team2 = (TextView) rootView.findViewById(id);
      if (team2 == null) {
        break missingId;
      }

      // Last of the fifteen lookups. Passing it is the only way to reach the constructor call
      // below.
      id = R.id.timer;
      RoundTextView timer = (RoundTextView) rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all children are found, so a wrongly
      // typed root shows up as ClassCastException rather than as a missing view.
      return new EducationViewHappyScore2Binding((ConstraintLayout) rootView, big1, big1Img, big2,
          big2Img, edit, img, name1, name2, refresh, save, score1, score2, team1, team2, timer);
    }
    // Resolves the failing id to its resource name. This only happens on the error path.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the CipherUtil2.decrypt result with the resource name concatenated
    // after it.
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
