/*
 * Overrides createBinding to inflate DialogDatePickerBinding and uses BaseDialog's initView hook
 * to wire the confirm button, which reads the picker and then dismisses.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.data.DateInfo
import com.torrerix.component.databinding.DialogDatePickerBinding

/** A date picker with a confirm button, handing the picked date to [callback]. */
class DatePickerDialog(context: Context, private val callback: (DateInfo) -> Unit) :
    BaseDialog<DialogDatePickerBinding>(context) {

    override fun createBinding(): DialogDatePickerBinding = DialogDatePickerBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        binding.confirmButton.setOnClickListener {
            // DatePicker's month is zero-based and is passed as is, so a picked 15 March reaches
            // DateInfo as (year, 2, 15). The callback runs before dismiss.
            binding.datePicker.run { callback(DateInfo(year, month, dayOfMonth)) }
            dismiss()
        }
    }
}
