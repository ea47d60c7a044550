package com.torrerix.component.dialog

import android.content.Context
import com.torrerix.component.data.DateInfo

/** The platform date picker, handing the picked date to [callback]. */
class DatePickerDialog(context: Context, private val callback: (DateInfo) -> Unit) :
    android.app.DatePickerDialog(context) {
    init {
        setOnDateSetListener { _, year, month, day -> callback(DateInfo(year, month, day)) }
    }
}
