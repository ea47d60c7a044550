/*
 * A read-only dialog that shows one task's name, level and content. When isBig is 1, the text
 * sizes are raised before the values are filled in. The numeric level is turned into a decrypted
 * label.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.tool.data.OpenHappyTaskData
import com.torrerix.tool.databinding.ToolDialogGoodDayTaskDetailedBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil

class GoodDayTaskDetailedDialog(
    val dialogContext: Context,
    val data: OpenHappyTaskData,
    val isBig: Int
) : BaseDialog<ToolDialogGoodDayTaskDetailedBinding>(dialogContext) {

    override fun inflateBinding(): ToolDialogGoodDayTaskDetailedBinding =
        ToolDialogGoodDayTaskDetailedBinding.inflate(LayoutInflater.from(dialogContext))

    override fun onViewInflate() {
        // Only the value 1 enlarges the text; any other value keeps the layout's sizes.
        if (isBig == 1) {
            binding.name.textSize = 22f
            binding.text.textSize = 18f
            binding.level.textSize = 18f
            binding.content.textSize = 18f
        }
        binding.name.text = data.taskName
        // Levels 2, 1 and 0 each map to their own label, and any other level leaves the field
        // empty.
        binding.level.text = when (data.level) {
            2 -> CipherUtil.decrypt("")
            1 -> CipherUtil.decrypt("")
            0 -> CipherUtil.decrypt("")
            else -> ""
        }
        binding.content.text = data.content
    }
}
