/*
 * Shows a purchase dialog with two loaded images, the current stored number and a confirm button
 * that spends 6 from that number. setup reads the number once through GoodBagViewModel. On
 * confirm, if at least 6 is available it writes the reduced value and runs click; otherwise it
 * shows a toast. The dialog dismisses in either case, and disText closes it without any change.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogCoverMallBuyBinding
import com.torrerix.tool.viewmodel.GoodBagViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class CoverMallBuyDialog(val dialogContext: Context, val click: () -> Unit) :
    BaseDialog<ToolDialogCoverMallBuyBinding>(dialogContext) {
    override fun inflateBinding(): ToolDialogCoverMallBuyBinding =
        ToolDialogCoverMallBuyBinding.inflate(LayoutInflater.from(dialogContext))

    override fun setup() {
        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.containerImage)
        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.image)
        binding.disText.setOnClickListener(::onCloseClick)
        // Read once at setup; a separate new GoodBagViewModel is created for this read and for the
        // later write.
        val int = GoodBagViewModel().getStoredNumber(dialogContext)
        // The cost of 6 is subtracted up front: stored 10 gives remaining 4, stored 5 gives -1.
        val remaining = int - 6
        binding.nowText.text = "${CipherUtil2.decrypt("")}$int"
        binding.yesText.setOnClickListener {
            // Zero counts as enough, so stored exactly 6 writes 0 and calls click. The value
            // written is the one computed in setup.
            if (remaining >= 0) {
                GoodBagViewModel().setStoredNumber(dialogContext, remaining)
                click.invoke()
            } else {
                Toast.makeText(dialogContext, CipherUtil2.decrypt(""),
                    Toast.LENGTH_SHORT).show()
            }
            // Runs in both branches, so a refused purchase also closes the dialog.
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    override fun getDialogHeight(): Int {
        return 80
    }

    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
