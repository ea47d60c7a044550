/*
 * Offers the two ways on after a wrong idiom answer in the shared two-button layout, styled from
 * the quiz data's theme colour. The left button is outlined in that colour (text and stroke) and
 * the right one is filled with it. Either button closes the dialog and then hands control back
 * through its callback.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.IdiomData
import com.torrerix.component.databinding.ComponentDialogTwoButtonBinding
import unnamed.CipherUtil2

/** Told after a wrong answer: start again ([onRetry]) or go on to the next question ([onNext]). */
class IdiomFaultDialog(
    context: Context,
    private val data: IdiomData,
    private val onRetry: () -> Unit,
    private val onNext: () -> Unit
) : BaseDialog<ComponentDialogTwoButtonBinding>(context) {

    override fun inflateBinding() = ComponentDialogTwoButtonBinding.inflate(LayoutInflater.from(context))

    override fun initViews() {
        val color = Color.parseColor(data.themeColor)
        binding.title.text = CipherUtil2.decrypt("")
        binding.tvCancel.text = CipherUtil2.decrypt("")
        binding.tvSure.text = CipherUtil2.decrypt("")
        binding.tvCancel.setTextColor(color)
        binding.rcvCancel.setStrokeColor(color)
        binding.tvSure.setBackgroundColor(color)
        // The dialog is dismissed first, so whatever the callback shows comes up with this dialog
        // already closing.
        binding.tvCancel.setOnClickListener {
            dismiss()
            onRetry()
        }
        binding.tvSure.setOnClickListener {
            dismiss()
            onNext()
        }
    }
}
