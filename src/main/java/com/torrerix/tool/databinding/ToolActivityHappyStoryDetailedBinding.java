/*
 * Wraps the inflated tool_activity_happy_story_detailed layout and exposes its five child views as
 * non-null final fields. Every instance is created through bind, either called directly on an
 * existing view or reached through the inflate overloads, which inflate the layout first. bind
 * resolves back, container, date, edit and story in that order. If one is missing, the call ends
 * with a NullPointerException naming its resource.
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

import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * 快乐故事详细页面
 */
public final class ToolActivityHappyStoryDetailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backImage;

  /**
   * A RoundTextView taken from R.id.container. It is a separate view from the root
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final RoundTextView container;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final TextView storyText;

  private ToolActivityHappyStoryDetailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView container, @NonNull TextView date,
      @NonNull ImageView edit, @NonNull TextView story) {
    this.root = rootView;
    this.backImage = back;
    this.container = container;
    this.dateText = date;
    this.editImage = edit;
    this.storyText = story;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolActivityHappyStoryDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityHappyStoryDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind runs on the newly inflated root, so each id that bind looks up must be on the layout's
    // top element or one of its descendants.
    View root = inflater.inflate(R.layout.tool_activity_happy_story_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityHappyStoryDetailedBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // id is reassigned before each lookup so that, on a break, it names the failing view. For
    // example, with back and container present but date missing, the thrown message carries the
    // resource name for R.id.date.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container;
      RoundTextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit;
      ImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.story;
      TextView story = rootView.findViewById(id);
      if (story == null) {
        break missingId;
      }

      return new ToolActivityHappyStoryDetailedBinding((ConstraintLayout) rootView, back, container,
          date, edit, story);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
