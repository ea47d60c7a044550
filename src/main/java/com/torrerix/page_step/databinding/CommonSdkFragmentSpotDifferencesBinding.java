/*
 * Binds the spot-differences layout: a ConstraintLayout root with a RedPacketFlyView, a
 * JudgeCorrectView, a RecyclerView and a tip image. Both inflate overloads end in bind. bind
 * checks the four ids in field order and throws on the first one missing, so a returned binding
 * has all four views present.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.page_step.R;
import com.torrerix.page_step.view.JudgeCorrectView;
import com.torrerix.page_step.view.RedPacketFlyView;

import unnamed.CipherUtil2;

public final class CommonSdkFragmentSpotDifferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RedPacketFlyView flyView;

  @NonNull
  public final JudgeCorrectView judgeCorrect;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView tip;

  /**
   * Only bind calls this constructor, and it does so after all four references have been checked
   * as non-null.
   */
  private CommonSdkFragmentSpotDifferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RedPacketFlyView flyView, @NonNull JudgeCorrectView judgeCorrect,
      @NonNull RecyclerView recycler, @NonNull ImageView tip) {
    this.rootView = rootView;
    this.flyView = flyView;
    this.judgeCorrect = judgeCorrect;
    this.recycler = recycler;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkFragmentSpotDifferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkFragmentSpotDifferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the return value as the layout
    // root. A caller asking for attachment must pass a real parent, since addView is called on it.
    View root = inflater.inflate(R.layout.common_sdk_fragment_spot_differences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkFragmentSpotDifferencesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order flyView, judge_correct, recycler, tip. If two ids are absent, only
    // the earlier one is reported, because the first break ends the block.
    missingId: {
      id = R.id.flyView;
      RedPacketFlyView flyView = (RedPacketFlyView) rootView.findViewById(id);
      if (flyView == null) {
        break missingId;
      }

      id = R.id.judge_correct;
      // This cast and the RecyclerView cast below need the view found under each id to be of that
      // class; otherwise ClassCastException is thrown instead of the missing-id exception.
      JudgeCorrectView judgeCorrect = (JudgeCorrectView) rootView.findViewById(id);
      if (judgeCorrect == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tip;
      ImageView tip = (ImageView) rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a different top-level view type fails with
      // ClassCastException.
      return new CommonSdkFragmentSpotDifferencesBinding((ConstraintLayout) rootView, flyView,
          judgeCorrect, recycler, tip);
    }
    // Reached only through a break; id then holds the id of the view that was not found, and its
    // full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
