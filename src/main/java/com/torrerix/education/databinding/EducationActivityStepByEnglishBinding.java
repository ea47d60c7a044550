/*
 * Declares the typed view fields and the two bindable variables for the
 * education_activity_step_by_english data-binding layout, and leaves expression evaluation to a
 * concrete subclass that implements both setters. Every static inflate and bind overload ends in
 * the data-binding runtime with this layout's id, and the runtime picks the concrete binding
 * class. The short overloads only add DataBindingUtil's default component. Callers get an
 * instance, set viewModel and optionally view, then read the public view fields directly.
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
import com.torrerix.education.viewmodel.StepByEnglishViewModel;

public abstract class EducationActivityStepByEnglishBinding extends ViewDataBinding {

	@NonNull
	public final FlexboxLayout flexboxLayout;

	@NonNull
	public final RoundTextView next;

	@NonNull
	public final ImageView people;

	@NonNull
	public final TextView questionTip;

	@NonNull
	public final TextView result;

	@NonNull
	public final View sentenceView;

	@NonNull
	public final ImageView stepByBack;

	@NonNull
	public final ImageView stepByPolygon;

	@NonNull
	public final ScrollView svContainer;

	@NonNull
	public final TextView text;

	@NonNull
	public final TextView tip;

	@NonNull
	public final View viewAux;

	/**
	 * Filled by the subclass's setView and returned by getView.
	 */
	@Bindable
	public View view;

	/**
	 * Filled by the subclass's setViewModel; getViewModel returns whatever was last set, which may
	 * be null.
	 */
	@Bindable
	public StepByEnglishViewModel viewModel;

	/**
	 * localFieldCount is the number of observable slots the subclass tracks; the subclass resolves
	 * the views from the inflated hierarchy before passing them in.
	 */
	public EducationActivityStepByEnglishBinding(Object bindingComponent, View root,
			int localFieldCount, FlexboxLayout flexboxLayout, RoundTextView next, ImageView people,
			TextView questionTip, TextView result, View sentenceView, ImageView stepByBack,
			ImageView stepByPolygon, ScrollView svContainer, TextView text, TextView tip,
			View viewAux) {
		super(bindingComponent, root, localFieldCount);
		this.flexboxLayout = flexboxLayout;
		this.next = next;
		this.people = people;
		this.questionTip = questionTip;
		this.result = result;
		this.sentenceView = sentenceView;
		this.stepByBack = stepByBack;
		this.stepByPolygon = stepByPolygon;
		this.svContainer = svContainer;
		this.text = text;
		this.tip = tip;
		this.viewAux = viewAux;
	}

	public abstract void setViewModel(@Nullable StepByEnglishViewModel viewModel);

	public abstract void setView(@Nullable View view);

	@Nullable
	public StepByEnglishViewModel getViewModel() {
		return viewModel;
	}

	@Nullable
	public View getView() {
		return view;
	}

	@NonNull
	public static EducationActivityStepByEnglishBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot) {
		// Passes whatever default component DataBindingUtil currently holds, which may be null, on
		// to the deprecated overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static EducationActivityStepByEnglishBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static EducationActivityStepByEnglishBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static EducationActivityStepByEnglishBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates the layout and hands the root to the data-binding mapper, which
		// builds the concrete binding registered for this layout id.
		return ViewDataBinding.<EducationActivityStepByEnglishBinding>inflateInternal(inflater, R.layout.education_activity_step_by_english, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static EducationActivityStepByEnglishBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable Object component) {
		return ViewDataBinding.<EducationActivityStepByEnglishBinding>inflateInternal(inflater, R.layout.education_activity_step_by_english, null, false, component);
	}

	@Deprecated
	public static EducationActivityStepByEnglishBinding bind(@NonNull View view,
			@Nullable Object component) {
		// The runtime finds the binding class by layout id and returns it typed as
		// ViewDataBinding, which is why the cast is needed.
		return (EducationActivityStepByEnglishBinding)bind(component, view, R.layout.education_activity_step_by_english);
	}
}
