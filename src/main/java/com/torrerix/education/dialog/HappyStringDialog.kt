/*
 * Builds an edit dialog prefilled with name. Yes hands the typed text to callback unless it is
 * blank, in which case a short toast is shown instead.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappyStringBinding
import unnamed.CipherUtil2

class HappyStringDialog(
    private val context: Context,
    val name: String,
    val callback: (String) -> Unit
) :
    BaseDialog<EducationDialogHappyStringBinding>(context) {
    fun providerContext(): Context {
        return context
    }

    override fun inflateBinding(): EducationDialogHappyStringBinding {
        return EducationDialogHappyStringBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.edit.setText(name)

        binding.back.setOnClickListener {
            dismiss()
        }

        binding.yes.setOnClickListener {
            // The dialog is dismissed before the check, so blank input does not keep it open and
            // only the toast remains.
            dismiss()
            if (binding.edit.text.toString().isBlank()) {
                Toast.makeText(providerContext(), CipherUtil2.decode(""), Toast.LENGTH_SHORT)
                    .show()
            } else {
                // The text is passed untrimmed, so leading or trailing spaces reach the callback.
                callback(binding.edit.text.toString())
            }
        }
    }
}
