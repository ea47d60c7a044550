/*
 * Shows a confirmation dialog with a title, a confirm button and cancel and close buttons. Confirm
 * runs the supplied callback and then dismisses, while close and cancel only dismiss. Each click
 * is also reported through SensorsDataAutoTrackHelper. initViews sets the labels and one shared
 * color, and enlarges the text when isOld is 1.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogAccountBooksDeleteBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AccountBooksDeleteDialog(
    context: Context,
    private val isOld: Int = 0,
    private val title: String,
    private val color: String,
    private val certainTv: String,
    private val onCertain: () -> Unit
) : BaseDialog<ToolDialogAccountBooksDeleteBinding>(context) {

    override fun inflateBinding(): ToolDialogAccountBooksDeleteBinding {
        return ToolDialogAccountBooksDeleteBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        binding.close.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.certain.setOnClickListener {
            // The callback runs before dismiss(), so the dialog is still showing while onCertain
            // executes.
            onCertain()
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.cancel.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        binding.title.text = title
        binding.certain.text = certainTv
        // Color.parseColor throws IllegalArgumentException if color is not a parseable string such
        // as "#FF8800". The same value tints the cancel text, its background stroke and the
        // confirm fill.
        binding.cancel.setTextColor(Color.parseColor(color))
        binding.cancelBg.setStrokeColor(Color.parseColor(color))
        binding.certain.setBackgroundColor(Color.parseColor(color))

        // Larger text sizes when isOld is 1
        if (isOld == 1) {
            // The textSize setter takes scaled pixels. Any isOld other than 1, including the
            // default 0, keeps the layout's sizes.
            binding.title.textSize = 18.0f
            binding.cancel.textSize = 22.0f
            binding.certain.textSize = 22.0f
        }
    }
}
