/*
 * Collects a subject name and an icon choice, then passes both to a submit callback supplied by
 * the caller. The icon button only forwards taps to the icon listener, and the chosen type is
 * recorded only when setIconType is called, which also swaps the displayed drawable. Each call to
 * show resets the choice, clears the name field and restores the default icon, so nothing from an
 * earlier opening carries over. Confirm checks the name first and the icon second before
 * submitting and dismissing; cancel runs its callback and then dismisses.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.R
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.databinding.EducationDialogWrongNotesAddSubjectBinding
import unnamed.CipherUtil2

/**
 * viewData is read only for themeColor, which tints the confirm button.
 */
class WrongNotesAddSubjectDialog(context: Context, private val viewData: BaseJsonViewData) :
    BaseDialog<EducationDialogWrongNotesAddSubjectBinding>(context) {
    /**
     * Null means no icon has been chosen yet; confirm refuses to submit while it is null.
     */
    private var selectedType: WrongNoteSubjectIconType? = null
    private var iconClickListener:(()->Unit)? = null
    /**
     * Receives the chosen type and the name text exactly as typed, so leading or trailing spaces
     * are kept.
     */
    private var submitListener:((WrongNoteSubjectIconType,String)->Unit)? = null
    private var cancelListener:(()->Unit)? = null

    override fun createViewBinding(): EducationDialogWrongNotesAddSubjectBinding {
        return EducationDialogWrongNotesAddSubjectBinding.inflate(LayoutInflater.from(context))
    }

    override fun onInitialize() {
        setupViewsInternal()
    }


    private fun setupViewsInternal() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // accepts, such as "#3366FF".
        binding.confirm.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.cancel.setOnClickListener {
            cancelListener?.invoke()
            dismiss()
        }
        binding.confirm.setOnClickListener {
            val value = binding.subjectName.text?.toString()
            // Null text, "" and "   " are all rejected here, so submit never sees a blank name.
            if (value.isNullOrBlank()) {
                Toast.makeText(context,CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // An icon has to be picked before the subject can be submitted
            if (selectedType == null) {
                Toast.makeText(context,CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // selectedType is a mutable property, so Kotlin cannot smart-cast it; the null check
            // just above is what lets the !! hold.
            submitListener?.invoke(selectedType!!,value)
            dismiss()
        }
        binding.addIcon.setOnClickListener {
            iconClickListener?.invoke()
        }
    }

    fun setOnIconClickListener(listener:(()->Unit)?) {
        iconClickListener = listener
    }

    fun setOnSubmitListener(listener:(WrongNoteSubjectIconType,String)->Unit) {
        submitListener = listener
    }

    fun setOnCancelListener(listener: (()->Unit)?){
        cancelListener = listener
    }

    /**
     * Clearing selectedType before showing means a pick from a previous opening cannot satisfy the
     * icon check.
     */
    override fun show() {
        selectedType = null
        super.show()
        binding.subjectName.setText("")
        binding.addIcon.setImageResource(R.drawable.ic_add_card)
    }

    /**
     * Every enum value, IconAdd included, sets selectedType, so any of them passes the confirm
     * check; each value also maps to its own drawable.
     */
    fun setIconType(type: WrongNoteSubjectIconType) {
        selectedType = type
        binding.addIcon.setImageResource(when(type) {
            WrongNoteSubjectIconType.Icon1 -> R.drawable.ic_wrong_notes_1
            WrongNoteSubjectIconType.Icon2 -> R.drawable.ic_wrong_notes_2
            WrongNoteSubjectIconType.Icon3 -> R.drawable.ic_wrong_notes_3
            WrongNoteSubjectIconType.Icon4 -> R.drawable.ic_wrong_notes_4
            WrongNoteSubjectIconType.Icon5 -> R.drawable.ic_wrong_notes_5
            WrongNoteSubjectIconType.Icon6 -> R.drawable.ic_wrong_notes_6
            WrongNoteSubjectIconType.Icon7 -> R.drawable.ic_wrong_notes_7
            WrongNoteSubjectIconType.Icon8 -> R.drawable.ic_wrong_notes_8
            WrongNoteSubjectIconType.Icon9 -> R.drawable.ic_wrong_notes_9
            WrongNoteSubjectIconType.Icon10 -> R.drawable.ic_wrong_notes_10
            WrongNoteSubjectIconType.Icon11 -> R.drawable.ic_wrong_notes_11
            WrongNoteSubjectIconType.Icon12 -> R.drawable.ic_wrong_notes_12
            WrongNoteSubjectIconType.Icon13 -> R.drawable.ic_wrong_notes_13
            WrongNoteSubjectIconType.Icon14 -> R.drawable.ic_wrong_notes_14
            WrongNoteSubjectIconType.Icon15 -> R.drawable.ic_wrong_notes_15
            WrongNoteSubjectIconType.Icon16 -> R.drawable.ic_wrong_notes_16
            WrongNoteSubjectIconType.Icon17 -> R.drawable.ic_wrong_notes_17
            WrongNoteSubjectIconType.Icon18 -> R.drawable.ic_wrong_notes_18
            WrongNoteSubjectIconType.Icon19 -> R.drawable.ic_wrong_notes_19
            WrongNoteSubjectIconType.Icon20 -> R.drawable.ic_wrong_notes_20
            WrongNoteSubjectIconType.IconAdd -> R.drawable.ic_add_cirle
        })
    }
}
