/*
 * Shows a one-field dialog whose confirm button, tinted with the theme color, passes the trimmed
 * text to click and then dismisses. A blank entry shows a toast and keeps the dialog open without
 * calling click.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.tool.data.ImgSelectViewData
import com.torrerix.tool.databinding.ToolDialogImgSelectAddBinding
import com.page.travel.dialog.BaseDialog
import unnamed.ToastHelper2
import unnamed.StringDecoder

class ImgSelectAddDialog(
    val dialogContext: Context,
    val viewData: ImgSelectViewData,
    val click: (String) -> Unit
) :
    BaseDialog<ToolDialogImgSelectAddBinding>(dialogContext) {

    override fun onViewInflate() {
        binding.yes.setOnClickListener {
            val gender = binding.gender.text.toString().trim()
            if (gender.isBlank()) {
                ToastHelper2.instance.showToast(dialogContext, StringDecoder.decrypt(""), 600)
                return@setOnClickListener
            }
            click.invoke(gender)
            dismiss()
        }
        // The tint is applied after the listener is set, so an unparseable themeColor makes
        // parseColor throw here with the listener already attached.
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    override fun inflateBinding(): ToolDialogImgSelectAddBinding {
        val viewBinding = ToolDialogImgSelectAddBinding.inflate(LayoutInflater.from(dialogContext))
        return viewBinding

    }


}
