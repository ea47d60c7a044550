/*
 * Shows a confirm-or-cancel dialog styled with the theme color carried by a BaseJsonViewData item.
 * Confirming runs onConfirm and then closes the dialog, while cancelling only closes it.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogDriverDeleteBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class DriverDeleteDialog(
    context: Context,
    private val data: BaseJsonViewData,
    private val onConfirm: () -> Unit,
) : BaseDialog<EducationDialogDriverDeleteBinding>(context) {
    override fun inflateBinding(): EducationDialogDriverDeleteBinding =
        EducationDialogDriverDeleteBinding.inflate(LayoutInflater.from(context))

    override fun setupViews() {
        binding.apply {
            cancel.setOnClickListener { view ->
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            // onConfirm is invoked before dismiss, so an exception it throws leaves the dialog
            // open and skips the click tracking.
            add.setOnClickListener { view ->
                onConfirm()
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

            // The same themeColor is parsed three times, and a value parseColor rejects throws
            // here, after both click listeners are already set.
            cancelBg.setStrokeColor(Color.parseColor(data.themeColor))
            cancel.setTextColor(Color.parseColor(data.themeColor))
            add.setBackgroundColor(Color.parseColor(data.themeColor))
        }
    }
}
