/*
 * Shows a minute count starting at defaultMinute and lets the user step it with the minus and plus
 * buttons. The dialog passes the value to callback only on confirm, and closing it discards the
 * choice.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogWhiteNoiseBinding

class WhiteNoiseTimeDialog(
    context: Context,
    val defaultMinute: Int,
    val callback: (Int) -> Unit
) : BaseDialog<ToolDialogWhiteNoiseBinding>(context) {

    /**
     * Not clamped on entry, so a defaultMinute outside 1–30 is shown as given. The button checks
     * only stop steps below 1 or above 30.
     */
    private var currentMinute = defaultMinute

    override fun inflateBinding(): ToolDialogWhiteNoiseBinding {
        return ToolDialogWhiteNoiseBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        binding.tvMinute.text = currentMinute.toString()
        
        // The selectable duration is kept between 1 and 30 minutes
        binding.btnMinus.setOnClickListener {
            if (currentMinute > 1) {
                currentMinute--
                binding.tvMinute.text = currentMinute.toString()
            }
        }
        
        binding.btnPlus.setOnClickListener {
            if (currentMinute < 30) {
                currentMinute++
                binding.tvMinute.text = currentMinute.toString()
            }
        }
        
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        
        binding.btnConfirm.setOnClickListener {
            // The dialog is dismissed before callback runs. currentMinute still holds the last
            // displayed value when it is passed.
            dismiss()
            callback(currentMinute)
        }
    }
}
