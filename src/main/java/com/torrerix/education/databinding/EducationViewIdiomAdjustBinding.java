package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;

import unnamed.CipherUtil2;

public final class EducationViewIdiomAdjustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backNav;

  /**
   * first, second, third and fourth each have an ImageView field with the same name plus Bg. The
   * pairing exists only in the names; the code binds each view on its own.
   */
  @NonNull
  public final TextView first;

  @NonNull
  public final ImageView firstBg;

  @NonNull
  public final TextView fourth;

  @NonNull
  public final ImageView fourthBg;

  /**
   * Named after its layout id, linearLayout12, like every other field here.
   */
  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final TextView second;

  @NonNull
  public final ImageView secondBg;

  @NonNull
  public final TextView third;

  @NonNull
  public final ImageView thirdBg;

  /**
   * tvError and tvRight are RoundTextView, while tvExplain, tvTip, tvTip2 and tvTitle are plain
   * TextView.
   */
  @NonNull
  public final RoundTextView tvError;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final RoundTextView tvRight;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, after every lookup succeeded. The call in bind must
   * follow this parameter order exactly: eight TextView and five ImageView parameters share types,
   * so a swap would compile and bind the wrong view.
   */
  private EducationViewIdiomAdjustBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backNav, @NonNull TextView first, @NonNull ImageView firstBg,
      @NonNull TextView fourth, @NonNull ImageView fourthBg,
      @NonNull LinearLayout linearLayout12, @NonNull TextView second, @NonNull ImageView secondBg,
      @NonNull TextView third, @NonNull ImageView thirdBg, @NonNull RoundTextView tvError,
      @NonNull TextView tvExplain, @NonNull RoundTextView tvRight, @NonNull TextView tvTip,
      @NonNull TextView tvTip2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backNav = backNav;
    this.first = first;
    this.firstBg = firstBg;
    this.fourth = fourth;
    this.fourthBg = fourthBg;
    this.linearLayout12 = linearLayout12;
    this.second = second;
    this.secondBg = secondBg;
    this.third = third;
    this.thirdBg = thirdBg;
    this.tvError = tvError;
    this.tvExplain = tvExplain;
    this.tvRight = tvRight;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root are ignored and nothing is attached. The caller
   * adds getRoot where needed.
   */
  @NonNull
  public static EducationViewIdiomAdjustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed with attachToRoot false, so it only supplies layout params. The root is
   * added by hand only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static EducationViewIdiomAdjustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.education_view_idiom_adjust, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all sixteen ids and must itself be a ConstraintLayout, or the cast
   * before construction throws ClassCastException.
   */
  @NonNull
  public static EducationViewIdiomAdjustBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing id is reported in the exception.
    int id;
    // Each failed lookup breaks out of this block with id holding the id just tried. Falling
    // through normally cannot happen, because the block ends in a return.
    missingId: {
      // The checks stop at the first miss. If tvTip and backNav were both missing, only backNav
      // would be reported.
      id = R.id.backNav;
      ImageView backNav = rootView.findViewById(id);
      if (backNav == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.firstBg;
      ImageView firstBg = rootView.findViewById(id);
      if (firstBg == null) {
        break missingId;
      }

      id = R.id.fourth;
      TextView fourth = rootView.findViewById(id);
      if (fourth == null) {
        break missingId;
      }

      id = R.id.fourthBg;
      ImageView fourthBg = rootView.findViewById(id);
      if (fourthBg == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = rootView.findViewById(id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.secondBg;
      ImageView secondBg = rootView.findViewById(id);
      if (secondBg == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }

      id = R.id.thirdBg;
      ImageView thirdBg = rootView.findViewById(id);
      if (thirdBg == null) {
        break missingId;
      }

      id = R.id.tvError;
      RoundTextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvRight;
      RoundTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded.
      return new EducationViewIdiomAdjustBinding((ConstraintLayout) rootView, backNav, first,
          firstBg, fourth, fourthBg, linearLayout12, second, secondBg, third, thirdBg, tvError,
          tvExplain, tvRight, tvTip, tvTip2, tvTitle);
    }
    // Reached only through a break. getResourceName yields a name in the form package:id/entry and
    // throws Resources.NotFoundException for an id with no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that resource name, so the failure names the first missing view.
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
