/*
 * Collects a name from a text field and, on confirm, passes the trimmed text to onCertain and
 * closes; a blank entry shows a toast and leaves the dialog open. The close icon and cancel text
 * dismiss without calling back. The color string tints the cancel text, its outline and the
 * confirm button.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogHappyPhotoAddBinding
import unnamed.CipherUtil2
import unnamed.ToastHelper2

class HappyPhotoAddDialog(
    context: Context,
    private val onCertain: (String) -> Unit,
    private val color: String,
) : BaseDialog<ToolDialogHappyPhotoAddBinding>(context) {

    override fun inflateBinding(): ToolDialogHappyPhotoAddBinding {
        return ToolDialogHappyPhotoAddBinding.inflate(LayoutInflater.from(context))
    }

    override fun init() {
        bindClickListeners()
        applyThemeColor()
    }

    private fun bindClickListeners() {
        binding.closeIcon.setOnClickListener { dismiss() }
        binding.cancelText.setOnClickListener { dismiss() }
        binding.certainButton.setOnClickListener {
            // Trimming before the blank check means input of only spaces, such as "   ", is
            // rejected rather than passed on.
            val name = binding.nameEdit.text.toString().trim()
            if (name.isBlank()) {
                ToastHelper2.instance.showToast(context, CipherUtil2.decrypt(""), 1000L)
            } else {
                onCertain(name)
                dismiss()
            }
        }
    }

    private fun applyThemeColor() {
        binding.cancelText.setTextColor(Color.parseColor(color))
        binding.cancelBg.strokeColor = Color.parseColor(color)
        binding.certainButton.setBackgroundColor(Color.parseColor(color))
    }
}
