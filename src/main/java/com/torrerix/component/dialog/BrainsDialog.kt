/*
 * Builds on BaseDialog with the two-button binding supplied through inflateBinding. All wiring
 * happens in initViews, which BaseDialog.onCreate runs after the content is set.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.databinding.ComponentDialogTwoButtonBinding

/** Told after a quiz answer: right (green) or wrong (grey), the reason, and one button that goes on to the next question. */
class BrainsDialog(
    context: Context,
    private val isRight: Boolean,
    private val reason: String,
    private val onNext: () -> Unit,
) : BaseDialog<ComponentDialogTwoButtonBinding>(context) {

    override fun inflateBinding() = ComponentDialogTwoButtonBinding.inflate(LayoutInflater.from(context))

    override fun initViews() {
        // the quiz's own colours for a right (green) and a wrong (grey) answer
        binding.container.setBackgroundColor(Color.parseColor(if (isRight) "#DEFFDE" else "#DEDEDE"))
        binding.content.text = reason
        // With both cancel views gone, tvSure is the only button left.
        binding.rcvCancel.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
        binding.tvSure.setOnClickListener {
            // dismiss runs first, so the dialog is already closing when onNext runs, and it stays
            // closed even if onNext throws.
            dismiss()
            onNext()
        }
    }
}
