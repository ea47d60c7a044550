/*
 * Collects a free-text note about the child in a dialog and hands it to the caller. The confirm
 * button takes the theme colour from the view data. The click callback runs only with non-blank,
 * trimmed text, and the dialog then closes itself.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.FuKangStateViewData
import com.torrerix.tool.databinding.ToolDialogFuKangStateKidsSayingBinding
import unnamed.CipherUtil2
import unnamed.ToastHelper2

/**
 * 孩子说的话输入弹窗
 */
class FuKangStateKidsSayingDialog(
    val dialogContext: Context,
    val viewData: FuKangStateViewData,
    val click: (String) -> Unit,
) : BaseDialog<ToolDialogFuKangStateKidsSayingBinding>(dialogContext) {

    override fun inflateBinding() = ToolDialogFuKangStateKidsSayingBinding.inflate(LayoutInflater.from(dialogContext))

    override fun initView() {
        binding.yesText.setBackgroundColor(Color.parseColor(viewData.themeColor))

        binding.disText.setOnClickListener { this@FuKangStateKidsSayingDialog.dismiss() }
        binding.yesText.setOnClickListener {
            // Trimming first means input made only of spaces or newlines counts as empty. The
            // callback never receives leading or trailing whitespace.
            val kidsSaying = binding.sayingEdit.text.toString().trim()
            // On empty input a toast is shown and the dialog stays open, so nothing reaches the
            // callback.
            if (kidsSaying.isBlank()) {
                ToastHelper2.instance.showToast(dialogContext, CipherUtil2.decrypt(""), 600)
                return@setOnClickListener
            }
            // The callback runs before dismiss, so the caller gets the text while the dialog is
            // still showing.
            click(kidsSaying)
            this@FuKangStateKidsSayingDialog.dismiss()
        }
    }
}
