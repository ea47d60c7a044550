/*
 * Binds the education_activity_step_music_sheets layout, which has the most views of these
 * bindings. inflate builds the tree and passes the root to bind. bind resolves seventeen child
 * views in a fixed order and throws at the first one absent. Once all are found, they go to the
 * private constructor, which maps id-style parameter names onto camel-case fields, such as
 * recycler1 to recyclerOne.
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

public final class EducationActivityStepMusicSheetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView afterDay;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView container;

  /**
   * Holds the ConstraintLayout with id container2, not the view with id container, which is the
   * ImageView in the container field.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView empty;

  @NonNull
  public final TextView emptyText;

  /**
   * A separate list from recyclerOne, recyclerTwo and recyclerThree, which hold ids recycler1,
   * recycler2 and recycler3.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView today;

  /**
   * viewOne, viewTwo and viewThree are plain Views found at ids view1, view2 and view3, so only
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final View viewThree;

  @NonNull
  public final TextView yesterday;

  /**
   * Parameters follow the id names and are renamed when stored: afterday to afterDay, container2
   * to contentContainer, recycler1 to recycler3 to recyclerOne to recyclerThree, and view1 to
   * view3 to viewOne to viewThree.
   */
  private EducationActivityStepMusicSheetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView afterday, @NonNull ImageView back, @NonNull ImageView container,
      @NonNull ConstraintLayout container2, @NonNull ImageView empty,
      @NonNull TextView emptyText, @NonNull RecyclerView recycler,
      @NonNull RecyclerView recycler1, @NonNull RecyclerView recycler2,
      @NonNull RecyclerView recycler3, @NonNull TextView tip, @NonNull TextView title,
      @NonNull TextView today, @NonNull View view1, @NonNull View view2, @NonNull View view3,
      @NonNull TextView yesterday) {
    this.rootView = rootView;
    this.afterDay = afterday;
    this.back = back;
    this.container = container;
    this.contentContainer = container2;
    this.empty = empty;
    this.emptyText = emptyText;
    this.recycler = recycler;
    this.recyclerOne = recycler1;
    this.recyclerTwo = recycler2;
    this.recyclerThree = recycler3;
    this.tip = tip;
    this.title = title;
    this.today = today;
    this.viewOne = view1;
    this.viewTwo = view2;
    this.viewThree = view3;
    this.yesterday = yesterday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityStepMusicSheetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityStepMusicSheetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while inflating; attaching is done with addView only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.education_activity_step_music_sheets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityStepMusicSheetsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // The seventeen lookups run in the order written, and id is set before each one. Example: if
    // only yesterday is missing, all sixteen earlier lookups succeed, the last one breaks, and the
    // message names yesterday.
    missingId: {
      id = R.id.afterday;
      TextView afterday = rootView.findViewById(id);
      if (afterday == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      ImageView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container2;
      ConstraintLayout container2 = rootView.findViewById(id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.empty;
      ImageView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler1;
      RecyclerView recycler1 = rootView.findViewById(id);
      if (recycler1 == null) {
        break missingId;
      }

      id = R.id.recycler2;
      RecyclerView recycler2 = rootView.findViewById(id);
      if (recycler2 == null) {
        break missingId;
      }

      id = R.id.recycler3;
      RecyclerView recycler3 = rootView.findViewById(id);
      if (recycler3 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.today;
      TextView today = rootView.findViewById(id);
      if (today == null) {
        break missingId;
      }

      id = R.id.view1;
      // The local named view holds id view1 and becomes the viewOne field.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.yesterday;
      TextView yesterday = rootView.findViewById(id);
      if (yesterday == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as the three numbered RecyclerViews and the three plain Views, so swapping two of
      // them would still compile but fill the wrong fields. The cast requires a ConstraintLayout
      // root.
      return new EducationActivityStepMusicSheetsBinding((ConstraintLayout) rootView, afterday,
          back, container, container2, empty, emptyText, recycler, recycler1, recycler2, recycler3,
          tip, title, today, view, view2, view3, yesterday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with the resource name of the id whose lookup failed.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
