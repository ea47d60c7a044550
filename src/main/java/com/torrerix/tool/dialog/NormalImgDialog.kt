/*
 * Shows an image loaded from imgUrl with two buttons: one only closes the dialog, and the other
 * runs the click callback and then closes it.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.tool.databinding.ToolDialogRedBagTurnTableBinding
import com.page.travel.dialog.BaseDialog
import unnamed.ImageLoader

class NormalImgDialog(
    val dialogContext: Context,
    val imgUrl: String,
    val click: () -> Unit,
    ) : BaseDialog<ToolDialogRedBagTurnTableBinding>(dialogContext) {

    override fun initViews() {
        ImageLoader.with(context).load(imgUrl).into(getBinding().imgView)

        getBinding().disButton.setOnClickListener {
            dismiss()
        }

        getBinding().checkButton.setOnClickListener {
            // The callback runs before dismiss, so it is called while the dialog is still showing.
            click.invoke()
            dismiss()
        }

    }

    override fun createBinding(): ToolDialogRedBagTurnTableBinding {
        return ToolDialogRedBagTurnTableBinding.inflate(LayoutInflater.from(dialogContext))
    }

}
