/*
 * Lets the user pick a minutes-and-seconds value on two number wheels and returns it on confirm.
 * onViewInflate seeds the minute and second fields from the current clock and sets up both pickers
 * through setupPicker, whose change listeners write back into those fields. The confirm button
 * formats the fields into text, passes the text and both numbers to the listener, and closes.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.NumberPicker
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogWinScoreTimerPickerBinding
import java.util.Calendar
import unnamed.CipherUtil2

class TimePickerDialog(context: Context, val listener: TimeSelectListener) :
    BaseDialog<ToolDialogWinScoreTimerPickerBinding>(
        context
    ) {
    // 属性
    private var minute = 0  // 0-99
    private var second = 0  // 0-59

    // 监听器回调
    interface TimeSelectListener {
        fun onTimeSelected(time: String, minute: Int, second: Int)
    }

    // 配置选择器的范围、显示文本和监听
    private fun setupPicker(
        picker: NumberPicker,
        min: Int,
        max: Int,
        defaultValue: Int,
        onValueChange: (Int) -> Unit
    ) {
        picker.apply {
            minValue = min
            maxValue = max

            // There is one label per selectable value: 0 to 99 gives 100 labels, 0 to 59 gives 60,
            // and label i shows value min + i.
            val count = max - min + 1
            val arr = arrayOfNulls<String>(count)
            for (i in 0 until count) {
                arr[i] = String.format(CipherUtil2.decrypt(""), min + i)
            }
            displayedValues = arr

            value = defaultValue

            // 监听值变化
            setOnValueChangedListener { _, _, newVal ->
                onValueChange(newVal)
            }

            wrapSelectorWheel = true
            // Blocks focus on the picker's inner text field, so the value changes by scrolling
            // rather than typing.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }
    }

    override fun onViewInflate() {
        val calendar = Calendar.getInstance()
        minute = calendar.get(Calendar.MINUTE)
        second = calendar.get(Calendar.SECOND)

        if (minute > 99){
            minute =  99
        }

        // 设置分钟选择器（0-99）
        setupPicker(mViewBinding.minutePicker, 0, 99, minute) { newValue ->
            minute = newValue
        }

        // 设置秒选择器（0-59）
        setupPicker(mViewBinding.secondPicker, 0, 59, second) { newValue ->
            second = newValue
        }

        mViewBinding.btnConfirm.setOnClickListener {
            val timeText = String.format(CipherUtil2.decrypt(""), minute, second)
            listener.onTimeSelected(timeText, minute, second)
            dismiss()
        }
    }

    override fun createViewBinding(): ToolDialogWinScoreTimerPickerBinding {
        return ToolDialogWinScoreTimerPickerBinding.inflate(LayoutInflater.from(context))
    }


    // 设置当前时间
    fun setTime(minute: Int, second: Int) {
        // Out-of-range input is clamped rather than rejected; for example, setTime(120, -5) stores
        // 99 and 0, and the pickers are then moved to match. This reads mViewBinding, so the
        // binding must already exist when it is called.
        this.minute = minute.coerceIn(0, 99)
        this.second = second.coerceIn(0, 59)
        mViewBinding.minutePicker.value = this.minute
        mViewBinding.secondPicker.value = this.second
    }
}
