/*
 * Declares the view references and variables of the traffic_activity_driver_practice layout,
 * together with the static entry points that create a binding for it. inflate builds the view tree
 * and a concrete binding from that layout resource, and bind attaches one to a view that was
 * already inflated from it. Both go through ViewDataBinding helpers and use the default component
 * unless one is passed in. The click listener, view and PracticeViewModel variables are read
 * through plain getters, while their setters are left to the concrete subclass, which decides how
 * a new value reaches the views.
 */
package com.torrerix.traffic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrerix.component.view.RoundCircleView;
import com.torrerix.component.view.RoundImageView;
import com.torrerix.component.view.RoundTextView;
import com.torrerix.traffic.R;
import com.torrerix.traffic.viewmodel.PracticeViewModel;

/**
 * Subclasses hand every mapped view to the constructor. The fields are final and public, so each
 * reference is fixed for the life of the binding and can be used directly by callers.
 */
public abstract class TrafficActivityDriverPracticeBinding extends ViewDataBinding {

    @NonNull
    public final TextView answerA;
    @NonNull
    public final TextView answerB;
    @NonNull
    public final TextView answerC;
    @NonNull
    public final TextView answerD;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ConstraintLayout countContainer;
    @NonNull
    public final RoundTextView dotEx1;
    @NonNull
    public final RoundTextView dotEx2;
    @NonNull
    public final RoundTextView dotEx3;
    @NonNull
    public final ImageView ivError;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final View middleView;
    @NonNull
    public final RoundImageView questionImg;
    @NonNull
    public final TextView questions;
    @NonNull
    public final RoundCircleView rtvError;
    @NonNull
    public final RoundCircleView rtvRight;
    @NonNull
    public final ScrollView scContainer;
    @NonNull
    public final RoundTextView titleType;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final RoundCircleView tvA;
    @NonNull
    public final RoundTextView tvAdjustError;
    @NonNull
    public final RoundTextView tvAdjustRight;
    @NonNull
    public final TextView tvAnalysis;
    @NonNull
    public final RoundCircleView tvB;
    @NonNull
    public final RoundCircleView tvC;
    @NonNull
    public final RoundCircleView tvD;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvExplain;
    @NonNull
    public final RoundTextView tvNext;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;
    /**
     * These fields hold the current variables. The getters return them as they are, so a value
     * appears here only after the subclass setter has stored it, and it is null until then.
     */
    @Bindable
    public View.OnClickListener mClickListener;
    @Bindable
    public View mView;
    @Bindable
    public PracticeViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and fixes how many observable slots the subclass
     * may register. The views are stored in parameter order, so a subclass must pass them in
     * exactly this sequence or the fields will point at the wrong views.
     */
    public TrafficActivityDriverPracticeBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView answerA, TextView answerB, TextView answerC, TextView answerD,
        ImageView back, ConstraintLayout countContainer, RoundTextView dotEx1, RoundTextView dotEx2,
        RoundTextView dotEx3, ImageView ivError, ImageView ivRight, ImageView ivTitle,
        View middleView, RoundImageView questionImg, TextView questions, RoundCircleView rtvError,
        RoundCircleView rtvRight, ScrollView scContainer, RoundTextView titleType,
        ConstraintLayout toolbar, TextView toolbarTitle, RoundCircleView tvA,
        RoundTextView tvAdjustError, RoundTextView tvAdjustRight, TextView tvAnalysis,
        RoundCircleView tvB, RoundCircleView tvC, RoundCircleView tvD, TextView tvError,
        TextView tvExplain, RoundTextView tvNext, TextView tvRight, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerA = answerA;
        this.answerB = answerB;
        this.answerC = answerC;
        this.answerD = answerD;
        this.back = back;
        this.countContainer = countContainer;
        this.dotEx1 = dotEx1;
        this.dotEx2 = dotEx2;
        this.dotEx3 = dotEx3;
        this.ivError = ivError;
        this.ivRight = ivRight;
        this.ivTitle = ivTitle;
        this.middleView = middleView;
        this.questionImg = questionImg;
        this.questions = questions;
        this.rtvError = rtvError;
        this.rtvRight = rtvRight;
        this.scContainer = scContainer;
        this.titleType = titleType;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvA = tvA;
        this.tvAdjustError = tvAdjustError;
        this.tvAdjustRight = tvAdjustRight;
        this.tvAnalysis = tvAnalysis;
        this.tvB = tvB;
        this.tvC = tvC;
        this.tvD = tvD;
        this.tvError = tvError;
        this.tvExplain = tvExplain;
        this.tvNext = tvNext;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    /**
     * Uses the default DataBindingComponent. root and attachToRoot behave as they do for
     * LayoutInflater, so root supplies layout parameters even when the view is not attached to it.
     */
    @NonNull
    public static TrafficActivityDriverPracticeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each inflate overload ends here or in the two-argument form below, passing this layout's id.
     * component is forwarded so that binding adapters can be supplied per call instead of taken
     * from the default.
     */
    @Deprecated
    @NonNull
    public static TrafficActivityDriverPracticeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TrafficActivityDriverPracticeBinding>inflateInternal(inflater, R.layout.traffic_activity_driver_practice, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the returned root view is unattached and its layout parameters are
     * not resolved against any container.
     */
    @NonNull
    public static TrafficActivityDriverPracticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TrafficActivityDriverPracticeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<TrafficActivityDriverPracticeBinding>inflateInternal(inflater, R.layout.traffic_activity_driver_practice, null, false, component);
    }

    /**
     * Meant for a view already inflated from this layout. The cast assumes the binding found for
     * the view matches traffic_activity_driver_practice.
     */
    public static TrafficActivityDriverPracticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrafficActivityDriverPracticeBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (TrafficActivityDriverPracticeBinding)bind(component, view, R.layout.traffic_activity_driver_practice);
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Left abstract so the subclass can store the listener and mark its own state for rebinding;
     * getClickListener only reads the stored field.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View getView() {
        return mView;
    }

    public abstract void setView(@Nullable View view);

    @Nullable
    public PracticeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The subclass implementation decides which observed PracticeViewModel data is re-read when
     * this value changes; getViewModel returns the stored field directly.
     */
    public abstract void setViewModel(@Nullable PracticeViewModel viewModel);
}
