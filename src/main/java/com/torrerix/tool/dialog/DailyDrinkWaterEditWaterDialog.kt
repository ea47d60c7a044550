/*
 * Asks for an ml amount of water and passes it to callBack when the themed confirm button is
 * pressed. Blank input shows a toast and keeps the dialog open. Otherwise the trimmed text is
 * parsed, handed to callBack, and the dialog is dismissed.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.DailyDrinkWaterViewData
import com.torrerix.tool.databinding.ToolDialogDailyDrinkWaterEditWaterBinding
import unnamed.CipherUtil2
import unnamed.ToastHelper2

class DailyDrinkWaterEditWaterDialog(
    dialogContext: Context,
    val viewData: DailyDrinkWaterViewData,
    click: (ml: Int) -> Unit): BaseDialog<ToolDialogDailyDrinkWaterEditWaterBinding>(dialogContext) {
    private val context: Context = dialogContext
    val callBack: (ml: Int) -> Unit = click

    override fun createBinding(): ToolDialogDailyDrinkWaterEditWaterBinding {
        return ToolDialogDailyDrinkWaterEditWaterBinding.inflate(LayoutInflater.from(context))
    }

    val dialogContext: Context
        get() {
        return context
    }

    override fun onViewInflate() {
        binding.yes.setBackgroundColor(Color.parseColor(viewData.themeColor))
        //事件监听
        binding.yes.setOnClickListener {
            val content = binding.input.text.toString().trim()
            // Whitespace-only input counts as blank here, and the listener returns before any
            // parsing.
            if (content.isBlank()){
                ToastHelper2.instance.showToast(dialogContext, CipherUtil2.decode(""), 600)
                return@setOnClickListener
            }
            val ml = content.toInt()
            // callBack runs before dismiss, so the caller gets the value while the dialog is still
            // showing.
            callBack(ml)
            dismiss()
        }
    }
}
