/*
 * The activity adds nothing to AppCompatActivity; its DateChange object turns a calendar date into
 * epoch milliseconds.
 */
package com.torrerix.component.activity

import androidx.appcompat.app.AppCompatActivity
import java.util.Calendar

/** Started by the plan page (PlanItemClickListener); its [DateChange] turns plan days into times. */
class CalendarActivity : AppCompatActivity() {
    object DateChange {
        /** Local midnight of [year]-[month] (1-12)-[day], in ms. */
        fun dateToMillis(year: Int, month: Int, day: Int): Long = Calendar.getInstance().apply {
            // clear() drops every time field, so the result falls exactly at midnight in the
            // device zone; month 3 becomes Calendar's 0-based month 2.
            clear()
            set(year, month - 1, day)
        }.timeInMillis
    }
}
