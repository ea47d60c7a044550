/*
 * Shows a confirmation dialog whose message depends on type. It runs onClick only when the user
 * confirms, and either button closes it.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.education.databinding.EducationDialogDeleteOrAddBinding
import com.page.travel.dialog.BaseDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.CipherUtil

/**
 * @description 删除或者添加弹窗
 */
class DeleteOrAddDialog(
    val dialogContext: Context,
    val type: Int,
    val onClick: () -> Unit,
) : BaseDialog<EducationDialogDeleteOrAddBinding>(dialogContext) {
    override fun initViews() {
        // A type of 1 picks the first message, and every other value, including 0 and negatives,
        // gets the second.
        if (type == 1) {
            binding.container.text = CipherUtil.decrypt("")
        } else {
            binding.container.text = CipherUtil.decrypt("")
        }
        binding.dismissButton.setOnClickListener { view ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        // The callback runs before dismiss, so it executes while the dialog is still showing.
        binding.yesButton.setOnClickListener { view ->
            onClick()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
    override fun inflateBinding(): EducationDialogDeleteOrAddBinding {
        return EducationDialogDeleteOrAddBinding.inflate(LayoutInflater.from(dialogContext))
    }
}
