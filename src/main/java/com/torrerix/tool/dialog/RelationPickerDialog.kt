/*
 * Shows a wheel picker of eight relation labels and passes the chosen label to click when the user
 * confirms. The same list fills the picker and resolves the selected index, so the position and
 * the label stay in step. Theme colour and larger text sizes come from viewData.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.GiftMoneyViewData
import com.torrerix.tool.databinding.ToolDialogRelationPickerBinding
import unnamed.CipherUtil2

class RelationPickerDialog(
    val dialogContext: Context,
    val viewData: GiftMoneyViewData,
    val click: (relation: String) -> Unit
) :
    BaseDialog<ToolDialogRelationPickerBinding>(dialogContext) {

    /**
     * Reports 80 to BaseDialog as the dialog's height percentage.
     */
    override fun getHeightPercent(): Int = 80

    override fun inflateBinding()= ToolDialogRelationPickerBinding.inflate(LayoutInflater.from(dialogContext))

    override fun onViewInflate() {
        val list = mutableListOf(CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""),
                                CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""), CipherUtil2.decode(""))
        binding.picker.setData(list)
        binding.yes.setTextColor(Color.parseColor(viewData.themeColor))

        binding.dismiss.setOnClickListener{
            dismiss()
        }
        binding.yes.setOnClickListener{
            // The position is used directly as an index into list, which holds the same items the
            // picker shows.
            val index = binding.picker.getCurrentItemPosition()
            val relation = list[index]
            click(relation)
            dismiss()
        }

        // When isOld is 1, text sizes are raised for readability. Any other value keeps the
        // layout's default sizes.
        if (viewData.isOld == 1) {
            binding.dismiss.setTextSize(20f);
            binding.yes.setTextSize(20f);
            binding.title.setTextSize(22f);
        }

    }
}
