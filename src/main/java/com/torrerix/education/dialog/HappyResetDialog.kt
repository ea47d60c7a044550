/*
 * Builds a dialog with one plain close button and three buttons that each close the dialog and
 * call one ResetListener method, so the caller decides what each reset does.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappyResetBinding

class HappyResetDialog(private val context: Context, val listener: ResetListener) :
    BaseDialog<EducationDialogHappyResetBinding>(context) {
    fun providerContext(): Context {
        return context
    }

    override fun inflateBinding(): EducationDialogHappyResetBinding {
        return EducationDialogHappyResetBinding.inflate(LayoutInflater.from(getContext()))
    }

    override fun initView() {
        binding.button.setOnClickListener {
            dismiss()
        }
        // The score button maps to onResetProgress and the big button to onResetScore; go by these
        // pairings, not by the view names.
        binding.score.setOnClickListener {
            dismiss()
            listener.onResetProgress()
        }
        binding.big.setOnClickListener {
            dismiss()
            listener.onResetScore()
        }
        binding.timer.setOnClickListener {
            // Unlike the other two buttons, this one calls the listener before dismiss.
            listener.onResetAll()
            dismiss()
        }
    }

    interface ResetListener {
        fun onResetAll()
        fun onResetScore()
        fun onResetProgress()
    }
}
