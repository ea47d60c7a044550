/*
 * Wraps the inflated mood diary layout and keeps direct references to its five child views, so
 * callers avoid repeated lookups. An instance comes from either inflate overload, which inflates
 * the layout and passes its root to bind, or from calling bind directly on a view that is already
 * inflated. bind looks up each child by id in a fixed order. If a child is missing it throws a
 * NullPointerException naming that id, so every public field is non-null once an instance exists.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolActivityMoodDiaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RoundEditText contentEdit;

  @NonNull
  public final RoundTextView save;

  @NonNull
  public final TextView title;

  @NonNull
  public final RoundEditText titleEdit;

  private ToolActivityMoodDiaryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull RoundEditText contentEdit, @NonNull RoundTextView save, @NonNull TextView title,
      @NonNull RoundEditText titleEdit) {
    this.rootView = rootView;
    this.back = back;
    this.contentEdit = contentEdit;
    this.save = save;
    this.title = title;
    this.titleEdit = titleEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolActivityMoodDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityMoodDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a given parent only supplies layout parameters and the
    // returned view is the layout's own root. Attaching is then done by hand, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tool_activity_mood_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityMoodDiaryBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the last lookup, so breaking out of this block leaves it naming
    // the missing view. For example, if contentEdit is absent, back is found, id becomes
    // R.id.contentEdit, and the lookups for save onward never run.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.contentEdit;
      RoundEditText contentEdit = rootView.findViewById(id);
      if (contentEdit == null) {
        break missingId;
      }

      id = R.id.save;
      RoundTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      RoundEditText titleEdit = rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises a
      // ClassCastException here.
      return new ToolActivityMoodDiaryBinding((ConstraintLayout) rootView, back, contentEdit, save,
          title, titleEdit);
    }
    // The package-qualified resource name of the missing id is appended to the text returned by
    // CipherUtil2.decrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
