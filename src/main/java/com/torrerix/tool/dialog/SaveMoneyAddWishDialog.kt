/*
 * Collects one wish from the user in a money-box dialog: initView loads a header image, colors the
 * input and the cancel button from the view data, and wires two buttons. Cancel just closes; add
 * passes the trimmed, non-blank text to the callback and then closes.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.databinding.ToolDialogSaveMoneyAddWishBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ToastHelper2

/**
 * 存钱罐添加愿望弹窗
 */
class SaveMoneyAddWishDialog(
    val dialogContext: Context,
    val viewData: SaveMoneyCanViewData,
    val callback: (wish:String) -> Unit
) : BaseDialog<ToolDialogSaveMoneyAddWishBinding>(dialogContext) {
    override fun createViewBinding(): ToolDialogSaveMoneyAddWishBinding {
        return ToolDialogSaveMoneyAddWishBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(mViewBinding.image)

        mViewBinding.wishEdit.setBackgroundColor(Color.parseColor(viewData.docColor))
        mViewBinding.disButton.setBackgroundColor(Color.parseColor(viewData.themeColor))

        mViewBinding.disButton.setOnClickListener {
            dismiss()
        }

        mViewBinding.addButton.setOnClickListener {
            // Trimming first means input such as "  new bike " reaches the callback as "new bike",
            // and whitespace-only input becomes empty.
            val text = mViewBinding.wishEdit.text.toString().trim()
            // On blank input a toast shows and the dialog stays open with nothing passed to the
            // callback.
            if (text.isBlank()) {
                ToastHelper2.instance.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            callback(text)
            dismiss()
        }
    }
}
