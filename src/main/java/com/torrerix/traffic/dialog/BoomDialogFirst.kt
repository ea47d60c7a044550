/*
 * Shows a result dialog whose image and texts depend on the happy flag, and reports the user's
 * choice to the caller through callback as an integer code before closing. setupViews reads
 * binding, which createBinding inflates from the dialog's context.
 */
package com.torrerix.traffic.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.traffic.R
import com.torrerix.traffic.databinding.TrafficSignBoomDialogFirstBinding
import unnamed.CipherUtil2

class BoomDialogFirst(
    context: Context,
    val happy: Boolean,
    val backgroundColor: Int = Color.parseColor(CipherUtil2.decrypt("")),
    val callback: ((Int) -> Unit)
) : BaseDialog<TrafficSignBoomDialogFirstBinding>(context) {

    override fun createBinding(): TrafficSignBoomDialogFirstBinding {
        return TrafficSignBoomDialogFirstBinding.inflate(LayoutInflater.from(context))
    }

    override fun setupViews() {
        // Zero means no colour was given, so the button keeps the background from its layout.
        if (backgroundColor != 0) {
            binding.buttonYes.setBackgroundColor(backgroundColor)
        }
        if (happy) {
            binding.image.setImageResource(R.mipmap.traffic_boom_happy)
            binding.buttonYes.setText(CipherUtil2.decrypt(""))
            binding.theme.setText(CipherUtil2.decrypt(""))
        } else {
            binding.image.setImageResource(R.mipmap.traffic_boom_cry)
            binding.buttonYes.setText(CipherUtil2.decrypt(""))
            binding.theme.setText(CipherUtil2.decrypt(""))
        }
        // The confirm button reports 2 when happy and 3 otherwise, while the back control reports
        // 1 in both cases, so the caller can tell leaving apart from confirming.
        binding.buttonYes.setOnClickListener {
            if (happy) {
                callback.invoke(2)
            } else {
                callback.invoke(3)
            }
            dismiss()
        }
        binding.back.setOnClickListener {
            if (happy) {
                callback.invoke(1)
            } else {
                callback.invoke(1)
            }
            dismiss()
        }
    }
}
