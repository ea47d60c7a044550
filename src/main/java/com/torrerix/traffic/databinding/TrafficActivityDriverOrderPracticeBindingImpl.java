/*
 * Keeps the order-practice screen in step with a SimulateExamViewModel through ten LiveData
 * sources: the question text, four option texts, a countdown, answered, correct and wrong counts,
 * and a Boolean that switches two view groups. Changes are recorded as bits in mDirtyFlags.
 * setViewModel sets one bit, onFieldChange sets the bit of whichever LiveData emitted, and
 * invalidateAll sets a bit that forces everything. executeBindings then takes and clears those
 * bits under the lock, re-fetches and re-registers only the sources whose masks match, and writes
 * their current values into the views. The constructor calls invalidateAll so that the first pass
 * fills every bound view.
 */
package com.torrerix.traffic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.torrerix.traffic.R;
import com.torrerix.traffic.viewmodel.SimulateExamViewModel;

import unnamed.BR;

public class TrafficActivityDriverOrderPracticeBindingImpl extends TrafficActivityDriverOrderPracticeBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no included
     * bindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 12–23 of the bindings array, after the tagged views in slots
        // 0–11. executeBindings writes to none of these slots. The super constructor receives them
        // by these indexes, so a number changed here must also change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.back, 13);
        sViewsWithIds.put(R.id.titleType, 14);
        sViewsWithIds.put(R.id.tvAdjustRight, 15);
        sViewsWithIds.put(R.id.tvAdjustError, 16);
        sViewsWithIds.put(R.id.tvA, 17);
        sViewsWithIds.put(R.id.tvB, 18);
        sViewsWithIds.put(R.id.tvC, 19);
        sViewsWithIds.put(R.id.tvD, 20);
        sViewsWithIds.put(R.id.ivError, 21);
        sViewsWithIds.put(R.id.ivRight, 22);
        sViewsWithIds.put(R.id.ivCount, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final androidx.constraintlayout.widget.Group groupLeft;
    @NonNull
    private final androidx.constraintlayout.widget.Group groupRight;

    /**
     * mapBindings walks root once and returns a 24-entry array, with one slot for each tagged view
     * (0–11) and one for each id in sViewsWithIds (12–23). The private constructor then casts the
     * entries by index.
     */
    public TrafficActivityDriverOrderPracticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private TrafficActivityDriverOrderPracticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observed LiveData slots, matching ids 0–9 used by
        // updateLiveDataRegistration in executeBindings and by the switch in onFieldChange.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (com.torrerix.component.view.RoundTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.torrerix.component.view.RoundTextView) bindings[17]
            , (com.torrerix.component.view.RoundTextView) bindings[16]
            , (com.torrerix.component.view.RoundTextView) bindings[15]
            , (com.torrerix.component.view.RoundTextView) bindings[18]
            , (com.torrerix.component.view.RoundTextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (com.torrerix.component.view.RoundTextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, so later
        // reads of these views' tags return null.
        this.answerA.setTag(null);
        this.answerB.setTag(null);
        this.answerC.setTag(null);
        this.answerD.setTag(null);
        this.countDown.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.groupLeft = (androidx.constraintlayout.widget.Group) bindings[10];
        this.groupLeft.setTag(null);
        this.groupRight = (androidx.constraintlayout.widget.Group) bindings[11];
        this.groupRight.setTag(null);
        this.questions.setTag(null);
        this.tvCount.setTag(null);
        this.tvError.setTag(null);
        this.tvRight.setTag(null);
        // Links this binding to the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty and schedules a pass, so the first executeBindings reads all ten
        // sources and fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them. Bit 0x1000 is part of every mask in
                // executeBindings, so on its own it forces all ten sources to be re-read and every
                // view to be rewritten.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work, whether it is the invalidate bit, the
        // viewModel bit 0x800 or a single LiveData bit. The read is locked because every writer
        // updates the flags under the same monitor.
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
        if (BR.view == variableId) {
            setView((android.view.View) variable);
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
    public void setView(@Nullable android.view.View view) {
        this.mView = view;
    }
    @Override
    public void setViewModel(@Nullable com.torrerix.traffic.viewmodel.SimulateExamViewModel viewModel) {
        // Sets bit 0x800, which every per-source mask in executeBindings contains. The next pass
        // therefore moves all ten LiveData registrations to the new model, or drops them when the
        // model is null, and rewrites every view. notifyPropertyChanged tells listeners on this
        // binding that viewModel changed.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
                return onRecordDoneCountChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onCountDownChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onRightQuestionCountChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onAnswerBChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onErrorQuestionCountChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onAnswerDChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onQuestionTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers ORs in its own single bit, from 0x1 for slot 0 up to 0x200 for slot
     * 9. A handler reacts only when fieldId is BR._all and returns false without marking anything
     * for any other fieldId. For example, an emission from the answerA LiveData sets 0x1, so only
     * the answerA text is refreshed.
     */
    private boolean onAnswerAChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAnswerCChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 carries the Boolean that decides which of the two groups is shown. Its bit 0x4 is
     * checked through the 0x1804 mask both when reading and when setting visibility.
     */
    private boolean onIsChoiceTypeChanged(androidx.lifecycle.LiveData<java.lang.Boolean> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecordDoneCountChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCountDownChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onRightQuestionCountChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onAnswerBChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorQuestionCountChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onAnswerDChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onQuestionTitleChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A LiveData change that arrives while
        // the views are being updated then sets a fresh bit for the next pass instead of being
        // wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SimulateExamViewModel viewModel = mViewModel;
        // The defaults are null and 0. When the model or one of its LiveData is null, the matching
        // views are given null text.
        java.lang.String viewModelAnswerAGetValue = null;
        java.lang.String viewModelAnswerBGetValue = null;
        java.lang.String viewModelAnswerCGetValue = null;
        java.lang.String viewModelAnswerDGetValue = null;
        java.lang.String viewModelRecordDoneQuestionCountGetValue = null;
        java.lang.String viewModelCountDownStringGetValue = null;
        java.lang.String viewModelRightQuestionCountGetValue = null;
        java.lang.String viewModelErrorQuestionCountGetValue = null;
        java.lang.String viewModelQuestionTitleGetValue = null;
        int viewModelIsChoiceTypeViewVISIBLEViewGONE = 0;
        int viewModelIsChoiceTypeViewGONEViewVISIBLE = 0;

        // 0x1bff covers bits 0–9 plus 0x800 and 0x1000. Every mask below is a subset of it, so if
        // none of these bits is set, no source is read and no view is touched.
        if ((dirtyFlags & 0x1bffL) != 0) {

                // Each mask is the source's own bit plus 0x800 and 0x1000. For example, 0x1801 =
                // 0x1000 | 0x800 | 0x1, so answerA is re-read after invalidateAll, after a new
                // model, or after its own emission, and is skipped when only answerB (0x40) fired.
                if ((dirtyFlags & 0x1801L) != 0) {
                        LiveData<String> viewModelAnswerA = null;
                        if (viewModel != null) {
                            viewModelAnswerA = viewModel.getOptionOneData();
                        }
                        // Runs even when the model is null. Registering null stops observing the
                        // LiveData held in slot 0, and a new LiveData takes that slot so that its
                        // emissions reach onAnswerAChanged.
                        updateLiveDataRegistration(0, viewModelAnswerA);
                        if (viewModelAnswerA != null) {
                            viewModelAnswerAGetValue = viewModelAnswerA.getValue();
                        }
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                        LiveData<String> viewModelAnswerC = null;
                        if (viewModel != null) {
                            viewModelAnswerC = viewModel.getOptionThreeData();
                        }
                        updateLiveDataRegistration(1, viewModelAnswerC);
                        if (viewModelAnswerC != null) {
                            viewModelAnswerCGetValue = viewModelAnswerC.getValue();
                        }
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                        LiveData<Boolean> viewModelIsChoiceType = null;
                        if (viewModel != null) {
                            viewModelIsChoiceType = viewModel.getOptionsVisibleData();
                        }
                        updateLiveDataRegistration(2, viewModelIsChoiceType);
                        // safeUnbox turns a null Boolean into false. With no model, no LiveData or
                        // no value yet, groupLeft is GONE and groupRight is VISIBLE.
                        boolean viewModelIsChoiceTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsChoiceType != null ? viewModelIsChoiceType.getValue() : null);
                        if ((dirtyFlags & 0x1804L) != 0) {
                                if (viewModelIsChoiceTypeValue) {
                                        dirtyFlags |= 0x4000L;
                                        dirtyFlags |= 0x10000L;
                                }
                                else {
                                        dirtyFlags |= 0x2000L;
                                        dirtyFlags |= 0x8000L;
                                }
                        }
                    // Both visibilities come from the same Boolean and are applied in the same
                    // block, so the two groups get opposite states. For example, true shows
                    // groupLeft and hides groupRight.
                    viewModelIsChoiceTypeViewVISIBLEViewGONE = ((viewModelIsChoiceTypeValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewModelIsChoiceTypeViewGONEViewVISIBLE = ((viewModelIsChoiceTypeValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x1808L) != 0) {
                        LiveData<String> viewModelRecordDoneQuestionCount = null;
                        if (viewModel != null) {
                            viewModelRecordDoneQuestionCount = viewModel.getAnsweredCountData();
                        }
                        updateLiveDataRegistration(3, viewModelRecordDoneQuestionCount);
                        if (viewModelRecordDoneQuestionCount != null) {
                            viewModelRecordDoneQuestionCountGetValue = viewModelRecordDoneQuestionCount.getValue();
                        }
                }
                if ((dirtyFlags & 0x1810L) != 0) {
                        LiveData<String> viewModelCountDownString = null;
                        if (viewModel != null) {
                            viewModelCountDownString = viewModel.getCountdownTextData();
                        }
                        updateLiveDataRegistration(4, viewModelCountDownString);
                        if (viewModelCountDownString != null) {
                            viewModelCountDownStringGetValue = viewModelCountDownString.getValue();
                        }
                }
                if ((dirtyFlags & 0x1820L) != 0) {
                        LiveData<String> viewModelRightQuestionCount = null;
                        if (viewModel != null) {
                            viewModelRightQuestionCount = viewModel.getCorrectCountTextData();
                        }
                        updateLiveDataRegistration(5, viewModelRightQuestionCount);
                        if (viewModelRightQuestionCount != null) {
                            viewModelRightQuestionCountGetValue = viewModelRightQuestionCount.getValue();
                        }
                }
                if ((dirtyFlags & 0x1840L) != 0) {
                        LiveData<String> viewModelAnswerB = null;
                        if (viewModel != null) {
                            viewModelAnswerB = viewModel.getOptionTwoData();
                        }
                        updateLiveDataRegistration(6, viewModelAnswerB);
                        if (viewModelAnswerB != null) {
                            viewModelAnswerBGetValue = viewModelAnswerB.getValue();
                        }
                }
                if ((dirtyFlags & 0x1880L) != 0) {
                        LiveData<String> viewModelErrorQuestionCount = null;
                        if (viewModel != null) {
                            viewModelErrorQuestionCount = viewModel.getWrongCountTextData();
                        }
                        updateLiveDataRegistration(7, viewModelErrorQuestionCount);
                        if (viewModelErrorQuestionCount != null) {
                            viewModelErrorQuestionCountGetValue = viewModelErrorQuestionCount.getValue();
                        }
                }
                if ((dirtyFlags & 0x1900L) != 0) {
                        LiveData<String> viewModelAnswerD = null;
                        if (viewModel != null) {
                            viewModelAnswerD = viewModel.getOptionFourData();
                        }
                        updateLiveDataRegistration(8, viewModelAnswerD);
                        if (viewModelAnswerD != null) {
                            viewModelAnswerDGetValue = viewModelAnswerD.getValue();
                        }
                }
                if ((dirtyFlags & 0x1a00L) != 0) {
                        LiveData<String> viewModelQuestionTitle = null;
                        if (viewModel != null) {
                            viewModelQuestionTitle = viewModel.getQuestionTextData();
                        }
                        updateLiveDataRegistration(9, viewModelQuestionTitle);
                        if (viewModelQuestionTitle != null) {
                            viewModelQuestionTitleGetValue = viewModelQuestionTitle.getValue();
                        }
                }
        }
            // Writes come after all reads and use the same masks, so a view is set only when its
            // value was recomputed in this pass. For example, a dirty value of 0x40 updates
            // answerB alone, while 0x800 updates every view listed here.
            if ((dirtyFlags & 0x1801L) != 0) {
                TextViewBindingAdapter.setText(this.answerA, viewModelAnswerAGetValue);
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                TextViewBindingAdapter.setText(this.answerB, viewModelAnswerBGetValue);
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                TextViewBindingAdapter.setText(this.answerC, viewModelAnswerCGetValue);
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                TextViewBindingAdapter.setText(this.answerD, viewModelAnswerDGetValue);
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                TextViewBindingAdapter.setText(this.countDown, viewModelCountDownStringGetValue);
            }
            // Both groups are set together under the 0x1804 mask, so a change to the Boolean, a
            // new model or invalidateAll always updates them as a pair.
            if ((dirtyFlags & 0x1804L) != 0) {
                this.groupLeft.setVisibility(viewModelIsChoiceTypeViewVISIBLEViewGONE);
                this.groupRight.setVisibility(viewModelIsChoiceTypeViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                TextViewBindingAdapter.setText(this.questions, viewModelQuestionTitleGetValue);
            }
            if ((dirtyFlags & 0x1808L) != 0) {
                TextViewBindingAdapter.setText(this.tvCount, viewModelRecordDoneQuestionCountGetValue);
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                TextViewBindingAdapter.setText(this.tvError, viewModelErrorQuestionCountGetValue);
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                TextViewBindingAdapter.setText(this.tvRight, viewModelRightQuestionCountGetValue);
            }
        }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.answerA
        flag 1 (0x2L): viewModel.answerC
        flag 2 (0x4L): viewModel.isChoiceType
        flag 3 (0x8L): viewModel.recordDoneQuestionCount
        flag 4 (0x10L): viewModel.countDownString
        flag 5 (0x20L): viewModel.rightQuestionCount
        flag 6 (0x40L): viewModel.answerB
        flag 7 (0x80L): viewModel.errorQuestionCount
        flag 8 (0x100L): viewModel.answerD
        flag 9 (0x200L): viewModel.questionTitle
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): invalidateAll
        flags 13-16 (0x2000L-0x10000L): branches of viewModel.isChoiceType
    flag mapping end*/
}
