/*
 * Shows a themed result dialog whose buttons depend on code: codes 1 and 2 leave only the second
 * finish button, while any other code leaves the next and finish buttons. Every button dismisses
 * the dialog before calling the matching ClickListener method. data.themeColor tints the text and
 * the two coloured buttons.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogGoldGeniusBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class GoldGeniusDialog constructor(val dialogContext: Context,val code: Int,val data: BaseJsonViewData,val click: ClickListener) :
    BaseDialog<EducationDialogGoldGeniusBinding>(dialogContext) {
    /**
     * Caller's handlers for the two outcomes: next is reached only through nextButton, and finish
     * through either finish button.
     */
    interface ClickListener{
        fun next()
        fun finish()
    }

    override fun inflateBinding(): EducationDialogGoldGeniusBinding {
        return EducationDialogGoldGeniusBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initDialog() {
        when(code){
            1 -> {
                getBinding().finishButton.visibility = View.GONE
                getBinding().nextButton.visibility = View.GONE
                getBinding().containerView.text = StringDecoder.decrypt("")
            }

            // Same button visibility as code 1; only the text source differs.
            2 ->{
                getBinding().finishButton.visibility = View.GONE
                getBinding().nextButton.visibility = View.GONE
                getBinding().containerView.text = StringDecoder.decrypt("")
            }

            else -> {
                // Hides the lone finish button, leaving nextButton and finishButton visible.
                getBinding().secondFinishButton.visibility = View.GONE
                getBinding().containerView.text = StringDecoder.decrypt("")
            }
        }

        // dismiss runs before the listener, so the dialog is already closing when the caller's
        // handler runs.
        getBinding().secondFinishButton.setOnClickListener {
            dismiss()
            click.finish()
        }

        getBinding().nextButton.setOnClickListener {
            dismiss()
            click.next()
        }

        getBinding().finishButton.setOnClickListener {
            dismiss()
            click.finish()
        }

        // Color.parseColor throws IllegalArgumentException if themeColor cannot be parsed, which
        // stops initDialog before the image is loaded.
        val color = Color.parseColor(data.themeColor)
        getBinding().containerView.setTextColor(color)
        getBinding().nextButton.setBackgroundColor(color)
        getBinding().secondFinishButton.setBackgroundColor(color)

        ImageLoader2.with(dialogContext.applicationContext)
            .load(StringDecoder.decrypt(""))
            .into(getBinding().image)
    }
}
