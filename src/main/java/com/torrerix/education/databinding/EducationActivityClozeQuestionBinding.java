/*
 * Declares the data-binding contract for the education_activity_cloze_question layout: twelve
 * final view references, two bindable variables (a View and a ClozaQuestionViewModel) and static
 * factories. The class is abstract. Setting the two variables is left to a subclass, while the
 * getters only read mView and mViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, and both bind overloads go through
 * ViewDataBinding.bind. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.torrerix.education.viewmodel.ClozaQuestionViewModel;

public abstract class EducationActivityClozeQuestionBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView checkButton;

  @NonNull
  public final ImageView clozeBack;

  @NonNull
  public final ImageView clozePolygon;

  @NonNull
  public final RoundTextView nextButton;

  @NonNull
  public final FlexboxLayout optionsContainer;

  @NonNull
  public final ImageView peopleIcon;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final TextView sentenceText;

  @NonNull
  public final View sentenceView;

  @Bindable
  public View mView;

  @Bindable
  public ClozaQuestionViewModel mViewModel;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View view;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments are stored in the same order as the final fields, so two views of one type passed in
   * the wrong order would compile yet be swapped.
   */
  public EducationActivityClozeQuestionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView checkButton, ImageView clozeBack, ImageView clozePolygon,
      RoundTextView nextButton, FlexboxLayout optionsContainer, ImageView peopleIcon,
      TextView resultText, TextView sentenceText, View sentenceView, ScrollView scrollContainer,
      TextView tipText, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.clozeBack = clozeBack;
    this.clozePolygon = clozePolygon;
    this.nextButton = nextButton;
    this.optionsContainer = optionsContainer;
    this.peopleIcon = peopleIcon;
    this.resultText = resultText;
    this.sentenceText = sentenceText;
    this.sentenceView = sentenceView;
    this.scrollContainer = scrollContainer;
    this.tipText = tipText;
    this.view = view;
  }

  /**
   * Left abstract, so what setting the value does beyond this declaration depends on the subclass;
   * getView reads mView only.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable ClozaQuestionViewModel viewModel);

  @Nullable
  public ClozaQuestionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EducationActivityClozeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated component overload, which uses a null root and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EducationActivityClozeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged, with only the component filled in from
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EducationActivityClozeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is fixed at null and attach at false, so the inflated layout has no parent layout
    // params.
    return ViewDataBinding.<EducationActivityClozeQuestionBinding>inflateInternal(inflater, R.layout.education_activity_cloze_question, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EducationActivityClozeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EducationActivityClozeQuestionBinding>inflateInternal(inflater, R.layout.education_activity_cloze_question, root, attachToRoot, component);
  }

  public static EducationActivityClozeQuestionBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, so the result matches calling the component
    // overload with that value.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EducationActivityClozeQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The unqualified bind with three arguments resolves to ViewDataBinding's static helper. The
    // cast to this type throws ClassCastException if the returned binding is of another class.
    return (EducationActivityClozeQuestionBinding)bind(component, view, R.layout.education_activity_cloze_question);
  }
}
