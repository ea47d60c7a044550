/*
 * Evaluates the layout's binding expressions against StepByEnglishViewModel, writing seven
 * LiveData values into five views: the text of next, questionTip, result, text and tip, plus the
 * visibility of next and the text color of result. Each LiveData has a numbered observer slot
 * (0–6) with a matching dirty bit. A change in one of them, a new viewModel or invalidateAll sets
 * bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under
 * the object lock. It re-reads and re-applies only the values whose own bit is set, or that are
 * covered by the shared viewModel or invalidateAll bit. setView only stores its argument and does
 * not start that cycle.
 */
package com.torrerix.education.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrerix.education.R;

import unnamed.BR;

public class EducationActivityStepByEnglishBindingImpl extends EducationActivityStepByEnglishBinding {

	/**
	 * There are no included layouts. sViewsWithIds maps views that have no binding expressions to
	 * slots 6–12 of the bindings array; slots 1–5 hold views found through their binding tags.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		includes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.stepByBack, 6);
		sViewsWithIds.put(R.id.stepByPoygon, 7);
		sViewsWithIds.put(R.id.sentenceView, 8);
		sViewsWithIds.put(R.id.people, 9);
		sViewsWithIds.put(R.id.svContainer, 10);
		sViewsWithIds.put(R.id.flexboxLayout, 11);
		sViewsWithIds.put(R.id.view, 12);
	}
	// views
	@NonNull
	private final ConstraintLayout rootLayout;

	public EducationActivityStepByEnglishBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// mapBindings walks the inflated tree once and fills a 13-slot array: slot 0 is the root,
		// and the other slots follow the indices above and the layout's tags.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
	}
	private EducationActivityStepByEnglishBindingImpl(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// 7 is the number of LiveData observer slots used by onFieldChange and
		// updateLiveDataRegistration; slot 12, found by R.id.view, is passed as viewAux.
		super(bindingComponent, root, 7
			, (com.google.android.flexbox.FlexboxLayout) bindings[11]
			, (com.torrerix.component.view.RoundTextView) bindings[5]
			, (android.widget.ImageView) bindings[9]
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.view.View) bindings[8]
			, (android.widget.ImageView) bindings[6]
			, (android.widget.ImageView) bindings[7]
			, (android.widget.ScrollView) bindings[10]
			, (android.widget.TextView) bindings[1]
			, (android.widget.TextView) bindings[4]
			, (android.view.View) bindings[12]
			);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// These views carried layout tags that mapBindings used to find them, and the tags are
		// cleared here; setRootTag then marks the root so the runtime can get this binding back
		// from it.
		this.rootLayout.setTag(null);
		this.next.setTag(null);
		this.questionTip.setTag(null);
		this.result.setTag(null);
		this.text.setTag(null);
		this.tip.setTag(null);
		setRootTag(root);
		// Replaces the all-ones starting value of mDirtyFlags with the invalidateAll bit, so the
		// first executeBindings evaluates every expression.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x200 is part of every mask tested in executeBindings, so this one bit forces
				// all seven values to be re-read and re-applied.
				mDirtyFlags = 0x200L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts as pending, including the viewModel bit alone.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// An unknown variable id leaves the binding unchanged and returns false, so the caller can
		// tell that the variable does not belong to this layout.
		boolean variableSet = true;
		if (BR.viewModel == variableId) {
			setViewModel((com.torrerix.education.viewmodel.StepByEnglishViewModel) variable);
		}
		else if (BR.view == variableId) {
			setView((android.view.View) variable);
		}
		else {
			variableSet = false;
		}
		    return variableSet;
	}

	@Override
	public void setViewModel(@Nullable com.torrerix.education.viewmodel.StepByEnglishViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			// 0x80 is part of every mask, so any new viewModel, null included, causes all seven
			// LiveData to be re-read and every observer slot to be registered again on the new
			// instance's objects.
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void setView(@Nullable android.view.View View) {
		// Only stores the value: no dirty bit is set and no rebind is requested.
		this.view = View;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot number given to updateLiveDataRegistration in executeBindings;
		// returning true makes the runtime schedule a rebind, and an unknown slot returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelSetNextContent((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 1 :
				return onChangeViewModelResultTv((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 2 :
				return onChangeViewModelQuestionTip((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 3 :
				return onChangeViewModelTipTv((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 4 :
				return onChangeViewModelResultTvColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
			case 5 :
				return onChangeViewModelSpliceText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 6 :
				return onChangeViewModelSetNextVis((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeViewModelSetNextContent(androidx.lifecycle.LiveData<java.lang.String> ViewModelSetNextContent, int fieldId) {
		// LiveData changes arrive with fieldId BR._all, and any other id is ignored; each of these
		// handlers sets only its own slot's bit, here 0x1 for slot 0.
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelResultTv(androidx.lifecycle.LiveData<java.lang.String> ViewModelResultTv, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelQuestionTip(androidx.lifecycle.LiveData<java.lang.String> ViewModelQuestionTip, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelTipTv(androidx.lifecycle.LiveData<java.lang.String> ViewModelTipTv, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelResultTvColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelResultTvColor, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSpliceText(androidx.lifecycle.LiveData<java.lang.String> ViewModelSpliceText, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSetNextVis(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSetNextVis, int fieldId) {
		if (fieldId == BR._all) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// The bits are read and zeroed in one locked step, so a LiveData change during this pass
		// sets fresh bits and triggers another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int viewModelSetNextVisViewVISIBLEViewINVISIBLE = 0;
		java.lang.String viewModelSetNextContentValue = null;
		boolean viewModelSetNextVisValue = false;
		java.lang.String viewModelQuestionTipValue = null;
		java.lang.String viewModelResultTvValue = null;
		java.lang.String viewModelTipTvValue = null;
		com.torrerix.education.viewmodel.StepByEnglishViewModel viewModel = this.viewModel;
		int viewModelResultTvColor = 0;
		java.lang.String viewModelSpliceTextValue = null;

		// 0x2ff is the union of every bit that leads to a read: slots 0–6 (0x7f), the viewModel
		// bit 0x80 and the invalidateAll bit 0x200.
		if ((dirtyFlags & 0x2ffL) != 0) {


			// Each mask joins one slot bit with 0x80 and 0x200. For example, 0x281 = 0x200 | 0x80
			// | 0x1, so slot 0 is read again when its LiveData fires, when viewModel changes, or
			// on invalidateAll.
			if ((dirtyFlags & 0x281L) != 0) {

					// read ViewModel.setNextContent
					androidx.lifecycle.LiveData<java.lang.String> viewModelSetNextContent = viewModel != null ? viewModel.getFinishStatus() : null;
					// Registering the current object, even when it is null, moves slot 0's
					// observer off any LiveData from a previous viewModel.
					updateLiveDataRegistration(0, viewModelSetNextContent);


					if (viewModelSetNextContent != null) {
						// read ViewModel.setNextContent.getValue()
						viewModelSetNextContentValue = viewModelSetNextContent.getValue();
					}
			}
			if ((dirtyFlags & 0x282L) != 0) {

					// read ViewModel.resultTv
					androidx.lifecycle.LiveData<java.lang.String> viewModelResultTv = viewModel != null ? viewModel.getHint() : null;
					updateLiveDataRegistration(1, viewModelResultTv);


					if (viewModelResultTv != null) {
						// read ViewModel.resultTv.getValue()
						viewModelResultTvValue = viewModelResultTv.getValue();
					}
			}
			if ((dirtyFlags & 0x284L) != 0) {

					// read ViewModel.questionTip
					androidx.lifecycle.LiveData<java.lang.String> viewModelQuestionTip = viewModel != null ? viewModel.getTranslation() : null;
					updateLiveDataRegistration(2, viewModelQuestionTip);


					if (viewModelQuestionTip != null) {
						// read ViewModel.questionTip.getValue()
						viewModelQuestionTipValue = viewModelQuestionTip.getValue();
					}
			}
			if ((dirtyFlags & 0x288L) != 0) {

					// read ViewModel.tipTv
					androidx.lifecycle.LiveData<java.lang.String> viewModelTipTv = viewModel != null ? viewModel.getSentenceProgress() : null;
					updateLiveDataRegistration(3, viewModelTipTv);


					if (viewModelTipTv != null) {
						// read ViewModel.tipTv.getValue()
						viewModelTipTvValue = viewModelTipTv.getValue();
					}
			}
			if ((dirtyFlags & 0x290L) != 0) {

					// read ViewModel.resultTvColor
					androidx.lifecycle.LiveData<java.lang.Integer> viewModelResultTvColorData = viewModel != null ? viewModel.getAnswerColor() : null;
					updateLiveDataRegistration(4, viewModelResultTvColorData);

					// A missing LiveData or value unboxes to 0 below, and that 0 becomes result's
					// text color.
					java.lang.Integer viewModelResultTvColorValue = null;
					if (viewModelResultTvColorData != null) {
						// read ViewModel.resultTvColor.getValue()
						viewModelResultTvColorValue = viewModelResultTvColorData.getValue();
					}


					// read safeUnbox(ViewModel.resultTvColor.getValue())
					viewModelResultTvColor = androidx.databinding.ViewDataBinding.safeUnbox(viewModelResultTvColorValue);
			}
			if ((dirtyFlags & 0x2a0L) != 0) {

					// read ViewModel.spliceText
					androidx.lifecycle.LiveData<java.lang.String> viewModelSpliceText = viewModel != null ? viewModel.getSelectedAnswer() : null;
					updateLiveDataRegistration(5, viewModelSpliceText);


					if (viewModelSpliceText != null) {
						// read ViewModel.spliceText.getValue()
						viewModelSpliceTextValue = viewModelSpliceText.getValue();
					}
			}
			if ((dirtyFlags & 0x2c0L) != 0) {

					// read ViewModel.setNextVis
					androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSetNextVis = viewModel != null ? viewModel.isFinished() : null;
					updateLiveDataRegistration(6, viewModelSetNextVis);

					// A missing LiveData or value unboxes to false below, so next becomes
					// INVISIBLE, which keeps its layout space, rather than GONE.
					java.lang.Boolean viewModelSetNextVisBoxed = null;
					if (viewModelSetNextVis != null) {
						// read ViewModel.setNextVis.getValue()
						viewModelSetNextVisBoxed = viewModelSetNextVis.getValue();
					}


					// read safeUnbox(ViewModel.setNextVis.getValue())
					viewModelSetNextVisValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSetNextVisBoxed);
				if((dirtyFlags & 0x2c0L) != 0) {
					if(viewModelSetNextVisValue) {
							dirtyFlags |= 0x800L;
					}
					else {
							dirtyFlags |= 0x400L;
					}
				}


					// read ViewModel.setNextVis.getValue() ? View.VISIBLE : View.INVISIBLE
					viewModelSetNextVisViewVISIBLEViewINVISIBLE = ((viewModelSetNextVisValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
			}
		}
		// Views are written only for the masks that matched the snapshot, so one LiveData change
		// updates just its own view property.
		if ((dirtyFlags & 0x281L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.next, viewModelSetNextContentValue);
		}
		if ((dirtyFlags & 0x2c0L) != 0) {

			this.next.setVisibility(viewModelSetNextVisViewVISIBLEViewINVISIBLE);
		}
		if ((dirtyFlags & 0x284L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.questionTip, viewModelQuestionTipValue);
		}
		if ((dirtyFlags & 0x282L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.result, viewModelResultTvValue);
		}
		if ((dirtyFlags & 0x290L) != 0) {

			// result's color and text are guarded by different masks (0x290 and 0x282), so each
			// one updates independently of the other.
			this.result.setTextColor(viewModelResultTvColor);
		}
		if ((dirtyFlags & 0x2a0L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelSpliceTextValue);
		}
		if ((dirtyFlags & 0x288L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tip, viewModelTipTvValue);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
	        flag 0 (0x1L): viewModel.setNextContent
	        flag 1 (0x2L): viewModel.resultTv
	        flag 2 (0x4L): viewModel.questionTip
	        flag 3 (0x8L): viewModel.tipTv
	        flag 4 (0x10L): viewModel.resultTvColor
	        flag 5 (0x20L): viewModel.spliceText
	        flag 6 (0x40L): viewModel.setNextVis
	        flag 7 (0x80L): viewModel
	        flag 9 (0x200L): invalidateAll
	        flag 10 (0x400L): viewModel.setNextVis.getValue() ? View.VISIBLE : View.INVISIBLE
	        flag 11 (0x800L): viewModel.setNextVis.getValue() ? View.VISIBLE : View.INVISIBLE
	    flag mapping end*/
}
