/*
 * Asks whether to leave or keep going in an idiom training session. Back runs the back callback
 * and then dismisses. Continue hands the continues callback a function that dismisses, so the
 * caller decides whether and when the dialog closes.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EduactionDialogIdiomTrainsBinding

class IdiomTrainsDialog(
    context: Context,
    private val title: String,
    back: () -> Unit,
    continues: ((() -> Unit) -> Unit),
    themColor: String,
) : BaseDialog<EduactionDialogIdiomTrainsBinding>(context) {

    private val onBack: () -> Unit = back
    private val onContinue: (() -> Unit) -> Unit = continues
    /**
     * Must be a color string that Color.parseColor accepts, or bindViews throws when the dialog is
     * shown.
     */
    private val themeColor: String = themColor

    override fun initView() {
        bindViews()
    }

    override fun inflateBinding(): EduactionDialogIdiomTrainsBinding {
        return EduactionDialogIdiomTrainsBinding.inflate(LayoutInflater.from(context))
    }

    private fun bindViews() {
        viewBinding.let {
            it.back.setOnClickListener { onBackClick() }
            it.continues.setOnClickListener { onContinueClick() }
            it.backBg.setBackgroundColor(Color.parseColor(themeColor))
            it.back.setTextColor(Color.parseColor(themeColor))
            it.continues.setBackgroundColor(Color.parseColor(themeColor))
            it.title.text = title
        }
    }

    private fun onBackClick() {
        onBack()
        dismiss()
    }

    private fun onContinueClick() {
        // If the callback never calls the function it is given, the dialog stays open.
        onContinue {
            dismiss()
        }
    }

}
