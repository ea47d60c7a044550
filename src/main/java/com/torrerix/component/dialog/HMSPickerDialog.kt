/*
 * Builds three NumberPickers in one row as the AlertDialog's view and reads them when OK is
 * pressed, passing hour, minute and second as one Time.
 */
package com.torrerix.component.dialog

import android.app.AlertDialog
import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker

/** Picks hours, minutes and seconds and hands them to [callback] on OK. */
class HMSPickerDialog(context: Context, private val callback: (Time) -> Unit) : AlertDialog(context) {
    data class Time(val hour: Int, val minute: Int, val second: Int)

    /**
     * The ranges are 0–23, 0–59 and 0–59 in hour, minute, second order, which the OK handler reads
     * by position. Each picker starts at its minValue, 0.
     */
    private val pickers = listOf(23, 59, 59).map { max -> NumberPicker(context).apply { minValue = 0; maxValue = max } }

    init {
        setView(LinearLayout(context).apply { pickers.forEach { addView(it) } })
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ ->
            callback(Time(pickers[0].value, pickers[1].value, pickers[2].value))
        }
        // The empty handler still adds a Cancel button; AlertDialog dismisses itself after either
        // button is clicked.
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> }
    }
}
