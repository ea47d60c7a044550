/*
 * Reuses the two-button layout for a right answer with only the confirm button left. That button
 * is filled with the parsed theme colour, and a click closes the dialog before running onNext.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.data.IdiomData
import com.torrerix.component.databinding.ComponentDialogTwoButtonBinding
import unnamed.CipherUtil2

/** Told after a right answer: one button, in the quiz's theme colour, goes on to the next question. */
class IdiomTrueDialog(context: Context, private val data: IdiomData, private val onNext: () -> Unit) :
    BaseDialog<ComponentDialogTwoButtonBinding>(context) {

    override fun inflateBinding() = ComponentDialogTwoButtonBinding.inflate(LayoutInflater.from(context))

    override fun initViews() {
        binding.title.text = CipherUtil2.decrypt("")
        binding.tvSure.text = CipherUtil2.decrypt("")
        binding.tvSure.setBackgroundColor(Color.parseColor(data.themeColor))
        // GONE rather than INVISIBLE, so the hidden cancel button and its outline container take
        // no room and the confirm button stands alone.
        binding.rcvCancel.visibility = View.GONE
        binding.tvCancel.visibility = View.GONE
        binding.tvSure.setOnClickListener {
            dismiss()
            onNext()
        }
    }
}
