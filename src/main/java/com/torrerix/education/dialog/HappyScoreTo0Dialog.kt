/*
 * Builds a confirmation dialog whose message is chosen by the code argument; cancel only closes
 * it, and yes closes it and then runs onConfirm.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappyScoreTo0Binding
import unnamed.CipherUtil2

class HappyScoreTo0Dialog(private val context: Context, val code: Int, val onConfirm: () -> Unit) :
    BaseDialog<EducationDialogHappyScoreTo0Binding>(context) {
    fun providerContext(): Context {
        return context
    }

    override fun inflateBinding(): EducationDialogHappyScoreTo0Binding {
        return EducationDialogHappyScoreTo0Binding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // Codes 1, 2 and 3 each set a different decoded message. Any other code leaves the
        // container text as the layout defines it, and the buttons still work.
        when (code) {
            1 -> {
                binding.container.text =
                    CipherUtil2.decode("")
            }
            2 -> {
                binding.container.text =
                    CipherUtil2.decode("")
            }
            3 -> {
                binding.container.text =
                    CipherUtil2.decode("")
            }
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.yes.setOnClickListener {
            dismiss()
            // onConfirm receives no code, so the caller must keep track of which code it passed.
            onConfirm()
        }
    }
}
