/*
 * Collects the views of the idiom-guess layout into one holder, so callers reach each child
 * through a typed final field instead of repeated lookups. Both inflate overloads inflate the
 * layout and pass its root to bind, and bind can also be called directly on a root that is already
 * inflated. bind looks up every required id in a fixed order and builds the holder only when all
 * of them are found. Otherwise it throws, naming the first id that is missing. The four included
 * item layouts are exposed as nested bindings rather than raw views.
 */
package com.torrerix.page_step.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.page_step.R;
import com.torrerix.page_step.view.JudgeCorrectView;
import com.torrerix.page_step.view.RedPacketFlyView;

import unnamed.CipherUtil2;

/**
 * Instances come only from bind, through the private constructor. Every field is final and set
 * once, so a binding keeps the references that were found when bind ran.
 */
public final class CommonSdkIdiomFragmentIdiomGuessBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout boLayout;

  @NonNull
  public final RedPacketFlyView flyView;

  @NonNull
  public final Group group;

  /**
   * idiom1 to idiom4 hold bindings of included layouts, each built from the root view found under
   * the id of the same name.
   */
  @NonNull
  public final CommonSdkIdiomIncludeItemBinding idiom1;

  @NonNull
  public final CommonSdkIdiomIncludeItemBinding idiom2;

  @NonNull
  public final CommonSdkIdiomIncludeItemBinding idiom3;

  @NonNull
  public final CommonSdkIdiomIncludeItemBinding idiom4;

  @NonNull
  public final RoundImageView idiomIv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final JudgeCorrectView judgeCorrect;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView tips;

  @NonNull
  public final RoundConstraintLayout topLayout;

  @NonNull
  public final View topMargin;

  /**
   * Stores the references as given; bind is the only caller and has already checked each one.
   */
  private CommonSdkIdiomFragmentIdiomGuessBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundConstraintLayout boLayout, @NonNull RedPacketFlyView flyView,
      @NonNull Group group, @NonNull CommonSdkIdiomIncludeItemBinding idiom1,
      @NonNull CommonSdkIdiomIncludeItemBinding idiom2,
      @NonNull CommonSdkIdiomIncludeItemBinding idiom3,
      @NonNull CommonSdkIdiomIncludeItemBinding idiom4, @NonNull RoundImageView idiomIv,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull JudgeCorrectView judgeCorrect,
      @NonNull LinearLayout layout, @NonNull RecyclerView recycler, @NonNull ImageView tips,
      @NonNull RoundConstraintLayout topLayout, @NonNull View topMargin) {
    this.rootView = rootView;
    this.boLayout = boLayout;
    this.flyView = flyView;
    this.group = group;
    this.idiom1 = idiom1;
    this.idiom2 = idiom2;
    this.idiom3 = idiom3;
    this.idiom4 = idiom4;
    this.idiomIv = idiomIv;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.judgeCorrect = judgeCorrect;
    this.layout = layout;
    this.recycler = recycler;
    this.tips = tips;
    this.topLayout = topLayout;
    this.topMargin = topMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's own layout_ attributes produce no layout params until
   * the root is added to a container.
   */
  @NonNull
  public static CommonSdkIdiomFragmentIdiomGuessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkIdiomFragmentIdiomGuessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.common_sdk_idiom_fragment_idiom_guess, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkIdiomFragmentIdiomGuessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // A break jumps past this block to the throw, leaving id set to the lookup that failed. The
    // return inside is reached only when all sixteen lookups succeed. For example, if bo_layout
    // and flyView exist but group does not, id is R.id.group at the break and the exception names
    // group.
    missingId: {
      id = R.id.bo_layout;
      RoundConstraintLayout boLayout = rootView.findViewById(id);
      if (boLayout == null) {
        break missingId;
      }

      id = R.id.flyView;
      RedPacketFlyView flyView = rootView.findViewById(id);
      if (flyView == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.idiom1;
      View idiom1;
      idiom1 = rootView.findViewById(id);
      if (idiom1 == null) {
        break missingId;
      }
      // Reached only once idiom1 is non-null. The include's root goes to its own binding's bind,
      // and anything thrown there propagates out of this bind.
      CommonSdkIdiomIncludeItemBinding idiom1Binding = CommonSdkIdiomIncludeItemBinding.bind(idiom1);

      id = R.id.idiom2;
      View idiom2;
      idiom2 = rootView.findViewById(id);
      if (idiom2 == null) {
        break missingId;
      }
      CommonSdkIdiomIncludeItemBinding idiom2Binding = CommonSdkIdiomIncludeItemBinding.bind(idiom2);

      id = R.id.idiom3;
      View idiom3;
      idiom3 = rootView.findViewById(id);
      if (idiom3 == null) {
        break missingId;
      }
      CommonSdkIdiomIncludeItemBinding idiom3Binding = CommonSdkIdiomIncludeItemBinding.bind(idiom3);

      id = R.id.idiom4;
      View idiom4;
      idiom4 = rootView.findViewById(id);
      if (idiom4 == null) {
        break missingId;
      }
      CommonSdkIdiomIncludeItemBinding idiom4Binding = CommonSdkIdiomIncludeItemBinding.bind(idiom4);

      id = R.id.idiom_iv;
      RoundImageView idiomIv = rootView.findViewById(id);
      if (idiomIv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.judge_correct;
      JudgeCorrectView judgeCorrect = rootView.findViewById(id);
      if (judgeCorrect == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RoundConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_margin;
      View topMargin = rootView.findViewById(id);
      if (topMargin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CommonSdkIdiomFragmentIdiomGuessBinding((ConstraintLayout) rootView, boLayout,
          flyView, group, idiom1Binding, idiom2Binding, idiom3Binding, idiom4Binding, idiomIv, iv1,
          iv2, judgeCorrect, layout, recycler, tips, topLayout, topMargin);
    }
    // getResourceName returns the full package:type/entry name of the failed id, which ends the
    // NullPointerException's message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
