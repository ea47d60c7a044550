/*
 * Shows a dialog whose message text comes from the constructor and whose report area depends on an
 * integer type code. Type 0 shows reportEmp and sets reportText directly. Types 1 to 3 hide
 * reportEmp and fill reportText with a string from CipherUtil2.decrypt. INVISIBLE keeps the view's
 * layout space, so the dialog's size does not change between types.
 */
package com.torrerix.tool.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.torrerix.tool.databinding.ToolDialogOpenHappyCalendarReportBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2

class OpenHappyCalendarReportDialog(
    val dialogContext: Context,
    val message: String,
    val type: Int) :
    BaseDialog<ToolDialogOpenHappyCalendarReportBinding>(dialogContext) {

    override fun inflateBinding(): ToolDialogOpenHappyCalendarReportBinding {
        return ToolDialogOpenHappyCalendarReportBinding.inflate(LayoutInflater.from(dialogContext))
    }

    @SuppressLint("")
    override fun bindView() {
        binding.container3.text = message
        // Any type outside 0 to 3 matches no branch, so reportEmp and reportText keep whatever
        // state the layout gives them.
        when (type) {
            0 -> {
                binding.reportEmp.visibility = View.VISIBLE
                binding.reportText.text = ""
            }
            1 -> {
                binding.reportEmp.visibility = View.INVISIBLE
                binding.reportText.text = CipherUtil2.decrypt("")
            }
            2 -> {
                binding.reportEmp.visibility = View.INVISIBLE
                binding.reportText.text = CipherUtil2.decrypt("")
            }
            3 -> {
                binding.reportEmp.visibility = View.INVISIBLE
                binding.reportText.text = CipherUtil2.decrypt("")
            }
        }
    }
}
