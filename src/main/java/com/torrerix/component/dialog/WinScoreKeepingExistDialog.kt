/*
 * A yes/no confirmation dialog: setupViews binds yes to the callback and no to dismissal, and each
 * handler reports the click to the Sensors Data tracker after acting.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.torrerix.component.databinding.DialogWinScoreKeepingExistBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class WinScoreKeepingExistDialog(
    context: Context,
    val callback: () -> Unit,
) : BaseDialog<DialogWinScoreKeepingExistBinding>(context) {
    override fun inflateBinding(): DialogWinScoreKeepingExistBinding =
        DialogWinScoreKeepingExistBinding.inflate(LayoutInflater.from(context))

    @SensorsDataInstrumented
    private fun onCancelClicked(v: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    @SensorsDataInstrumented
    private fun onConfirmClicked(v: View) {
        // Unlike cancel, confirm runs callback without calling dismiss, so the dialog stays shown
        // unless something else closes it.
        callback()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun setupViews() {
        this.getBinding().yes.setOnClickListener { onConfirmClicked(it) }
        this.getBinding().no.setOnClickListener { onCancelClicked(it) }
    }
}
