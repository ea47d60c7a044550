/*
 * Connects the simulated exam screen's layout to a view model and a click listener, and keeps the
 * views in step with eleven LiveData values. The constructor maps the inflated hierarchy into a
 * 44-slot array, hands the views to the superclass and marks everything dirty. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes those bits, rereads only the affected LiveData values and pushes them into text
 * views, group visibility and click listeners. Every access to mDirtyFlags is made under this
 * binding's own monitor, so bits can be marked while a bind is reading them.
 */
package com.torrerix.traffic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrerix.traffic.R;

import unnamed.BR;

/**
 * Bit layout of mDirtyFlags as used below: 0x1 to 0x400 are the eleven LiveData fields, and local
 * id n sets bit 1 << n. 0x1000 is the click listener, 0x2000 the view model and 0x4000 a full
 * invalidation.
 */
public class TrafficActivityDriverSimulateExamBindingImpl extends TrafficActivityDriverSimulateExamBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives array slots 25 to 43 to views that are found by id; they come after slots 0 to 24,
     * which hold the root and the views driven by expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.ivClock, 26);
        sViewsWithIds.put(R.id.dotEx1, 27);
        sViewsWithIds.put(R.id.dotEx2, 28);
        sViewsWithIds.put(R.id.dotEx3, 29);
        sViewsWithIds.put(R.id.questionImg, 30);
        sViewsWithIds.put(R.id.ivRight, 31);
        sViewsWithIds.put(R.id.ivError, 32);
        sViewsWithIds.put(R.id.ivTitle, 33);
        sViewsWithIds.put(R.id.tipContainer, 34);
        sViewsWithIds.put(R.id.examContainer, 35);
        sViewsWithIds.put(R.id.dot1, 36);
        sViewsWithIds.put(R.id.dot2, 37);
        sViewsWithIds.put(R.id.dot3, 38);
        sViewsWithIds.put(R.id.tvTip1, 39);
        sViewsWithIds.put(R.id.tvTip2, 40);
        sViewsWithIds.put(R.id.tvTip3, 41);
        sViewsWithIds.put(R.id.tvTip4, 42);
        sViewsWithIds.put(R.id.tvTip5, 43);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * judgeGroup and choiceGroup take their visibility from the single boolean in
     * optionsVisibleData, and executeBindings always sets them to opposite states.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group judgeGroup;
    @NonNull
    private final androidx.constraintlayout.widget.Group choiceGroup;

    /**
     * mapBindings walks root and fills an array of 44 entries, one for each slot index read by the
     * private constructor; casting a null slot yields null.
     */
    public TrafficActivityDriverSimulateExamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private TrafficActivityDriverSimulateExamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 tells the superclass how many observable fields this binding tracks, which
        // matches local ids 0 to 10 in onFieldChange and updateLiveDataRegistration. The other
        // arguments are views taken from their slots in the superclass constructor's order.
        super(bindingComponent, root, 11
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.torrerix.component.view.RoundTextView) bindings[36]
            , (com.torrerix.component.view.RoundTextView) bindings[37]
            , (com.torrerix.component.view.RoundTextView) bindings[38]
            , (com.torrerix.component.view.RoundTextView) bindings[27]
            , (com.torrerix.component.view.RoundTextView) bindings[28]
            , (com.torrerix.component.view.RoundTextView) bindings[29]
            , (com.torrerix.component.view.RoundConstraintLayout) bindings[35]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (com.torrerix.component.view.RoundImageView) bindings[30]
            , (android.widget.TextView) bindings[4]
            , (com.torrerix.component.view.RoundCircleView) bindings[7]
            , (com.torrerix.component.view.RoundCircleView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.torrerix.component.view.RoundTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (com.torrerix.component.view.RoundCircleView) bindings[9]
            , (com.torrerix.component.view.RoundTextView) bindings[8]
            , (com.torrerix.component.view.RoundTextView) bindings[6]
            , (com.torrerix.component.view.RoundCircleView) bindings[10]
            , (com.torrerix.component.view.RoundCircleView) bindings[11]
            , (com.torrerix.component.view.RoundCircleView) bindings[12]
            , (com.torrerix.component.view.RoundTextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (com.torrerix.component.view.RoundTextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (com.torrerix.component.view.RoundTextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[22]
            );
        // Clears the tags that mapBindings used to locate these expression-bound views, which
        // leaves each view's tag free.
        this.answerA.setTag(null);
        this.answerB.setTag(null);
        this.answerC.setTag(null);
        this.answerD.setTag(null);
        this.back.setTag(null);
        this.countDown.setTag(null);
        // rootView comes from slot 0; the two groups from slots 18 and 19 are fields of this class
        // because executeBindings sets their visibility.
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.judgeGroup = (androidx.constraintlayout.widget.Group) bindings[18];
        this.judgeGroup.setTag(null);
        this.choiceGroup = (androidx.constraintlayout.widget.Group) bindings[19];
        this.choiceGroup.setTag(null);
        this.questions.setTag(null);
        this.rtvError.setTag(null);
        this.rtvRight.setTag(null);
        this.titleType.setTag(null);
        this.tvA.setTag(null);
        this.tvAdjustError.setTag(null);
        this.tvAdjustRight.setTag(null);
        this.tvB.setTag(null);
        this.tvC.setTag(null);
        this.tvD.setTag(null);
        this.tvEnter.setTag(null);
        this.tvError.setTag(null);
        this.tvNext.setTag(null);
        this.tvRight.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvTitle.setTag(null);
        // Associates this binding with the root view so that it can later be looked up from that
        // view.
        setRootTag(root);
        // Starts with everything dirty so that the first executeBindings reads and registers every
        // LiveData; until a setter fired, the views would otherwise keep their layout defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.contentView == variableId) {
            setContentView((android.view.View) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torrerix.traffic.viewmodel.SimulateExamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.torrerix.traffic.viewmodel.SimulateExamViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setContentView(@Nullable android.view.View ContentView) {
        this.mContentView = ContentView;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAnswerAChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onAnswerCChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onIsChoiceTypeChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onRecordDoneQuestionCountChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onCountDownStringChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onRightQuestionCountChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onAnswerBChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onErrorQuestionCountChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onQuestionTypeChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onAnswerDChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onQuestionTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler sets its own bit only when fieldId is BR._all, the id a LiveData change is
     * reported with; any other fieldId returns false and leaves mDirtyFlags alone. Example: a new
     * countdown text arrives as local id 4 and sets 0x10, so the next pass reruns only the block
     * with mask 0x6010.
     */
    private boolean onAnswerAChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelOptionOneData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAnswerCChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelOptionThreeData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onIsChoiceTypeChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelOptionsVisibleData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecordDoneQuestionCountChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelAnswerHistoryData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountDownStringChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelCountdownTextData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightQuestionCountChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelCorrectCountTextData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onAnswerBChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelOptionTwoData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorQuestionCountChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelWrongCountTextData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuestionTypeChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelTypeLabelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onAnswerDChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelOptionFourData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuestionTitleChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelQuestionText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the dirty bits in one locked step, so a bit set while the views are
        // being updated stays in mDirtyFlags for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the listener and the view model to locals once, so the whole pass works with a
        // single instance of each even if a setter runs during it.
        android.view.View.OnClickListener clickListener = mClickListener;
        int viewModelOptionsVisibleDataViewVISIBLEViewGONE = 0;
        int viewModelOptionsVisibleDataViewGONEViewVISIBLE = 0;
        com.torrerix.traffic.viewmodel.SimulateExamViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOptionOneData = null;
        java.lang.String viewModelOptionOneDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOptionThreeData = null;
        java.lang.String viewModelOptionThreeDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOptionsVisibleData = null;
        java.lang.Boolean viewModelOptionsVisibleDataGetValue = null;
        boolean safeUnboxViewModelOptionsVisibleDataGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAnswerHistoryData = null;
        java.lang.String viewModelAnswerHistoryDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCountdownTextData = null;
        java.lang.String viewModelCountdownTextDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCorrectCountTextData = null;
        java.lang.String viewModelCorrectCountTextDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOptionTwoData = null;
        java.lang.String viewModelOptionTwoDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWrongCountTextData = null;
        java.lang.String viewModelWrongCountTextDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTypeLabelData = null;
        java.lang.String viewModelTypeLabelDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelOptionFourData = null;
        java.lang.String viewModelOptionFourDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelQuestionText = null;
        java.lang.String viewModelQuestionTextGetValue = null;

        // 0x67ff combines bits 0x1 to 0x400 with 0x2000 and 0x4000. If only 0x1000 is set, no
        // LiveData is read and every value local stays null; this is harmless, because each
        // setText block below checks its own field's mask again.
        if ((dirtyFlags & 0x67ffL) != 0) {


            // Every block runs in the same order: it fetches the LiveData from the view model
            // (null when there is no view model), re-registers observer slot n on it, and then
            // reads its current value. getValue can itself return null, and setText receives that
            // null as is.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionOneData
                        viewModelOptionOneData = viewModel.getOptionOneData();
                    }
                    // Registering after the fetch keeps slot 0 observing the LiveData that is
                    // current now. If the view model or its LiveData has changed, the old
                    // observation is replaced; a null argument leaves the slot with nothing
                    // observed.
                    updateLiveDataRegistration(0, viewModelOptionOneData);


                    if (viewModelOptionOneData != null) {
                        // read viewModel.optionOneData.getValue()
                        viewModelOptionOneDataGetValue = viewModelOptionOneData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionThreeData
                        viewModelOptionThreeData = viewModel.getOptionThreeData();
                    }
                    updateLiveDataRegistration(1, viewModelOptionThreeData);


                    if (viewModelOptionThreeData != null) {
                        // read viewModel.optionThreeData.getValue()
                        viewModelOptionThreeDataGetValue = viewModelOptionThreeData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionsVisibleData
                        viewModelOptionsVisibleData = viewModel.getOptionsVisibleData();
                    }
                    updateLiveDataRegistration(2, viewModelOptionsVisibleData);


                    // safeUnbox turns a null Boolean, from either a missing view model or an unset
                    // LiveData, into false. Example: true makes judgeGroup VISIBLE and choiceGroup
                    // GONE, while null or false makes judgeGroup GONE and choiceGroup VISIBLE.
                    if (viewModelOptionsVisibleData != null) {
                        // read viewModel.optionsVisibleData.getValue()
                        viewModelOptionsVisibleDataGetValue = viewModelOptionsVisibleData.getValue();
                    }


                    // read safeUnbox(viewModel.optionsVisibleData.getValue())
                    safeUnboxViewModelOptionsVisibleDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOptionsVisibleDataGetValue);
                if((dirtyFlags & 0x6004L) != 0) {
                    if(safeUnboxViewModelOptionsVisibleDataGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read safeUnbox(viewModel.optionsVisibleData.getValue()) ? View.VISIBLE : View.GONE
                    viewModelOptionsVisibleDataViewVISIBLEViewGONE = ((safeUnboxViewModelOptionsVisibleDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read safeUnbox(viewModel.optionsVisibleData.getValue()) ? View.GONE : View.VISIBLE
                    viewModelOptionsVisibleDataViewGONEViewVISIBLE = ((safeUnboxViewModelOptionsVisibleDataGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.answerHistoryData
                        viewModelAnswerHistoryData = viewModel.getAnswerHistoryData();
                    }
                    updateLiveDataRegistration(3, viewModelAnswerHistoryData);


                    if (viewModelAnswerHistoryData != null) {
                        // read viewModel.answerHistoryData.getValue()
                        viewModelAnswerHistoryDataGetValue = viewModelAnswerHistoryData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.countdownTextData
                        viewModelCountdownTextData = viewModel.getCountdownTextData();
                    }
                    updateLiveDataRegistration(4, viewModelCountdownTextData);


                    if (viewModelCountdownTextData != null) {
                        // read viewModel.countdownTextData.getValue()
                        viewModelCountdownTextDataGetValue = viewModelCountdownTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.correctCountTextData
                        viewModelCorrectCountTextData = viewModel.getCorrectCountTextData();
                    }
                    updateLiveDataRegistration(5, viewModelCorrectCountTextData);


                    if (viewModelCorrectCountTextData != null) {
                        // read viewModel.correctCountTextData.getValue()
                        viewModelCorrectCountTextDataGetValue = viewModelCorrectCountTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionTwoData
                        viewModelOptionTwoData = viewModel.getOptionTwoData();
                    }
                    updateLiveDataRegistration(6, viewModelOptionTwoData);


                    if (viewModelOptionTwoData != null) {
                        // read viewModel.optionTwoData.getValue()
                        viewModelOptionTwoDataGetValue = viewModelOptionTwoData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.wrongCountTextData
                        viewModelWrongCountTextData = viewModel.getWrongCountTextData();
                    }
                    updateLiveDataRegistration(7, viewModelWrongCountTextData);


                    if (viewModelWrongCountTextData != null) {
                        // read viewModel.wrongCountTextData.getValue()
                        viewModelWrongCountTextDataGetValue = viewModelWrongCountTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeLabelData
                        viewModelTypeLabelData = viewModel.getTypeLabelData();
                    }
                    updateLiveDataRegistration(8, viewModelTypeLabelData);


                    if (viewModelTypeLabelData != null) {
                        // read viewModel.typeLabelData.getValue()
                        viewModelTypeLabelDataGetValue = viewModelTypeLabelData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.optionFourData
                        viewModelOptionFourData = viewModel.getOptionFourData();
                    }
                    updateLiveDataRegistration(9, viewModelOptionFourData);


                    if (viewModelOptionFourData != null) {
                        // read viewModel.optionFourData.getValue()
                        viewModelOptionFourDataGetValue = viewModelOptionFourData.getValue();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.questionText
                        viewModelQuestionText = viewModel.getQuestionTextData();
                    }
                    updateLiveDataRegistration(10, viewModelQuestionText);


                    if (viewModelQuestionText != null) {
                        // read viewModel.questionText.getValue()
                        viewModelQuestionTextGetValue = viewModelQuestionText.getValue();
                    }
            }
        }
        // 0x5000 is the click-listener bit together with full invalidation. A null listener passed
        // here removes the click handler from each view.
        if ((dirtyFlags & 0x5000L) != 0) {

            this.answerA.setOnClickListener(clickListener);
            this.answerB.setOnClickListener(clickListener);
            this.answerC.setOnClickListener(clickListener);
            this.answerD.setOnClickListener(clickListener);
            this.back.setOnClickListener(clickListener);
            this.rtvError.setOnClickListener(clickListener);
            this.rtvRight.setOnClickListener(clickListener);
            this.tvA.setOnClickListener(clickListener);
            this.tvAdjustError.setOnClickListener(clickListener);
            this.tvAdjustRight.setOnClickListener(clickListener);
            this.tvB.setOnClickListener(clickListener);
            this.tvC.setOnClickListener(clickListener);
            this.tvD.setOnClickListener(clickListener);
            this.tvEnter.setOnClickListener(clickListener);
            this.tvNext.setOnClickListener(clickListener);
            this.tvSubmit.setOnClickListener(clickListener);
        }
        // View writes use the same masks as the reads above, so a view is touched only when its
        // value was just reread. The adapter's setText can skip the write when the text is
        // unchanged.
        if ((dirtyFlags & 0x6001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerA, viewModelOptionOneDataGetValue);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerB, viewModelOptionTwoDataGetValue);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerC, viewModelOptionThreeDataGetValue);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerD, viewModelOptionFourDataGetValue);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countDown, viewModelCountdownTextDataGetValue);
        }
        // Both visibilities are set together from one boolean, so exactly one of the two groups is
        // shown after each pass that updates them.
        if ((dirtyFlags & 0x6004L) != 0) {

            this.judgeGroup.setVisibility(viewModelOptionsVisibleDataViewVISIBLEViewGONE);
            this.choiceGroup.setVisibility(viewModelOptionsVisibleDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questions, viewModelQuestionTextGetValue);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleType, viewModelTypeLabelDataGetValue);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, viewModelWrongCountTextDataGetValue);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, viewModelCorrectCountTextDataGetValue);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // tvTitle is filled from answerHistoryData, which is local id 3 and bit 0x8.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelAnswerHistoryDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
