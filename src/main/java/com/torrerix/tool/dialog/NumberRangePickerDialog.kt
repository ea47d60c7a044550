/*
 * Lets the user pick a whole number from 1 to 99 on a wheel that starts at defaultNumber. On
 * confirm, it passes the chosen number to the listener and closes. init configures the picker
 * before wiring the confirm button.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.databinding.ToolDialogNumberRangePickerBinding
import unnamed.CipherUtil2

class NumberRangePickerDialog(
    dialogContext: Context,
    private val defaultNumber: Int = 1,
    val listener: OnNumberSelectedListener,
) : BaseDialog<ToolDialogNumberRangePickerBinding>(dialogContext){

    fun interface OnNumberSelectedListener {
        fun onNumberSelected(number: Int)
    }

    override fun createBinding(): ToolDialogNumberRangePickerBinding {
        return ToolDialogNumberRangePickerBinding.inflate(LayoutInflater.from(context))
    }
    override fun init() {
        setupPicker()
        bindConfirmListener()
    }

    private fun setupPicker() {
        val picker = getBinding().numberPicker

        picker.apply {
            minValue = 1
            maxValue = 99
            // The label at index i stands for value i + 1, so the 99 labels line up with minValue
            // through maxValue.
            val displayValues = Array(99) { index ->
                String.format(CipherUtil2.decrypt(""), index + 1)
            }
            displayedValues = displayValues
            // Out-of-range defaults are clamped, for example 0 becomes 1 and 150 becomes 99.
            value = defaultNumber.coerceIn(1, 99)
            descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS  //禁止输入框获取焦点
            wrapSelectorWheel = true   //循环滚动
        }
    }

    private fun bindConfirmListener() {
        getBinding().btnConfirm.setOnClickListener {
            // value holds the number itself, not an index into the display labels.
            val selectedValue = getBinding().numberPicker.value
            listener.onNumberSelected(selectedValue)
            dismiss()
        }
    }


}
