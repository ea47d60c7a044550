/*
 * Shows the result of an idiom answer and routes the user's choice back through ErrorNoteCallback.
 * The correct flag picks one of two setups in initView. When it is true, confirm deletes the
 * record matching data, posts an event through EventHub and finishes. When it is false, confirm
 * asks for a retry. Cancel finishes in both cases.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.database.SkillIdiom.SkillIdiomDataBase
import com.torrerix.education.databinding.EducationDialogKnowledgeParkourAnswerBinding
import unnamed.CipherUtil2
import unnamed.EventHub
import unnamed.ImageLoader2

class IdiomErrorNoteDialog constructor(
    val dialogContext: Context,
    val correct: Boolean,
    val data: String,
    val click: ErrorNoteCallback,
) : BaseDialog<EducationDialogKnowledgeParkourAnswerBinding>(dialogContext) {

    override fun initView() {
        viewBinding.cancelButton.text = CipherUtil2.decrypt("")
        // Cancel calls onFinish before dismissing, so the callback runs while the dialog is still
        // showing.
        viewBinding.cancelButton.setOnClickListener {
            click.onFinish()
            dismiss()
        }
        if (correct) {
            viewBinding.let {
                it.titleView.text = CipherUtil2.decrypt("")
                it.textView.text = CipherUtil2.decrypt("")
                ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(it.avatar)
                it.confirmButton.setOnClickListener {
                    // delete the matching record, notify subscribers, then close the database
                    SkillIdiomDataBase(context).writableDatabase.apply {
                        // data is bound as the only selection argument, so the where clause must
                        // contain exactly one placeholder.
                        delete(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), arrayOf(data))
                    }.also { EventHub.getDefault().post(BaseEventData(CipherUtil2.decrypt(""))) }.close()
                    // On this path the dialog is dismissed before onFinish, which is the reverse
                    // of the cancel order.
                    dismiss()
                    click.onFinish()
                }
                it.confirmButton.text = CipherUtil2.decrypt("")
            }
        } else {
            viewBinding.let {
                it.titleView.text = CipherUtil2.decrypt("")
                it.textView.text = CipherUtil2.decrypt("")
                ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(it.avatar)
                it.confirmButton.setOnClickListener {
                    // Retry is reported before the dialog closes, and onFinish is not called on
                    // this path.
                    click.onRetry()
                    dismiss()
                }
                it.confirmButton.text = CipherUtil2.decrypt("")
            }
        }
    }

    override fun inflateBinding(): EducationDialogKnowledgeParkourAnswerBinding {
        return EducationDialogKnowledgeParkourAnswerBinding.inflate(LayoutInflater.from(dialogContext))
    }

    interface ErrorNoteCallback {
        fun onRetry()
        fun onFinish()
    }
}
