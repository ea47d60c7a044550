/*
 * Binds tool_activity_happy_story_edit to a set of final view fields. These are a back ImageView,
 * three RoundTextView controls from the date, finish and save ids, and two RoundEditText fields
 * from the story and titleEdit ids. The inflate overloads inflate the layout and hand its root to
 * bind, which can also be called on an already inflated view. bind checks the six ids in
 * declaration order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundEditText;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

/**
 * 快乐故事编辑页面
 */
public final class ToolActivityHappyStoryEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RoundTextView dateButton;

  @NonNull
  public final RoundTextView finishButton;

  @NonNull
  public final RoundTextView saveButton;

  @NonNull
  public final RoundEditText storyEdit;

  /**
   * Filled from R.id.titleEdit. The id differs from the field name, so search the layout for
   * titleEdit when tracing this view.
   */
  @NonNull
  public final RoundEditText titleEditText;

  private ToolActivityHappyStoryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RoundTextView date, @NonNull RoundTextView finish,
      @NonNull RoundTextView save, @NonNull RoundEditText story, @NonNull RoundEditText titleEdit) {
    this.root = rootView;
    this.backImage = back;
    this.dateButton = date;
    this.finishButton = finish;
    this.saveButton = save;
    this.storyEdit = story;
    this.titleEditText = titleEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ToolActivityHappyStoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolActivityHappyStoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that suit that
    // parent. addView below attaches it only on request, and bind receives the root in both cases.
    View root = inflater.inflate(R.layout.tool_activity_happy_story_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolActivityHappyStoryEditBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first one missing is reported by its resource name.
    int id;
    // Lookup order matters only for error reporting. If both save and story are missing, save is
    // checked first, so the exception names save.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.date;
      RoundTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.finish;
      RoundTextView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.save;
      RoundTextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.story;
      RoundEditText story = rootView.findViewById(id);
      if (story == null) {
        break missingId;
      }

      id = R.id.titleEdit;
      RoundEditText titleEdit = rootView.findViewById(id);
      if (titleEdit == null) {
        break missingId;
      }

      return new ToolActivityHappyStoryEditBinding((ConstraintLayout) rootView, back, date, finish,
          save, story, titleEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
        .concat(missingId));
  }
}
