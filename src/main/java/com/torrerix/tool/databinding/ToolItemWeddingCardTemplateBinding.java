/*
 * Binds the tool_item_wedding_card_template layout, whose root must be a ConstraintLayout, to
 * typed fields for three child views. The inflate overloads build the tree and pass it to bind.
 * bind looks up coverImg, starIcon and useTemplateBtn in that order. It returns a binding only
 * when all three exist; otherwise it throws with the resource name of the first one not found.
 */
package com.torrerix.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.tool.R;

import unnamed.CipherUtil2;

public final class ToolItemWeddingCardTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final RoundImageView starIcon;

  @NonNull
  public final RoundTextView useTemplateButton;

  private ToolItemWeddingCardTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView coverImg, @NonNull RoundImageView starIcon,
      @NonNull RoundTextView useTemplateBtn) {
    this.rootView = rootView;
    this.coverImage = coverImg;
    this.starIcon = starIcon;
    this.useTemplateButton = useTemplateBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolItemWeddingCardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolItemWeddingCardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result instead of the parent, which only
    // supplies layout params; attaching is done by hand below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tool_item_wedding_card_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolItemWeddingCardTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.coverImg;
      // The assignment casts the found view, so a view of another type under this id throws
      // ClassCastException instead of reaching the null check.
      RoundImageView coverImg = rootView.findViewById(id);
      if (coverImg == null) {
        break missingId;
      }

      id = R.id.starIcon;
      RoundImageView starIcon = rootView.findViewById(id);
      if (starIcon == null) {
        break missingId;
      }

      // Looked up last, so if starIcon and useTemplateBtn are both absent, the exception names
      // starIcon.
      id = R.id.useTemplateBtn;
      RoundTextView useTemplateBtn = rootView.findViewById(id);
      if (useTemplateBtn == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ToolItemWeddingCardTemplateBinding((ConstraintLayout) rootView, coverImg, starIcon,
          useTemplateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of CipherUtil2.decrypt followed by the missing id's full resource
    // name.
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
