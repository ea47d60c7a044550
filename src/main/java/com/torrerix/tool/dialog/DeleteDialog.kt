/*
 * Shows a confirmation dialog tinted with the caller's color string and showing the given title.
 * Confirming runs the callback and then closes the dialog, while cancelling only closes it.
 * inflateBinding supplies the layout binding, and init applies the colors and listeners to it.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogDeleteBinding

class DeleteDialog(
    context: Context,
    private val themeColor: String,
    private val title: String,
    private val callback: () -> Unit
) : BaseDialog<ToolDialogDeleteBinding>(context) {

    override fun inflateBinding(): ToolDialogDeleteBinding {
        return ToolDialogDeleteBinding.inflate(LayoutInflater.from(context))
    }

    override fun init() {
        setupViewsInternal()
    }

    private fun setupViewsInternal() {
        binding.apply {
            // themeColor goes through Color.parseColor on every use, so a string it cannot parse
            // throws IllegalArgumentException when init runs.
            cancelButton.setTextColor(Color.parseColor(themeColor))
            cancelCircle.setStrokeColor(Color.parseColor(themeColor))
            sureButton.setBackgroundColor(Color.parseColor(themeColor))
            titleText.text = title

            cancelButton.setOnClickListener { dismiss() }

            // The callback runs before dismiss, so its work happens while the dialog is still
            // showing.
            sureButton.setOnClickListener {
                callback.invoke()
                dismiss()
            }
        }
    }
}
