/*
 * Shows a tip that practice is complete, with one confirm button tinted in the view data's theme
 * colour. Both the button and the close icon only dismiss the dialog, so nothing is reported back
 * to any listener.
 */
package com.torrerix.traffic.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.traffic.data.DriverTypeExamViewData
import com.torrerix.traffic.databinding.TrafficDialogDriverPracticeCompleteTipBinding

class DriverPracticeCompleteTipDialog(
    context: Context,
    private val viewData: DriverTypeExamViewData
) : BaseDialog<TrafficDialogDriverPracticeCompleteTipBinding>(context) {

    override fun createBinding(): TrafficDialogDriverPracticeCompleteTipBinding {
        return TrafficDialogDriverPracticeCompleteTipBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        bindViews()
    }

    @SuppressLint("")
    private fun bindViews() {
        with(binding!!) {
            viewData.run {
                // themeColor must be a string that Color.parseColor understands, such as
                // "#RRGGBB", or parsing throws.
                sureButton.setBackgroundColor(Color.parseColor(themeColor))

                sureButton.setOnClickListener {
                    dismiss()
                }
                closeIcon.setOnClickListener {
                    dismiss()
                }
            }
        }
    }
}
