/*
 * A bottom-anchored dialog that offers four pay options, each a string from CipherUtil2.decrypt,
 * and passes the chosen one to clickListener. GiftMoneyViewData supplies the confirm button's
 * color and a flag that enlarges the text.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.GiftMoneyViewData
import com.torrerix.tool.databinding.ToolDialogPayWayPickerBinding
import unnamed.CipherUtil2

class PayWayPickerDialog(
    val dialogContext: Context,
    val viewData: GiftMoneyViewData,
    val clickListener: (payType: String) -> Unit)
    : BaseDialog<ToolDialogPayWayPickerBinding>(dialogContext) {

    override fun inflateBinding(): ToolDialogPayWayPickerBinding {
        return ToolDialogPayWayPickerBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun initView() {
        val pickerData = mutableListOf(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""))

        binding.picker.setData(pickerData)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a color string it
        // can parse.
        binding.yes.setTextColor(Color.parseColor(viewData.themeColor))
        binding.dismiss.setOnClickListener{
            dismiss()
        }

        binding.yes.setOnClickListener{
            // The picker position indexes the same list passed to setData, so the callback
            // receives the string the user saw; the dialog is dismissed only after the callback
            // returns.
            clickListener(pickerData[binding.picker.currentItemPosition])
            dismiss()
        }

        // Only an isOld value of exactly 1 switches to the larger sizes.
        if (viewData.isOld == 1){
            binding.apply {
                dismiss.textSize = 20f
                yes.textSize = 20f
                title.textSize = 22f
            }
        }
    }
}
