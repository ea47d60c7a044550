/*
 * Builds a confirmation dialog: cancel only closes it, and yes closes it and then runs the
 * onConfirm callback supplied by the caller.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappySaveBinding

class HappySaveDialog(private val context: Context, val onConfirm: () -> Unit) :
    BaseDialog<EducationDialogHappySaveBinding>(context) {
    fun providerContext(): Context {
        return context
    }

    override fun inflateBinding(): EducationDialogHappySaveBinding {
        return EducationDialogHappySaveBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.cancel.setOnClickListener {
            dismiss()
        }
        binding.yes.setOnClickListener {
            // Dismiss is called before onConfirm, so the callback runs after this dialog has
            // already been asked to close.
            dismiss()
            onConfirm()
        }
    }
}
