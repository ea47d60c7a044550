/*
 * Shows a number and offers two buttons that each dismiss the dialog and then report the choice to
 * a StepActiveListener. The theme colour from viewData is parsed separately for the finish
 * outline, the text colour and the again background.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogStepActiveBinding

/**
 * 步骤完成弹窗
 * 显示数字，提供再来一次或完成选项
 * 支持动态变色和监听器回调
 *
 */
class StepActiveDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val number: Int,
    val listener: StepActiveListener,
) :
    BaseDialog<EducationDialogStepActiveBinding>(dialogContext) {

    override fun createBinding(): EducationDialogStepActiveBinding {
        return EducationDialogStepActiveBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        // The number is shown as its decimal string, for example 3 becomes "3".
        binding.number.setText(number.toString())
        binding.finish.setStrokeColor(Color.parseColor(viewData.themeColor))
        binding.text.setTextColor(Color.parseColor(viewData.themeColor))
        binding.again.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.finish.setOnClickListener {
            // In both handlers, dismiss comes before the listener call.
            dismiss()
            listener.onFinish()
        }
        binding.again.setOnClickListener {
            dismiss()
            // The again button reports through onCancel.
            listener.onCancel()
        }
    }

    /**
     * Implemented by the caller; each button tap calls exactly one of these methods.
     */
    interface StepActiveListener {
        fun onCancel()
        fun onFinish()
    }
}
