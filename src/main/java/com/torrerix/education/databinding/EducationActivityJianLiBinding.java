/*
 * Holds typed references to the views of the education_activity_jian_li layout. inflate builds the
 * view tree and passes its root to bind, which looks up each required child by id in a fixed order
 * and hands them all to the private constructor, so callers use fields such as recycler instead of
 * repeated findViewById calls. The root must be a FrameLayout and every listed id must be present,
 * or bind throws rather than returning a partly filled binding.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.torrerix.education.R;

public final class EducationActivityJianLiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * back, comment, goal and save are bound as plain View, so only View methods such as
   * setOnClickListener reach them.
   */
  @NonNull
  public final View back;

  @NonNull
  public final View comment;

  @NonNull
  public final TextView genderAge;

  @NonNull
  public final View goal;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  /**
   * name and phNumber are TextViews here, shown to the user but not typed into.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phNumber;

  @NonNull
  public final ImageView photo;

  /**
   * Shows nothing until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final View save;

  private EducationActivityJianLiBinding(@NonNull FrameLayout rootView, @NonNull View back, @NonNull View comment, @NonNull TextView genderAge, @NonNull View goal, @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3, @NonNull ImageView icon4, @NonNull TextView name, @NonNull TextView phNumber, @NonNull ImageView photo, @NonNull RecyclerView recycler, @NonNull View save) {
    this.rootView = rootView;
    this.back = back;
    this.comment = comment;
    this.genderAge = genderAge;
    this.goal = goal;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.name = name;
    this.phNumber = phNumber;
    this.photo = photo;
    this.recycler = recycler;
    this.save = save;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationActivityJianLiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters in the layout's root tag are not applied against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EducationActivityJianLiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself, so the returned root is always the layout's
    // own root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.education_activity_jian_li, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationActivityJianLiBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view.
    missingId: {
      id = R.id.back;
      View back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.comment;
      View comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.gender_age;
      TextView genderAge = rootView.findViewById(id);
      if (genderAge == null) {
        break missingId;
      }

      id = R.id.goal;
      View goal = rootView.findViewById(id);
      if (goal == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = rootView.findViewById(id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = rootView.findViewById(id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = rootView.findViewById(id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = rootView.findViewById(id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ph_number;
      TextView phNumber = rootView.findViewById(id);
      if (phNumber == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.save;
      View save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if the
      // layout root is not a FrameLayout.
      return new EducationActivityJianLiBinding((FrameLayout) rootView, back, comment, genderAge, goal, icon1, icon2, icon3, icon4, name, phNumber, photo, recycler, save);
    }
    // Turns the numeric id into its resource name, so the message names the view instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
