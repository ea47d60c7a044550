/*
 * Collects the views of the sign-in layout into one holder: a text view, seven included day
 * layouts, a fly view, containers and the sign-in button. Both inflate overloads inflate the
 * layout and pass its root to bind, which can also be called directly on an existing root. bind
 * checks the required ids one by one in a fixed order and builds the holder only when all are
 * present. If one is missing, it throws, naming the first missing id.
 */
package com.torrerix.page_step.databinding;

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

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;
import com.torrerix.page_step.view.RedPacketFlyView;

import unnamed.CipherUtil2;

/**
 * Created only through bind. Fields are final, so a binding always points at the views found when
 * it was built.
 */
public final class CommonSdkIdiomFragmentSignInBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the inflated root, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentIv;

  /**
   * day1 to day7 are bindings of included layouts, each wrapping the root view found under the id
   * of the same name.
   */
  @NonNull
  public final CommonSdkFunIncludeSignInBinding day1;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day2;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day3;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day4;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day5;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day6;

  @NonNull
  public final CommonSdkFunIncludeSignInBinding day7;

  @NonNull
  public final RedPacketFlyView flyView;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundTextView signIn;

  @NonNull
  public final TextView signInDay;

  @NonNull
  public final LinearLayout signLayout;

  @NonNull
  public final ImageView titleIv;

  /**
   * Plain assignment; bind is the only caller and has already checked every reference.
   */
  private CommonSdkIdiomFragmentSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentIv, @NonNull CommonSdkFunIncludeSignInBinding day1,
      @NonNull CommonSdkFunIncludeSignInBinding day2, @NonNull CommonSdkFunIncludeSignInBinding day3,
      @NonNull CommonSdkFunIncludeSignInBinding day4, @NonNull CommonSdkFunIncludeSignInBinding day5,
      @NonNull CommonSdkFunIncludeSignInBinding day6, @NonNull CommonSdkFunIncludeSignInBinding day7,
      @NonNull RedPacketFlyView flyView, @NonNull RoundConstraintLayout layout,
      @NonNull RoundTextView signIn, @NonNull TextView signInDay, @NonNull LinearLayout signLayout,
      @NonNull ImageView titleIv) {
    this.rootView = rootView;
    this.contentIv = contentIv;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.flyView = flyView;
    this.layout = layout;
    this.signIn = signIn;
    this.signInDay = signInDay;
    this.signLayout = signLayout;
    this.titleIv = titleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkIdiomFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkIdiomFragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself rather than
    // the parent, which bind needs. A given parent still shapes the layout params.
    View root = inflater.inflate(R.layout.common_sdk_idiom_fragment_sign_in, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkIdiomFragmentSignInBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Each break leaves this block with id still holding the lookup that failed. The return is
    // reached only after all fourteen lookups succeed. For example, if content_iv and day1 through
    // day3 exist but day4 does not, the exception names day4.
    missingId: {
      id = R.id.content_iv;
      TextView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.day1;
      View day1;
      day1 = rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }
      // The include's binding is built as soon as its root is found. Anything thrown by that bind
      // propagates out of this bind unchanged.
      CommonSdkFunIncludeSignInBinding day1Binding = CommonSdkFunIncludeSignInBinding.bind(day1);

      id = R.id.day2;
      View day2;
      day2 = rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding day2Binding = CommonSdkFunIncludeSignInBinding.bind(day2);

      id = R.id.day3;
      View day3;
      day3 = rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding day3Binding = CommonSdkFunIncludeSignInBinding.bind(day3);

      id = R.id.day4;
      View day4;
      day4 = rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding day4Binding = CommonSdkFunIncludeSignInBinding.bind(day4);

      id = R.id.day5;
      View day5;
      day5 = rootView.findViewById(id);
      if (day5 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding day5Binding = CommonSdkFunIncludeSignInBinding.bind(day5);

      id = R.id.day6;
      View day6;
      day6 = rootView.findViewById(id);
      if (day6 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding day6Binding = CommonSdkFunIncludeSignInBinding.bind(day6);

      id = R.id.day7;
      View day7;
      day7 = rootView.findViewById(id);
      if (day7 == null) {
        break missingId;
      }
      CommonSdkFunIncludeSignInBinding day7Binding = CommonSdkFunIncludeSignInBinding.bind(day7);

      id = R.id.flyView;
      RedPacketFlyView flyView = rootView.findViewById(id);
      if (flyView == null) {
        break missingId;
      }

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.sign_in;
      RoundTextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.sign_in_day;
      TextView signInDay = rootView.findViewById(id);
      if (signInDay == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      LinearLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.title_iv;
      ImageView titleIv = rootView.findViewById(id);
      if (titleIv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new CommonSdkIdiomFragmentSignInBinding((ConstraintLayout) rootView, contentIv,
          day1Binding, day2Binding, day3Binding, day4Binding, day5Binding, day6Binding, day7Binding,
          flyView, layout, signIn, signInDay, signLayout, titleIv);
    }
    // The failed id becomes its full package:type/entry resource name, which ends the message of
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
