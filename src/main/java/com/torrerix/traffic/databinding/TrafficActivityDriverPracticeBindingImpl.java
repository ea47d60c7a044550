/*
 * Keeps the views of a driving-practice screen in step with a PracticeViewModel and a shared click
 * listener, using one long of dirty bits to decide what to redraw. Setters and LiveData change
 * callbacks set bits and call requestRebind; executeBindings later snapshots and clears those bits
 * under the object lock, re-reads only the LiveData whose bits (or the view-model or
 * full-invalidate bits) are set, re-registers observers for them, and writes text, visibility and
 * click listeners to the matching views. Twelve LiveData sources use local ids 0 to 11, and each
 * id is at once the dirty bit position, the onFieldChange case and the updateLiveDataRegistration
 * slot, so those three must stay aligned. The constructor ends by tagging the root and calling
 * invalidateAll, so the first pass binds everything.
 */
package com.torrerix.traffic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrerix.traffic.R;

import unnamed.BR;

/**
 * Views such as answerA, back and questions are not declared here but passed to the superclass
 * constructor and reached through inherited fields; this class itself keeps only the root layout
 * and the three Group views whose visibility it changes.
 */
public class TrafficActivityDriverPracticeBindingImpl extends TrafficActivityDriverPracticeBinding {

    /**
     * Null because the layout has no included bindings that mapBindings must handle separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; these twelve views (slots 25 to 36)
        // are located by id, and none of them receives a value in executeBindings, which is why
        // the constructor clears no tag on them.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must be unique and below the 37 passed to mapBindings, or a view would overwrite
        // another slot or fall outside the array.
        sViewsWithIds.put(R.id.toolbar, 25);
        sViewsWithIds.put(R.id.toolbarTitle, 26);
        sViewsWithIds.put(R.id.dotEx1, 27);
        sViewsWithIds.put(R.id.dotEx2, 28);
        sViewsWithIds.put(R.id.dotEx3, 29);
        sViewsWithIds.put(R.id.questionImg, 30);
        sViewsWithIds.put(R.id.middleView, 31);
        sViewsWithIds.put(R.id.tvAnalysis, 32);
        sViewsWithIds.put(R.id.scContainer, 33);
        sViewsWithIds.put(R.id.countContainer, 34);
        sViewsWithIds.put(R.id.ivRight, 35);
        // Slot 36 is the highest index used anywhere, which is why the array size is 37.
        sViewsWithIds.put(R.id.ivError, 36);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Group shown when getSpecialLiveData holds true and hidden (GONE) otherwise, including when
     * that value or the view model is null.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView18;
    /**
     * Toggled as the exact inverse of mboundView18, so after any pass that touches bit 0x4 exactly
     * one of the two Groups is visible.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView19;
    /**
     * Group shown only while getShowExplainLiveData holds true; a null value hides it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView20;

    /**
     * mapBindings walks the root's view tree once and returns a 37-slot array: slot 0 is the root,
     * slots 1 to 24 are views found by their binding tags, and slots 25 to 36 come from
     * sViewsWithIds.
     */
    public TrafficActivityDriverPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the already mapped array so each slot is cast once and handed to the superclass.
     */
    private TrafficActivityDriverPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 is the number of observable local fields (ids 0 to 11), matching the cases in
        // onFieldChange and the slots given to updateLiveDataRegistration; adding a LiveData
        // source means raising it. Each cast must match the real view class at that slot in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 12
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.torrerix.component.view.RoundTextView) bindings[27]
            , (com.torrerix.component.view.RoundTextView) bindings[28]
            , (com.torrerix.component.view.RoundTextView) bindings[29]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[31]
            , (com.torrerix.component.view.RoundImageView) bindings[30]
            , (android.widget.TextView) bindings[3]
            , (com.torrerix.component.view.RoundCircleView) bindings[6]
            , (com.torrerix.component.view.RoundCircleView) bindings[4]
            , (android.widget.ScrollView) bindings[33]
            , (com.torrerix.component.view.RoundTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (com.torrerix.component.view.RoundCircleView) bindings[8]
            , (com.torrerix.component.view.RoundTextView) bindings[7]
            , (com.torrerix.component.view.RoundTextView) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (com.torrerix.component.view.RoundCircleView) bindings[9]
            , (com.torrerix.component.view.RoundCircleView) bindings[10]
            , (com.torrerix.component.view.RoundCircleView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (com.torrerix.component.view.RoundTextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            );
        // Clears the tag the layout placed on each bound view for mapBindings to find it, leaving
        // the view's tag empty for other use.
        this.answerA.setTag(null);
        this.answerB.setTag(null);
        this.answerC.setTag(null);
        this.answerD.setTag(null);
        this.back.setTag(null);
        this.ivTitle.setTag(null);
        // Slot 0 is the root ConstraintLayout; it is held here only so its tag can be cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The three Groups come from slots 18 to 20 and are stored because executeBindings sets
        // their visibility.
        this.mboundView18 = (androidx.constraintlayout.widget.Group) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.Group) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.Group) bindings[20];
        this.mboundView20.setTag(null);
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
        this.tvError.setTag(null);
        this.tvExplain.setTag(null);
        this.tvNext.setTag(null);
        this.tvRight.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Runs last so every field is assigned before a pass is scheduled; it replaces the
        // all-ones field initializer with 0x8000, which every mask in executeBindings contains, so
        // the first pass reads all twelve LiveData and attaches the click listener.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, dropping any finer bits already pending; nothing is lost because
     * 0x8000 alone selects every block in executeBindings.
     */
    @Override
    public void invalidateAll() {
        // mDirtyFlags is written by setters and LiveData callbacks and read by executeBindings,
        // all under the monitor of this object.
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Schedules a later executeBindings instead of running it now, so several changes in a row
        // are merged into one pass.
        requestRebind();
    }

    /**
     * Reports true while any bit is left; since executeBindings zeroes mDirtyFlags at its start,
     * it turns false as soon as a pass begins.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id; an id this layout does not declare returns false, and a value
     * of the wrong type throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((View) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torrerix.traffic.viewmodel.PracticeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setView(@Nullable View View) {
        this.mView = View;
    }
    /**
     * Sets bit 0x2000, which only the 0xa000 mask tests, so a new listener is re-attached to the
     * sixteen views without re-reading any LiveData: 0x2000 & 0xcfff is 0, so the whole read
     * section is skipped.
     */
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4000, part of every 0xc0xx mask, so the next pass fetches all twelve LiveData
     * from the new view model and moves each observer onto them; 0x4000 & 0xa000 is 0, so
     * listeners are not re-attached.
     */
    @Override
    public void setViewModel(@Nullable com.torrerix.traffic.viewmodel.PracticeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Called with the local id that was given to updateLiveDataRegistration when an observed
     * LiveData emits; each id reaches one handler that sets bit 1 << id, for example id 5 sets
     * 0x20. Returning true means a rebind is needed; an id outside 0 to 11 returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnswerALiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAnswerCLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelChoiceTypeLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRecordDoneQuestionCountLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelRightQuestionCountLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelAnswerBLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelErrorQuestionCountLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelQuestionTypeLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelAnswerDLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelQuestionExplainLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelShowExplainLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelQuestionTitleLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all is treated as a change, which is how LiveData emissions arrive; any other field
     * id is reported as no change and leaves the bits untouched.
     */
    private boolean onChangeViewModelAnswerALiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelAnswerALiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnswerCLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelAnswerCLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers, but bit 0x4 drives the visibility of both Groups rather
     * than any text.
     */
    private boolean onChangeViewModelChoiceTypeLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelChoiceTypeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordDoneQuestionCountLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecordDoneQuestionCountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightQuestionCountLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelRightQuestionCountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnswerBLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelAnswerBLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorQuestionCountLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelErrorQuestionCountLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestionTypeLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelQuestionTypeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAnswerDLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelAnswerDLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestionExplainLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelQuestionExplainLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives only the visibility of mboundView20; the explanation text itself has its
     * own bit 0x200.
     */
    private boolean onChangeViewModelShowExplainLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowExplainLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuestionTitleLiveData(androidx.lifecycle.LiveData<java.lang.String> ViewModelQuestionTitleLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads happen first and writes afterwards; each view write is guarded by the same mask as the
     * read that fills its local, so a skipped read never pushes a default null or 0 onto a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step: a change that arrives while this pass runs sets a
        // new bit in mDirtyFlags and triggers another pass instead of being wiped when this one
        // finishes.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelChoiceTypeLiveDataGetValue = null;
        boolean safeUnboxViewModelChoiceTypeLiveDataGetValue = false;
        java.lang.String viewModelRecordDoneQuestionCountLiveDataGetValue = null;
        int viewModelChoiceTypeLiveDataViewVISIBLEViewGONE = 0;
        java.lang.String viewModelRightQuestionCountLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowExplainLiveData = null;
        java.lang.String viewModelQuestionTitleLiveDataGetValue = null;
        java.lang.String viewModelAnswerBLiveDataGetValue = null;
        // The listener and view model are read once into locals so the whole pass works with one
        // consistent pair.
        android.view.View.OnClickListener clickListener = mClickListener;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAnswerCLiveData = null;
        int viewModelChoiceTypeLiveDataViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRightQuestionCountLiveData = null;
        com.torrerix.traffic.viewmodel.PracticeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelQuestionExplainLiveData = null;
        java.lang.String viewModelQuestionExplainLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelQuestionTypeLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelQuestionTitleLiveData = null;
        java.lang.String viewModelAnswerDLiveDataGetValue = null;
        java.lang.String viewModelErrorQuestionCountLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAnswerALiveData = null;
        java.lang.String viewModelQuestionTypeLiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAnswerDLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelErrorQuestionCountLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAnswerBLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelChoiceTypeLiveData = null;
        int viewModelShowExplainLiveDataViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowExplainLiveDataGetValue = null;
        boolean safeUnboxViewModelShowExplainLiveDataGetValue = false;
        java.lang.String viewModelAnswerCLiveDataGetValue = null;
        java.lang.String viewModelAnswerALiveDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelRecordDoneQuestionCountLiveData = null;

        // 0xcfff covers bits 0 to 11 (the twelve LiveData) plus 0x4000 and 0x8000; a pass caused
        // only by setClickListener skips every read below.
        if ((dirtyFlags & 0xcfffL) != 0) {


            // Each block tests its own bit plus 0x4000 and 0x8000. Trace: getOption1LiveData
            // emits, onFieldChange sets 0x1, and in the next pass only this block and the answerA
            // write run, since 0x1 matches no other mask.
            if ((dirtyFlags & 0xc001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.answerALiveData
                        viewModelAnswerALiveData = viewModel.getOption1LiveData();
                    }
                    // Replaces the observer held in slot 0; passing null drops the previous
                    // observer, so a view model cleared to null stops updating answerA.
                    updateLiveDataRegistration(0, viewModelAnswerALiveData);


                    // With no view model or a null LiveData the value stays null and is still
                    // handed to setText for answerA.
                    if (viewModelAnswerALiveData != null) {
                        // read viewModel.answerALiveData.getValue()
                        viewModelAnswerALiveDataGetValue = viewModelAnswerALiveData.getValue();
                    }
            }
            // Slot 1 and bit 0x2 belong to getOption3LiveData, whose text goes to answerC; ids
            // follow no A to D order, so a new source must take a free id.
            if ((dirtyFlags & 0xc002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.answerCLiveData
                        viewModelAnswerCLiveData = viewModel.getOption3LiveData();
                    }
                    updateLiveDataRegistration(1, viewModelAnswerCLiveData);


                    if (viewModelAnswerCLiveData != null) {
                        // read viewModel.answerCLiveData.getValue()
                        viewModelAnswerCLiveDataGetValue = viewModelAnswerCLiveData.getValue();
                    }
            }
            // The special LiveData holds a Boolean; safeUnbox turns null into false, so a missing
            // view model or value hides mboundView18 and shows mboundView19.
            if ((dirtyFlags & 0xc004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.choiceTypeLiveData
                        viewModelChoiceTypeLiveData = viewModel.getSpecialLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelChoiceTypeLiveData);


                    if (viewModelChoiceTypeLiveData != null) {
                        // read viewModel.choiceTypeLiveData.getValue()
                        viewModelChoiceTypeLiveDataGetValue = viewModelChoiceTypeLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.choiceTypeLiveData.getValue())
                    safeUnboxViewModelChoiceTypeLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelChoiceTypeLiveDataGetValue);
                    // The bits set here, 0x10000 to 0x200000, go only into the local copy, one
                    // pair per branch of the boolean, and are never written back to mDirtyFlags.
                    if ((dirtyFlags & 0xc004L) != 0) {
                        if (safeUnboxViewModelChoiceTypeLiveDataGetValue) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    // read viewModel.choiceTypeLiveData.getValue() ? View.VISIBLE : View.GONE
                    viewModelChoiceTypeLiveDataViewVISIBLEViewGONE = ((safeUnboxViewModelChoiceTypeLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.choiceTypeLiveData.getValue() ? View.GONE : View.VISIBLE
                    viewModelChoiceTypeLiveDataViewGONEViewVISIBLE = ((safeUnboxViewModelChoiceTypeLiveDataGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // getAnsweredTotalLiveData uses slot 3 and bit 0x8, and its text goes to tvTitle.
            if ((dirtyFlags & 0xc008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.recordDoneQuestionCountLiveData
                        viewModelRecordDoneQuestionCountLiveData = viewModel.getAnsweredTotalLiveData();
                    }
                    updateLiveDataRegistration(3, viewModelRecordDoneQuestionCountLiveData);


                    if (viewModelRecordDoneQuestionCountLiveData != null) {
                        // read viewModel.recordDoneQuestionCountLiveData.getValue()
                        viewModelRecordDoneQuestionCountLiveDataGetValue = viewModelRecordDoneQuestionCountLiveData.getValue();
                    }
            }
            // getCorrectCountLiveData uses slot 4 and bit 0x10 and feeds tvRight; the value is
            // already a String, so no number formatting happens in this class.
            if ((dirtyFlags & 0xc010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rightQuestionCountLiveData
                        viewModelRightQuestionCountLiveData = viewModel.getCorrectCountLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelRightQuestionCountLiveData);


                    if (viewModelRightQuestionCountLiveData != null) {
                        // read viewModel.rightQuestionCountLiveData.getValue()
                        viewModelRightQuestionCountLiveDataGetValue = viewModelRightQuestionCountLiveData.getValue();
                    }
            }
            // getOption2LiveData uses slot 5 and bit 0x20 and feeds answerB.
            if ((dirtyFlags & 0xc020L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.answerBLiveData
                        viewModelAnswerBLiveData = viewModel.getOption2LiveData();
                    }
                    updateLiveDataRegistration(5, viewModelAnswerBLiveData);


                    if (viewModelAnswerBLiveData != null) {
                        // read viewModel.answerBLiveData.getValue()
                        viewModelAnswerBLiveDataGetValue = viewModelAnswerBLiveData.getValue();
                    }
            }
            // getWrongCountLiveData uses slot 6 and bit 0x40 and feeds tvError as a ready-made
            // String.
            if ((dirtyFlags & 0xc040L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorQuestionCountLiveData
                        viewModelErrorQuestionCountLiveData = viewModel.getWrongCountLiveData();
                    }
                    updateLiveDataRegistration(6, viewModelErrorQuestionCountLiveData);


                    if (viewModelErrorQuestionCountLiveData != null) {
                        // read viewModel.errorQuestionCountLiveData.getValue()
                        viewModelErrorQuestionCountLiveDataGetValue = viewModelErrorQuestionCountLiveData.getValue();
                    }
            }
            // getTypeTextLiveData uses slot 7 and bit 0x80 and feeds titleType.
            if ((dirtyFlags & 0xc080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.questionTypeLiveData
                        viewModelQuestionTypeLiveData = viewModel.getTypeTextLiveData();
                    }
                    updateLiveDataRegistration(7, viewModelQuestionTypeLiveData);


                    if (viewModelQuestionTypeLiveData != null) {
                        // read viewModel.questionTypeLiveData.getValue()
                        viewModelQuestionTypeLiveDataGetValue = viewModelQuestionTypeLiveData.getValue();
                    }
            }
            // getOption4LiveData uses slot 8 and bit 0x100 and feeds answerD.
            if ((dirtyFlags & 0xc100L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.answerDLiveData
                        viewModelAnswerDLiveData = viewModel.getOption4LiveData();
                    }
                    updateLiveDataRegistration(8, viewModelAnswerDLiveData);


                    if (viewModelAnswerDLiveData != null) {
                        // read viewModel.answerDLiveData.getValue()
                        viewModelAnswerDLiveDataGetValue = viewModelAnswerDLiveData.getValue();
                    }
            }
            // getExplainLiveData uses slot 9 and bit 0x200; tvExplain gets its text even while
            // mboundView20 is hidden, because the two depend on separate bits.
            if ((dirtyFlags & 0xc200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.questionExplainLiveData
                        viewModelQuestionExplainLiveData = viewModel.getExplainLiveData();
                    }
                    updateLiveDataRegistration(9, viewModelQuestionExplainLiveData);


                    if (viewModelQuestionExplainLiveData != null) {
                        // read viewModel.questionExplainLiveData.getValue()
                        viewModelQuestionExplainLiveDataGetValue = viewModelQuestionExplainLiveData.getValue();
                    }
            }
            // getShowExplainLiveData uses slot 10 and bit 0x400; a null value unboxes to false,
            // giving GONE.
            if ((dirtyFlags & 0xc400L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.showExplainLiveData
                        viewModelShowExplainLiveData = viewModel.getShowExplainLiveData();
                    }
                    updateLiveDataRegistration(10, viewModelShowExplainLiveData);


                    if (viewModelShowExplainLiveData != null) {
                        // read viewModel.showExplainLiveData.getValue()
                        viewModelShowExplainLiveDataGetValue = viewModelShowExplainLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.showExplainLiveData.getValue())
                    safeUnboxViewModelShowExplainLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowExplainLiveDataGetValue);
                    // As with the special value, 0x40000 or 0x80000 marks the branch in the local
                    // copy only.
                    if ((dirtyFlags & 0xc400L) != 0) {
                        if (safeUnboxViewModelShowExplainLiveDataGetValue) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read viewModel.showExplainLiveData.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowExplainLiveDataViewVISIBLEViewGONE = ((safeUnboxViewModelShowExplainLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // getQuestionLiveData uses slot 11 and bit 0x800 and feeds the questions view.
            if ((dirtyFlags & 0xc800L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.questionTitleLiveData
                        viewModelQuestionTitleLiveData = viewModel.getQuestionLiveData();
                    }
                    updateLiveDataRegistration(11, viewModelQuestionTitleLiveData);


                    if (viewModelQuestionTitleLiveData != null) {
                        // read viewModel.questionTitleLiveData.getValue()
                        viewModelQuestionTitleLiveDataGetValue = viewModelQuestionTitleLiveData.getValue();
                    }
            }
        }
        // 0xa000 is the listener bit 0x2000 plus the full-invalidate bit 0x8000; a null listener
        // is passed on as is, clearing the previous one from each view.
        if ((dirtyFlags & 0xa000L) != 0) {

            // All sixteen views share one listener instance, which receives the clicked View as
            // its argument and can use it to tell them apart.
            this.answerA.setOnClickListener(clickListener);
            this.answerB.setOnClickListener(clickListener);
            this.answerC.setOnClickListener(clickListener);
            this.answerD.setOnClickListener(clickListener);
            this.back.setOnClickListener(clickListener);
            this.ivTitle.setOnClickListener(clickListener);
            this.rtvError.setOnClickListener(clickListener);
            this.rtvRight.setOnClickListener(clickListener);
            this.tvA.setOnClickListener(clickListener);
            this.tvAdjustError.setOnClickListener(clickListener);
            this.tvAdjustRight.setOnClickListener(clickListener);
            this.tvB.setOnClickListener(clickListener);
            this.tvC.setOnClickListener(clickListener);
            this.tvD.setOnClickListener(clickListener);
            this.tvNext.setOnClickListener(clickListener);
            this.tvTitle.setOnClickListener(clickListener);
        }
        // From here on only writes remain; each uses the value read earlier in this same pass
        // under the same mask.
        if ((dirtyFlags & 0xc001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerA, viewModelAnswerALiveDataGetValue);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerB, viewModelAnswerBLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerC, viewModelAnswerCLiveDataGetValue);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.answerD, viewModelAnswerDLiveDataGetValue);
        }
        // Both Groups are set from one boolean in one block, keeping them opposite: true shows
        // mboundView18 and hides mboundView19.
        if ((dirtyFlags & 0xc004L) != 0) {

            this.mboundView18.setVisibility(viewModelChoiceTypeLiveDataViewVISIBLEViewGONE);
            this.mboundView19.setVisibility(viewModelChoiceTypeLiveDataViewGONEViewVISIBLE);
        }
        // Only bit 0x400, the view model or a full invalidate changes this Group's visibility.
        if ((dirtyFlags & 0xc400L) != 0) {

            this.mboundView20.setVisibility(viewModelShowExplainLiveDataViewVISIBLEViewGONE);
        }
        // Question text from getQuestionLiveData, bit 0x800.
        if ((dirtyFlags & 0xc800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questions, viewModelQuestionTitleLiveDataGetValue);
        }
        // Type text from getTypeTextLiveData, bit 0x80.
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleType, viewModelQuestionTypeLiveDataGetValue);
        }
        // Wrong-answer count text, bit 0x40.
        if ((dirtyFlags & 0xc040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvError, viewModelErrorQuestionCountLiveDataGetValue);
        }
        // Explanation text, bit 0x200, set regardless of whether mboundView20 is visible.
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplain, viewModelQuestionExplainLiveDataGetValue);
        }
        // Correct-answer count text, bit 0x10.
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRight, viewModelRightQuestionCountLiveDataGetValue);
        }
        // Answered-total text, bit 0x8, written to tvTitle, which is also one of the sixteen click
        // targets.
        if ((dirtyFlags & 0xc008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelRecordDoneQuestionCountLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.answerALiveData
        flag 1 (0x2L): viewModel.answerCLiveData
        flag 2 (0x4L): viewModel.choiceTypeLiveData
        flag 3 (0x8L): viewModel.recordDoneQuestionCountLiveData
        flag 4 (0x10L): viewModel.rightQuestionCountLiveData
        flag 5 (0x20L): viewModel.answerBLiveData
        flag 6 (0x40L): viewModel.errorQuestionCountLiveData
        flag 7 (0x80L): viewModel.questionTypeLiveData
        flag 8 (0x100L): viewModel.answerDLiveData
        flag 9 (0x200L): viewModel.questionExplainLiveData
        flag 10 (0x400L): viewModel.showExplainLiveData
        flag 11 (0x800L): viewModel.questionTitleLiveData
        flag 13 (0x2000L): clickListener
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L), flag 20 (0x100000L): viewModel.choiceTypeLiveData.getValue() is false
        flag 17 (0x20000L), flag 21 (0x200000L): viewModel.choiceTypeLiveData.getValue() is true
        flag 18 (0x40000L): viewModel.showExplainLiveData.getValue() is false
        flag 19 (0x80000L): viewModel.showExplainLiveData.getValue() is true
    flag mapping end*/
}
