/*
 * Shows a dialog that asks for one line of text, tints its confirm button with the theme color
 * from the view data, and passes the trimmed text to the callback before closing. Blank input only
 * shows a short toast and leaves the dialog open.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.FuLeToolViewData
import com.torrerix.tool.databinding.ToolDialogFuLeTipsDialogBinding

import unnamed.CipherUtil2
import unnamed.ToastHelper

class FuLeTipsDialog(
    val dialogContext: Context,
    val viewData: FuLeToolViewData,
    val message: String? = null,
    val callback: (String) -> Unit
) : BaseDialog<ToolDialogFuLeTipsDialogBinding>(dialogContext) {

    override fun inflateBinding(): ToolDialogFuLeTipsDialogBinding =
        ToolDialogFuLeTipsDialogBinding.inflate(LayoutInflater.from(dialogContext))

    override fun setupViews() {
        // When a message is given, it fills the title and pre-fills the editable content with that
        // message; otherwise both keep their layout defaults.
        message?.let {
            binding.title.text = CipherUtil2.decrypt("")
            binding.content.setText(it)
        }
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))

        binding.yes.setOnClickListener {
            val age = this@FuLeTipsDialog.binding.content.text.toString().trim()
            // The input is trimmed first, so whitespace-only text counts as blank and the callback
            // is not called.
            if (age.isBlank()) {
                ToastHelper.showToast(
                    dialogContext,
                    CipherUtil2.decrypt(""),
                    600L
                )
                return@setOnClickListener
            }

            callback(age)
            dismiss()
        }
    }
}
