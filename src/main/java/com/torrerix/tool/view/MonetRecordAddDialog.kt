/*
 * Shows a dialog with one numeric field and a theme-coloured button. On tap it wraps the entered
 * amount and the given date in a MoneyRecordData, hands it to the caller's callback and then
 * closes. BaseDialog builds the view through inflateBinding before initView wires the input filter
 * and the click handling.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.databinding.ToolDialogMoneyRecordAddBinding
import com.torrerix.tool.view.MoneyRecordView.MoneyRecordData
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.DecimalInputFilter2
import unnamed.ToastHelper2

class MonetRecordAddDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val date: String,
    val callBack: (data: MoneyRecordData) -> Unit
) : BaseDialog<ToolDialogMoneyRecordAddBinding>(dialogContext) {

    override fun initView() {
        // The field only accepts text that DecimalInputFilter2, built with 2, lets through.
        binding.edit.filters = arrayOf(DecimalInputFilter2(2))
        binding.btn.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.btn.setOnClickListener {
            val counter = binding.edit.text.toString().trim()
            // An empty or whitespace-only entry shows a toast and keeps the dialog open, so no
            // record is produced.
            if (counter.isBlank()) {
                ToastHelper2.instance.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            val data =
                MoneyRecordData(money = counter.toFloat(), date)
            // The callback runs before dismiss, so the caller receives the record while the dialog
            // is still showing.
            callBack.invoke(data)
            dismiss()
        }
    }

    override fun inflateBinding(): ToolDialogMoneyRecordAddBinding {
        return ToolDialogMoneyRecordAddBinding.inflate(LayoutInflater.from(dialogContext))
    }
}
