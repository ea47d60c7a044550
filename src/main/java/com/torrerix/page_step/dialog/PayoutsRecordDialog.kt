/*
 * Shows the payout record dialog. It loads two images into the close button and the empty-state
 * image, and dismisses itself when close is tapped.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkStepDialogRecordBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.ImageLoader2
import unnamed.StringDecoder

class PayoutsRecordDialog(context: Context) :
    BaseDialog<CommonSdkStepDialogRecordBinding>(context) {

    override fun initView() {
        // The images load with the application context, so the requests are not tied to the
        // dialog's own context.
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt(""))
            .into(getBinding().close)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt(""))
            .into(getBinding().nullIv)
        getBinding().close.setOnClickListener {
            dismiss()
            // The click is tracked after dismiss, so tracking is recorded even though the dialog
            // is gone.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * The base dialog obtains its binding by inflating this layout from the dialog's context.
     */
    override fun createBinding(): CommonSdkStepDialogRecordBinding {
        return CommonSdkStepDialogRecordBinding.inflate(LayoutInflater.from(context))
    }
}
