/*
 * Pushes six LiveData values from a ClozaQuestionViewModel onto the views of a ConstraintLayout
 * screen. Four strings become the text of sentenceText, nextButton, resultText and tipText, an
 * Integer sets resultText's color, and a Boolean decides which of checkButton and nextButton is
 * visible. Every change goes through one bit mask, mDirtyFlags: setViewModel, invalidateAll and
 * the per-LiveData callbacks in onFieldChange set bits under a lock and request a rebind.
 * executeBindings later snapshots and clears the mask, re-reads and re-registers only the LiveData
 * whose bits are set, and writes only the matching views.
 */
package com.torrerix.education.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torrerix.education.R;

import unnamed.BR;

public class EducationActivityClozeQuestionBindingImpl extends EducationActivityClozeQuestionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills, so the views with ids
        // land in slots 6 to 12 and the constructor reads them as bindings[6] through
        // bindings[12].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clozeBack, 6);
        sViewsWithIds.put(R.id.clozePoygon, 7);
        sViewsWithIds.put(R.id.sentenceView, 8);
        sViewsWithIds.put(R.id.people, 9);
        sViewsWithIds.put(R.id.svContainer, 10);
        sViewsWithIds.put(R.id.optionsContainer, 11);
        sViewsWithIds.put(R.id.view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EducationActivityClozeQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 13 slots: the root in slot 0, five bound views without ids in slots 1 to
        // 5, and the seven views with ids in slots 6 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private EducationActivityClozeQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local field slots, matching the six cases of
        // onFieldChange and the slots 0 to 5 that executeBindings passes to
        // updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (com.torrerix.component.view.RoundTextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.torrerix.component.view.RoundTextView) bindings[5]
            , (com.google.android.flexbox.FlexboxLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[12]
            );
        // The root and the five views reached by slot index rather than by id get their tags reset
        // to null once mapping has found them.
        this.checkButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButton.setTag(null);
        this.resultText.setTag(null);
        this.sentenceText.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        // Sets the 0x100 bit and requests a rebind, so the first executeBindings pass refreshes
        // every view even while mViewModel is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced. 0x100 is in
                // every mask that executeBindings tests (for example 0x100 & 0x181 != 0), so one
                // pass rewrites all six views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit remains set, which is from a recorded change until the
            // next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two variable ids this binding handles; any other id changes
        // nothing and returns false.
        if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torrerix.education.viewmodel.ClozaQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        this.mView = View;
    }
    @Override
    public void setViewModel(@Nullable com.torrerix.education.viewmodel.ClozaQuestionViewModel ViewModel) {
        // Bit 0x80 is in every mask of executeBindings, so a new model makes the next pass fetch
        // all six LiveData from it again. Re-registering each slot moves that slot's observer off
        // the old model's LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n is the LiveData that executeBindings registered with
        // updateLiveDataRegistration(n, ...): 0 is sentence, 1 is tip, 2 is result, 3 is color, 4
        // is hint and 5 is feedback. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onQuestionSentenceChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onSetNextContentChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSetNextVisChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onResultTvColorChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onResultTvChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onTipTvChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onQuestionSentenceChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelSentence, int fieldId) {
        // Only a change reported with fieldId equal to BR._all sets a bit; any other fieldId
        // returns false. Bit 0x1 selects the sentence read block and the sentenceText write in
        // executeBindings.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSetNextContentChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 is the tip slot, whose value is written as nextButton's text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSetNextVisChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 is the result slot, which drives the visibility of checkButton and
                    // nextButton.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultTvColorChanged(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 is the color slot, applied with setTextColor on resultText.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onResultTvChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 is the hint slot, whose value is written as resultText's text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onTipTvChanged(androidx.lifecycle.LiveData<java.lang.String> ViewModelFeedback, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 is the feedback slot, whose value is written as tipText's text.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. A change that arrives during this pass sets
        // bits in the fresh mask and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelSentence = null;
        java.lang.String viewModelTipTvAndroidxDatabindingViewDataBindingSafeUnboxViewModelTip = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelResult = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelColor = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFeedback = null;
        int viewModelColorAndroidxDatabindingViewDataBindingSafeUnboxViewModelColor = 0;
        java.lang.String viewModelFeedbackAndroidxDatabindingViewDataBindingSafeUnboxViewModelFeedback = null;
        int viewModelResultViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHint = null;
        int viewModelResultViewVISIBLEViewVISIBLEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTip = null;
        // The model field is read once into a local for the whole pass. With a null model every
        // LiveData stays null, so the strings become null, the result becomes false and the color
        // becomes 0.
        com.torrerix.education.viewmodel.ClozaQuestionViewModel viewModel = mViewModel;
        java.lang.String viewModelHintAndroidxDatabindingViewDataBindingSafeUnboxViewModelHint = null;
        java.lang.String viewModelSentenceAndroidxDatabindingViewDataBindingSafeUnboxViewModelSentence = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelResult = false;

        // 0x1bf covers bits 0 to 5 plus 0x80 and 0x100, which are all the bits that need model
        // data read.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // For example, a sentence change sets only 0x1. Then 0x1 & 0x181 is non-zero while 0x1
            // & 0x182 is zero, so only this block and the sentenceText write run.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sentence
                        viewModelSentence = viewModel.getSentence();
                    }
                    // This runs even when the LiveData is null, so the slot's observer moves from
                    // any earlier LiveData to the current one or is removed. Later changes arrive
                    // through onFieldChange with slot 0.
                    updateLiveDataRegistration(0, viewModelSentence);


                    if (viewModelSentence != null) {
                        // read viewModel.sentence.getValue()
                        viewModelSentenceAndroidxDatabindingViewDataBindingSafeUnboxViewModelSentence = viewModelSentence.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tip
                        viewModelTip = viewModel.getTip();
                    }
                    updateLiveDataRegistration(1, viewModelTip);


                    if (viewModelTip != null) {
                        // read viewModel.tip.getValue()
                        viewModelTipTvAndroidxDatabindingViewDataBindingSafeUnboxViewModelTip = viewModelTip.getValue();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.result
                        viewModelResult = viewModel.getResult();
                    }
                    updateLiveDataRegistration(2, viewModelResult);


                    // safeUnbox turns a null Boolean into false, so an unset result shows the
                    // check button and hides the next button.
                    if (viewModelResult != null) {
                        // read viewModel.result.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelResult = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResult.getValue());
                    }

                // When result is true, checkButton becomes INVISIBLE and nextButton VISIBLE; false
                // or null gives the reverse. After each pass exactly one of the two buttons is
                // visible.
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelResult) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.result.getValue()) ? View.INVISIBLE : View.VISIBLE
                    viewModelResultViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelResult) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.result.getValue()) ? View.VISIBLE : View.INVISIBLE
                    viewModelResultViewVISIBLEViewVISIBLEViewINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelResult) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.color
                        viewModelColor = viewModel.getColor();
                    }
                    updateLiveDataRegistration(3, viewModelColor);


                    // A null LiveData or a null value leaves the color at 0, and setTextColor
                    // applies that value as it is.
                    if (viewModelColor != null) {
                        // read viewModel.color.getValue()
                        viewModelColorAndroidxDatabindingViewDataBindingSafeUnboxViewModelColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelColor.getValue());
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.getHint();
                    }
                    updateLiveDataRegistration(4, viewModelHint);


                    if (viewModelHint != null) {
                        // read viewModel.hint.getValue()
                        viewModelHintAndroidxDatabindingViewDataBindingSafeUnboxViewModelHint = viewModelHint.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.feedback
                        viewModelFeedback = viewModel.getFeedback();
                    }
                    updateLiveDataRegistration(5, viewModelFeedback);


                    if (viewModelFeedback != null) {
                        // read viewModel.feedback.getValue()
                        viewModelFeedbackAndroidxDatabindingViewDataBindingSafeUnboxViewModelFeedback = viewModelFeedback.getValue();
                    }
            }
        }
        // The writes use the same masks as the read blocks, so a view is touched only when its own
        // source changed, the model changed, or everything was invalidated.
        if ((dirtyFlags & 0x184L) != 0) {

            this.checkButton.setVisibility(viewModelResultViewINVISIBLEViewVISIBLE);
            this.nextButton.setVisibility(viewModelResultViewVISIBLEViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // nextButton shows the tip string, and a null string is passed on to setText as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, viewModelTipTvAndroidxDatabindingViewDataBindingSafeUnboxViewModelTip);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultText, viewModelHintAndroidxDatabindingViewDataBindingSafeUnboxViewModelHint);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.resultText.setTextColor(viewModelColorAndroidxDatabindingViewDataBindingSafeUnboxViewModelColor);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sentenceText, viewModelSentenceAndroidxDatabindingViewDataBindingSafeUnboxViewModelSentence);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tipText, viewModelFeedbackAndroidxDatabindingViewDataBindingSafeUnboxViewModelFeedback);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sentence
        flag 1 (0x2L): viewModel.tip
        flag 2 (0x4L): viewModel.result
        flag 3 (0x8L): viewModel.color
        flag 4 (0x10L): viewModel.hint
        flag 5 (0x20L): viewModel.feedback
        flag 6 (0x40L): view
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.result value false
        flag 10 (0x400L): viewModel.result value true
        flag 11 (0x800L): viewModel.result value false
        flag 12 (0x1000L): viewModel.result value true
    flag mapping end*/
}
