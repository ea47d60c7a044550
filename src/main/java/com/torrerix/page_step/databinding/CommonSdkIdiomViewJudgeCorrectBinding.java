/*
 * Binds the common_sdk_idiom_view_judge_correct layout: a ConstraintLayout root holding an
 * emoji_iv image, a RoundConstraintLayout with id layout, and a tv text. Inflation goes through
 * inflate, which defers to bind. bind checks the ids in the order emoji_iv, layout, tv and builds
 * the binding only when all three resolve, so every public field is non-null once an instance
 * exists.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.page_step.R;

import unnamed.CipherUtil2;

public final class CommonSdkIdiomViewJudgeCorrectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emojiImage;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final TextView text;

  private CommonSdkIdiomViewJudgeCorrectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emojiIv, @NonNull RoundConstraintLayout layout, @NonNull TextView tv) {
    this.rootView = rootView;
    this.emojiImage = emojiIv;
    this.layout = layout;
    this.text = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkIdiomViewJudgeCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkIdiomViewJudgeCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false this returns the inflated root itself, not the parent, and that root
    // is what bind needs to search and cast.
    View root = inflater.inflate(R.layout.common_sdk_idiom_view_judge_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkIdiomViewJudgeCorrectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching, so on a break id still names the view that failed.
      // If emoji_iv and layout resolve but tv does not, the exception reports tv.
      id = R.id.emoji_iv;
      ImageView emojiIv = (ImageView) rootView.findViewById(id);
      if (emojiIv == null) {
        break missingId;
      }

      id = R.id.layout;
      // The cast throws ClassCastException if the view with id layout is declared as a plain
      // ConstraintLayout rather than a RoundConstraintLayout.
      RoundConstraintLayout layout = (RoundConstraintLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = (TextView) rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new CommonSdkIdiomViewJudgeCorrectBinding((ConstraintLayout) rootView, emojiIv,
          layout, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("")
            .concat(missingId));
  }
}
