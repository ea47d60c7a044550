/*
 * Connects the translate screen's views to a TranslateViewModel through a dirty-bit scheme.
 * Setting the view model, or a change in one of its six observed LiveData values, ORs a bit into
 * mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits under the
 * instance lock and re-reads only the affected LiveData. It re-registers observers for them and
 * pushes text, color and visibility onto the matching views. The constructor maps the inflated
 * hierarchy into twelve slots, resets the binding tags and calls invalidateAll so the first pass
 * refreshes everything.
 */
package com.torrerix.education.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrerix.education.R;

import unnamed.BR;

public class EducationActivityTranslateBindingImpl extends EducationActivityTranslateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns slots 6 to 11 to views that carry an id but no binding expression. Slots 0 to 5
        // hold the root and the expression-bound views, which mapBindings finds by their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.translateBack, 6);
        sViewsWithIds.put(R.id.translatePoygon, 7);
        sViewsWithIds.put(R.id.people, 8);
        sViewsWithIds.put(R.id.sentenceView, 9);
        sViewsWithIds.put(R.id.translate, 10);
        sViewsWithIds.put(R.id.view, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EducationActivityTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count: the root at 0, five tagged views at 1 to 5 and six id-only
        // views at 6 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EducationActivityTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the local field count, one observer slot for each LiveData registered in
        // executeBindings under ids 0 to 5.
        super(bindingComponent, root, 6
            , (com.torrerix.component.view.RoundTextView) bindings[4]
            , (com.torrerix.component.view.RoundTextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.torrerix.component.view.RoundEditTextOld) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[11]
            );
        // The tags were only needed by mapBindings to locate these views, so they are reset to
        // null once the fields hold them.
        this.checkButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextBtn.setTag(null);
        this.result.setTag(null);
        this.sentenceTextView.setTag(null);
        this.tip.setTag(null);
        // setRootTag records this binding on the root view so a later lookup of the binding for
        // that view can find it.
        setRootTag(root);
        // Replaces the initial all-ones flag value with 0x100 and schedules the first
        // executeBindings, which then runs every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is contained in every mask tested in executeBindings, so a full
                // invalidation re-reads each LiveData and updates each bound view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including bits set by onFieldChange whose rebind has not run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids fall through and report false, leaving both variables unchanged.
        if (BR.view == variableId) {
            setView((android.view.View) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.torrerix.education.viewmodel.TranslateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setView(@Nullable android.view.View View) {
        // Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
        // never reads mView, so no view reacts to it.
        this.mView = View;
    }
    @Override
    public void setViewModel(@Nullable com.torrerix.education.viewmodel.TranslateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 appears in every block mask, so a new view model re-reads and re-registers all
            // six LiveData fields.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that viewModel changed, then schedules a rebind
        // rather than binding at once.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateLiveDataRegistration: 0 sentence, 1
        // finishHint, 2 answered, 3 feedbackColor, 4 feedback, 5 hint. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionSentence((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNextContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeNextVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeResultTextColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeResultText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeTipText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuestionSentence(androidx.lifecycle.LiveData<java.lang.String> ViewModelQuestionSentence, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; other field ids return false and
        // leave the flags alone. The five handlers below follow the same rule with bits 0x2 to
        // 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetNextContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNextVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSetNextVis, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultTextColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelResultTvColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResultText(androidx.lifecycle.LiveData<java.lang.String> ViewModelResultTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipText(androidx.lifecycle.LiveData<java.lang.String> ViewModelTipTv, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the same lock the setters take. A change arriving
        // during this pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewModelAnsweredViewINVISIBLEViewVISIBLE = 0;
        int ViewModelFeedbackColor = 0;
        java.lang.String ViewModelNextContent = null;
        java.lang.String ViewModelTipText = null;
        java.lang.String ViewModelSentence = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelSentence1 = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelFinishHint = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAnswered = null;
        java.lang.String ViewModelResultText = null;
        java.lang.Boolean ViewModelAnsweredGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFeedbackColor1 = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelHint = null;
        boolean ViewModelAnswered1 = false;
        // Read once, so every block below works from the same view model reference.
        com.torrerix.education.viewmodel.TranslateViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelFeedback = null;
        java.lang.Integer ViewModelFeedbackColorGetValue = null;
        int ViewModelAnsweredViewVISIBLEViewINVISIBLE = 0;

        // 0x1bf covers bits 0x1 to 0x20, 0x80 and 0x100. If none of them is set, every block here
        // and every view update below is skipped.
        if ((dirtyFlags & 0x1bfL) != 0) {


            // For example, after setViewModel the flags are 0x80, and 0x80 & 0x181 is nonzero, so
            // this block runs. A change only to hint sets 0x20, which misses this mask.
            if ((dirtyFlags & 0x181L) != 0) {

                    // With a null view model, the LiveData and its value stay null, so the
                    // sentence view later receives null text.
                    if (viewModel != null) {
                        // read ViewModel.sentence
                        ViewModelSentence1 = viewModel.getSentence();
                    }
                    // Registering on every pass ties slot 0 to whichever LiveData the current view
                    // model returns, so a replaced view model's LiveData no longer drives this
                    // binding.
                    updateLiveDataRegistration(0, ViewModelSentence1);


                    if (ViewModelSentence1 != null) {
                        // read ViewModel.sentence.getValue()
                        ViewModelSentence = ViewModelSentence1.getValue();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.finishHint
                        ViewModelFinishHint = viewModel.getFinishHint();
                    }
                    updateLiveDataRegistration(1, ViewModelFinishHint);


                    if (ViewModelFinishHint != null) {
                        // read ViewModel.finishHint.getValue()
                        ViewModelNextContent = ViewModelFinishHint.getValue();
                    }
            }
            // A null view model or null value unboxes to false, which leaves checkButton visible
            // and nextBtn hidden.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.answered
                        ViewModelAnswered = viewModel.getAnswered();
                    }
                    updateLiveDataRegistration(2, ViewModelAnswered);


                    if (ViewModelAnswered != null) {
                        // read ViewModel.answered.getValue()
                        ViewModelAnsweredGetValue = ViewModelAnswered.getValue();
                    }


                    // read safeUnbox(ViewModel.answered.getValue())
                    ViewModelAnswered1 = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelAnsweredGetValue);
                // Bits 0x200 to 0x1000 mark which visibility branch the answered value picks. They
                // live only in the local copy and are not written back to mDirtyFlags.
                if((dirtyFlags & 0x184L) != 0) {
                    if(ViewModelAnswered1) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read safeUnbox(ViewModel.answered.getValue()) ? View.VISIBLE : View.INVISIBLE
                    ViewModelAnsweredViewVISIBLEViewINVISIBLE = ((ViewModelAnswered1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read safeUnbox(ViewModel.answered.getValue()) ? View.INVISIBLE : View.VISIBLE
                    ViewModelAnsweredViewINVISIBLEViewVISIBLE = ((ViewModelAnswered1) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // A null color unboxes to 0, which setTextColor treats as a fully transparent ARGB
            // value.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.feedbackColor
                        ViewModelFeedbackColor1 = viewModel.getFeedbackColor();
                    }
                    updateLiveDataRegistration(3, ViewModelFeedbackColor1);


                    if (ViewModelFeedbackColor1 != null) {
                        // read ViewModel.feedbackColor.getValue()
                        ViewModelFeedbackColorGetValue = ViewModelFeedbackColor1.getValue();
                    }


                    // read safeUnbox(ViewModel.feedbackColor.getValue())
                    ViewModelFeedbackColor = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelFeedbackColorGetValue);
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.feedback
                        ViewModelFeedback = viewModel.getFeedback();
                    }
                    updateLiveDataRegistration(4, ViewModelFeedback);


                    if (ViewModelFeedback != null) {
                        // read ViewModel.feedback.getValue()
                        ViewModelResultText = ViewModelFeedback.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hint
                        ViewModelHint = viewModel.getHint();
                    }
                    updateLiveDataRegistration(5, ViewModelHint);


                    if (ViewModelHint != null) {
                        // read ViewModel.hint.getValue()
                        ViewModelTipText = ViewModelHint.getValue();
                    }
            }
        }
        // For example, answered true gives checkButton INVISIBLE and nextBtn VISIBLE, so after
        // each pass exactly one of the two buttons is visible.
        if ((dirtyFlags & 0x184L) != 0) {

            this.checkButton.setVisibility(ViewModelAnsweredViewINVISIBLEViewVISIBLE);
            this.nextBtn.setVisibility(ViewModelAnsweredViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, avoiding needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextBtn, ViewModelNextContent);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.result, ViewModelResultText);
        }
        // Text and color use separate bits, so a feedbackColor change updates only the color and
        // leaves result's text as it is.
        if ((dirtyFlags & 0x188L) != 0) {

            this.result.setTextColor(ViewModelFeedbackColor);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sentenceTextView, ViewModelSentence);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip, ViewModelTipText);
        }
    }
    // dirty flag; bits 0x1-0x20: view model LiveData fields, 0x80: viewModel, 0x100: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
