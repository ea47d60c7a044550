/*
 * Declares the data-binding class for the education_activity_translate layout: eleven view fields
 * set once by the constructor, plus two bindable variables, a View and a TranslateViewModel. Their
 * setters are left abstract for a generated subclass to implement. The static inflate and bind
 * methods all route through ViewDataBinding, which creates the concrete subclass registered for
 * this layout id. The non-deprecated forms pass DataBindingUtil's default component.
 */
package com.torrerix.education.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrerix.component.view.RoundEditTextOld;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.education.R;
import com.torrerix.education.viewmodel.TranslateViewModel;

public abstract class EducationActivityTranslateBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView checkButton;

  @NonNull
  public final RoundTextView nextBtn;

  @NonNull
  public final ImageView people;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView sentenceTextView;

  @NonNull
  public final View sentenceView;

  @NonNull
  public final TextView tip;

  @NonNull
  public final RoundEditTextOld translate;

  @NonNull
  public final ImageView translateBack;

  @NonNull
  public final ImageView translatePoygon;

  @NonNull
  public final View view;

  /**
   * Holds whatever was last passed to setView; getView reads it back without touching any view.
   */
  @Bindable
  public View mView;

  @Bindable
  public TranslateViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observer slots to reserve for the subclass's
   * LiveData registrations.
   */
  public EducationActivityTranslateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView checkButton, RoundTextView nextBtn, ImageView people,
      TextView result, TextView sentenceTextView, View sentenceView, TextView tip,
      RoundEditTextOld translate, ImageView translateBack, ImageView translatePoygon, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkButton = checkButton;
    this.nextBtn = nextBtn;
    this.people = people;
    this.result = result;
    this.sentenceTextView = sentenceTextView;
    this.sentenceView = sentenceView;
    this.tip = tip;
    this.translate = translate;
    this.translateBack = translateBack;
    this.translatePoygon = translatePoygon;
    this.view = view;
  }

  /**
   * Left abstract so the generated subclass decides whether a new value marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable TranslateViewModel viewModel);

  @Nullable
  public TranslateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EducationActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and never attaches.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EducationActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EducationActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it. The component is
    // handed to that binding for use by binding adapters.
    return ViewDataBinding.<EducationActivityTranslateBinding>inflateInternal(inflater, R.layout.education_activity_translate, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EducationActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EducationActivityTranslateBinding>inflateInternal(inflater, R.layout.education_activity_translate, root, attachToRoot, component);
  }

  public static EducationActivityTranslateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EducationActivityTranslateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding class from the layout id. The cast assumes view was inflated from
    // education_activity_translate.
    return (EducationActivityTranslateBinding)bind(component, view, R.layout.education_activity_translate);
  }
}
