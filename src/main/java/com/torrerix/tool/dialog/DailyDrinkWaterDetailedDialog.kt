/*
 * Shows one drink record in a dialog: onViewInflate loads the record's icon image, puts its type
 * in the title and its ml amount in the amount label, and wires the delete button. Deleting goes
 * through a second DeleteDialog, and only when that one confirms is the record handed to the
 * caller's callback and this dialog dismissed.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.DailyDrinkWaterRecordData
import com.torrerix.tool.data.DailyDrinkWaterViewData
import com.torrerix.tool.databinding.ToolDialogDailyDrinkWaterDetailedBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class DailyDrinkWaterDetailedDialog(
    dialogContext: Context,
    data: DailyDrinkWaterRecordData,
    val viewData: DailyDrinkWaterViewData,
    click: (DailyDrinkWaterRecordData) -> Unit): BaseDialog<ToolDialogDailyDrinkWaterDetailedBinding>(dialogContext) {
    private val context: Context = dialogContext
    private val recordData: DailyDrinkWaterRecordData = data
    val clickCallback: (DailyDrinkWaterRecordData) -> Unit = click

    override fun createBinding(): ToolDialogDailyDrinkWaterDetailedBinding {
        return ToolDialogDailyDrinkWaterDetailedBinding.inflate(LayoutInflater.from(context))
    }

    val dialogContext: Context
    get() {
        return context
    }

    val record: DailyDrinkWaterRecordData
    get() {
        return recordData
    }

    override fun onViewInflate() {
        ImageLoader2.with(context.applicationContext)
            .load(recordData.icon.url)
            .into(binding.icon)

        binding.title.text = recordData.icon.type
        binding.ml.text = recordData.ml.toString() + CipherUtil2.decode("")

        //事件监听
        binding.del.setOnClickListener {
            // The callback runs inside DeleteDialog's confirm lambda, so tapping delete alone
            // changes nothing. record and clickCallback are read through the public properties,
            // which return the constructor values.
            DeleteDialog(dialogContext, viewData.themeColor, CipherUtil2.decode("")) {
                clickCallback(record)
                dismiss()
            }.show()
        }
    }
}
