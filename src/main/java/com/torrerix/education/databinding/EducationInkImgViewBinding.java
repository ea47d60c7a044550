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

import com.torrerix.education.R;

import unnamed.CipherUtil2;

/**
 * The Class EducationInkImgViewBinding.
 */
public final class EducationInkImgViewBinding implements ViewBinding {

  /** The root. */
  @NonNull
  private final ConstraintLayout root;

  /** The back. */
  @NonNull
  public final ImageView back;

  /** The container. */
  @NonNull
  public final ImageView container;

  /** The first. */
  @NonNull
  public final EducationInkImgIdiomItemBinding first;

  /** The forth. */
  @NonNull
  public final EducationInkImgIdiomItemBinding forth;

  /** The que. */
  @NonNull
  public final ImageView que;

  /** The second. */
  @NonNull
  public final EducationInkImgIdiomItemBinding second;

  /** The third. */
  @NonNull
  public final EducationInkImgIdiomItemBinding third;

  /** The title. */
  @NonNull
  public final TextView title;

  /**
   * Instantiates a new education inkimg view binding.
   *
   * @param rootView the root view
   * @param inkImgBack the inkimg back
   * @param inkImgContainer the inkimg container
   * @param inkImgFirst the inkimg first
   * @param inkImgForth the inkimg forth
   * @param inkImgQue the inkimg que
   * @param inkImgSecond the inkimg second
   * @param inkImgThird the inkimg third
   * @param inkImgTitle the inkimg title
   */
  private EducationInkImgViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView inkImgBack, @NonNull ImageView inkImgContainer,
      @NonNull EducationInkImgIdiomItemBinding inkImgFirst,
      @NonNull EducationInkImgIdiomItemBinding inkImgForth, @NonNull ImageView inkImgQue,
      @NonNull EducationInkImgIdiomItemBinding inkImgSecond,
      @NonNull EducationInkImgIdiomItemBinding inkImgThird, @NonNull TextView inkImgTitle) {
    this.root = rootView;
    this.back = inkImgBack;
    this.container = inkImgContainer;
    this.first = inkImgFirst;
    this.forth = inkImgForth;
    this.que = inkImgQue;
    this.second = inkImgSecond;
    this.third = inkImgThird;
    this.title = inkImgTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Binds the child views of the given root view.
   *
   * @param rootView the root view
   * @return the education inkimg view binding
   */
  @NonNull
  public static EducationInkImgViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ink_img_back;
      ImageView inkImgBack = rootView.findViewById(id);
      if (inkImgBack == null) {
        break missingId;
      }

      id = R.id.ink_img_container;
      ImageView inkImgContainer = rootView.findViewById(id);
      if (inkImgContainer == null) {
        break missingId;
      }

      id = R.id.ink_img_first;
      View inkImgFirst = rootView.findViewById(id);
      if (inkImgFirst == null) {
        break missingId;
      }
      EducationInkImgIdiomItemBinding binding_inkImgFirst = EducationInkImgIdiomItemBinding.bind(inkImgFirst);

      id = R.id.ink_img_forth;
      View inkImgForth = rootView.findViewById(id);
      if (inkImgForth == null) {
        break missingId;
      }
      EducationInkImgIdiomItemBinding binding_inkImgForth = EducationInkImgIdiomItemBinding.bind(inkImgForth);

      id = R.id.ink_img_que;
      ImageView inkImgQue = rootView.findViewById(id);
      if (inkImgQue == null) {
        break missingId;
      }

      id = R.id.ink_img_second;
      View inkImgSecond = rootView.findViewById(id);
      if (inkImgSecond == null) {
        break missingId;
      }
      EducationInkImgIdiomItemBinding binding_inkImgSecond = EducationInkImgIdiomItemBinding.bind(inkImgSecond);

      id = R.id.ink_img_third;
      View inkImgThird = rootView.findViewById(id);
      if (inkImgThird == null) {
        break missingId;
      }
      EducationInkImgIdiomItemBinding binding_inkImgThird = EducationInkImgIdiomItemBinding.bind(inkImgThird);

      id = R.id.ink_img_title;
      TextView inkImgTitle = rootView.findViewById(id);
      if (inkImgTitle == null) {
        break missingId;
      }

      return new EducationInkImgViewBinding((ConstraintLayout) rootView, inkImgBack,
          inkImgContainer, binding_inkImgFirst, binding_inkImgForth, inkImgQue,
          binding_inkImgSecond, binding_inkImgThird, inkImgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }

  /**
   * Inflates the layout without attaching it to a parent.
   *
   * @param inflater the inflater
   * @return the education inkimg view binding
   */
  @NonNull
  public static EducationInkImgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds its views.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the education inkimg view binding
   */
  @NonNull
  public static EducationInkImgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_ink_img_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
