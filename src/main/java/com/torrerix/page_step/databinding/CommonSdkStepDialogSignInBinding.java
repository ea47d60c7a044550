/*
 * Wraps the sign-in dialog layout in typed fields. inflate builds the view tree from the layout
 * resource and hands its root to bind, which finds each child by id and builds the instance
 * through the private constructor. The seven include sections, first through seven, are each
 * wrapped in their own CommonSdkStepIncludeSignInBinding, so their inner views are reached through
 * that nested binding. A missing id stops the bind with a NullPointerException that names that
 * resource, so a partly filled binding is never returned.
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
import androidx.viewbinding.ViewBinding;

import com.torrerix.component.view.RoundConstraintLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.page_step.R;

import unnamed.CipherUtil2;

public final class CommonSdkStepDialogSignInBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Holds a nested binding, not a view: the include root found under R.id.first is passed to
   * CommonSdkStepIncludeSignInBinding.bind, and second through seven work the same way.
   */
  @NonNull
  public final CommonSdkStepIncludeSignInBinding first;

  @NonNull
  public final CommonSdkStepIncludeSignInBinding five;

  @NonNull
  public final CommonSdkStepIncludeSignInBinding four;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final RoundConstraintLayout layoutSign;

  @NonNull
  public final CommonSdkStepIncludeSignInBinding second;

  @NonNull
  public final CommonSdkStepIncludeSignInBinding seven;

  @NonNull
  public final RoundTextView signIn;

  @NonNull
  public final CommonSdkStepIncludeSignInBinding six;

  @NonNull
  public final CommonSdkStepIncludeSignInBinding third;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Private, so instances come only from bind once every lookup has succeeded; the parameters
   * follow the same alphabetical order as the lookups there.
   */
  private CommonSdkStepDialogSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull CommonSdkStepIncludeSignInBinding first,
      @NonNull CommonSdkStepIncludeSignInBinding five,
      @NonNull CommonSdkStepIncludeSignInBinding four, @NonNull RoundConstraintLayout layout,
      @NonNull RoundConstraintLayout layoutSign, @NonNull CommonSdkStepIncludeSignInBinding second,
      @NonNull CommonSdkStepIncludeSignInBinding seven, @NonNull RoundTextView signIn,
      @NonNull CommonSdkStepIncludeSignInBinding six, @NonNull CommonSdkStepIncludeSignInBinding third,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.close = close;
    this.first = first;
    this.five = five;
    this.four = four;
    this.layout = layout;
    this.layoutSign = layoutSign;
    this.second = second;
    this.seven = seven;
    this.signIn = signIn;
    this.six = six;
    this.third = third;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSdkStepDialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSdkStepDialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the root; it is added only when asked, and bind then runs on the same root in both
    // cases.
    View root = inflater.inflate(R.layout.common_sdk_step_dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSdkStepDialogSignInBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the resource it could not
    // find, so the code after the block knows which one to report.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.first;
      View first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, so a view missing inside the include
      // fails there, before the remaining outer ids are checked.
      CommonSdkStepIncludeSignInBinding binding_first = CommonSdkStepIncludeSignInBinding.bind(first);

      id = R.id.five;
      View five = rootView.findViewById(id);
      if (five == null) {
        break missingId;
      }
      CommonSdkStepIncludeSignInBinding binding_five = CommonSdkStepIncludeSignInBinding.bind(five);

      id = R.id.four;
      View four = rootView.findViewById(id);
      if (four == null) {
        break missingId;
      }
      CommonSdkStepIncludeSignInBinding binding_four = CommonSdkStepIncludeSignInBinding.bind(four);

      id = R.id.layout;
      RoundConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_sign;
      RoundConstraintLayout layoutSign = rootView.findViewById(id);
      if (layoutSign == null) {
        break missingId;
      }

      id = R.id.second;
      View second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }
      CommonSdkStepIncludeSignInBinding binding_second = CommonSdkStepIncludeSignInBinding.bind(second);

      id = R.id.seven;
      View seven = rootView.findViewById(id);
      if (seven == null) {
        break missingId;
      }
      CommonSdkStepIncludeSignInBinding binding_seven = CommonSdkStepIncludeSignInBinding.bind(seven);

      id = R.id.sign_in;
      RoundTextView signIn = rootView.findViewById(id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.six;
      View six = rootView.findViewById(id);
      if (six == null) {
        break missingId;
      }
      CommonSdkStepIncludeSignInBinding binding_six = CommonSdkStepIncludeSignInBinding.bind(six);

      id = R.id.third;
      View third = rootView.findViewById(id);
      if (third == null) {
        break missingId;
      }
      CommonSdkStepIncludeSignInBinding binding_third = CommonSdkStepIncludeSignInBinding.bind(third);

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new CommonSdkStepDialogSignInBinding((ConstraintLayout) rootView, close, binding_first,
          binding_five, binding_four, layout, layoutSign, binding_second, binding_seven, signIn,
          binding_six, binding_third, topLayout);
    }
    // Reached only through a break, so id is the last one tried, for example R.id.close if the
    // close button was absent; its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(CipherUtil2.decrypt("").concat(missingId));
  }
}
