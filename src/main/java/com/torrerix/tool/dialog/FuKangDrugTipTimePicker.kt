/*
 * Shows a dialog with two wheel pickers, one for the hour and one for the minute, and passes the
 * chosen time to the click callback as a formatted string. setupViews configures both pickers from
 * label arrays that are built on first use. It also colours the confirm button from
 * viewData.themeColor. On confirm, it reads both picker indexes, turns them into hour and minute
 * numbers, formats them and closes the dialog.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogFuKangDrugTipTimePickerBinding
import unnamed.CipherUtil2

class FuKangDrugTipTimePicker(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val click: (String) -> Unit
) : BaseDialog<ToolDialogFuKangDrugTipTimePickerBinding>(dialogContext) {

    // 小时与分钟的选项数组，首次使用时创建
    private val hourValues by lazy {
        (0..23).map { it.toString() }.toTypedArray()
    }

    /**
     * Twelve labels, 0, 5 … 55; the picker returns a position, so index 3 stands for minute 15.
     */
    private val minuteValues by lazy {
        (0..55 step 5).map { it.toString() }.toTypedArray()
    }

    override fun createBinding(): ToolDialogFuKangDrugTipTimePickerBinding {
        return ToolDialogFuKangDrugTipTimePickerBinding.inflate(LayoutInflater.from(dialogContext))
    }

    /**
     * 配置小时选择器
     */
    private fun setupHourPicker() {
        binding.hourPicker.apply {
            minValue = 0
            // Labels start at 0, so each index equals its hour and index 23 is the last.
            maxValue = hourValues.size - 1
            displayedValues = hourValues

            // 1. 阻止后代获得焦点
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            // 2. 允许选择器循环滚动
            wrapSelectorWheel = true
        }
    }

    /**
     * 配置分钟选择器
     */
    private fun setupMinutePicker() {
        binding.minutesPicker.apply {
            minValue = 0
            maxValue = minuteValues.size - 1
            displayedValues = minuteValues
            wrapSelectorWheel = true
            // 同样设置为阻塞后代焦点
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    override fun setupViews() {
        // 初始化时配置两个选择器
        setupHourPicker()
        setupMinutePicker()

        // 设置主题色
        binding.yesText.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.yesText.setOnClickListener {
            // 分钟选择器选中的索引对应minuteValues中的值（0,5,10...）
            val hour = binding.hourPicker.value
            val minute = minuteValues[binding.minutesPicker.value].toInt()
            // Hour and minute go as two Int arguments into a format string from
            // CipherUtil2.decrypt; dismiss follows, so one confirm gives one callback.
            click.invoke(String.format(CipherUtil2.decrypt(""), hour, minute))
            dismiss()
        }
    }
}
