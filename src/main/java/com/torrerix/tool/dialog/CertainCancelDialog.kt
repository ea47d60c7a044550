/*
 * Shows a confirm/cancel dialog built from the given title, body text, button labels and theme
 * colour. Each button runs its callback first and then dismisses the dialog. The body view is
 * hidden when its text is blank.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogCertainCancelBinding

class CertainCancelDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val cancelTv: String,
    private val certainTv: String,
    private val themeColor: String,
    private val cancel: () -> Unit,
    private val certain: () -> Unit
) : BaseDialog<ToolDialogCertainCancelBinding>(context) {

    override fun inflateBinding(): ToolDialogCertainCancelBinding {
        return ToolDialogCertainCancelBinding.inflate(LayoutInflater.from(context))
    }

    private fun setupViewsInternal() {
        // invoke() is explicit so the callback is used instead of Dialog.cancel()
        binding.cancelText.setOnClickListener { cancel.invoke(); dismiss() }
        binding.certainText.setOnClickListener { certain.invoke(); dismiss() }

        binding.titleText.text = title
        binding.statementText.text = content
        binding.cancelText.text = cancelTv
        binding.certainText.text = certainTv

        // isBlank is also true for text made only of whitespace, so such text hides the view too.
        if (content.isBlank()) {
            binding.statementText.visibility = View.GONE
        }

        // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". Any other string
        // throws IllegalArgumentException while the view is set up.
        binding.certainText.setBackgroundColor(Color.parseColor(themeColor))

    }

    override fun initView() {
        setupViewsInternal()
    }
}
