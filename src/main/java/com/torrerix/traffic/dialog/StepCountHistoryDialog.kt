/*
 * Shows a month calendar and a grid for browsing step-count history, both tinted with the colour
 * string passed in. A single selectedDate drives everything: the month arrows shift it,
 * loadCalendar rebuilds the month's day list from it, and the date label and the grid's end date
 * are refreshed from it. Listeners are attached before the first view setup, and picks flow only
 * one way, from the calendar to the grid.
 */
package com.torrerix.traffic.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.traffic.databinding.TrafficDialogStepCountRecordBinding
import unnamed.CipherUtil
import unnamed.ImageLoader
import unnamed.TimeUtils
import java.util.Calendar

class StepCountHistoryDialog(context: Context, private val color: String) :
    BaseDialog<TrafficDialogStepCountRecordBinding>(context) {

    /**
     * Starts from CalendarUtil.getDayStartMillis of the current time, and every listener below
     * reads or rewrites this one value.
     */
    private var selectedDate: Long = CalendarUtil.getDayStartMillis(System.currentTimeMillis())

    override fun createBinding() = TrafficDialogStepCountRecordBinding.inflate(LayoutInflater.from(context))

    override fun initialize() {
        setListeners()
        setupViewsInternal()
    }

    private fun setupViewsInternal() {
        binding.background.setBackgroundColor(Color.parseColor(color))
        binding.dateView.setColor(color)
        binding.gridView.setColor(color)
        ImageLoader.with(context.applicationContext)
            .load(CipherUtil.decrypt(""))
            .into(binding.up)
        ImageLoader.with(context.applicationContext)
            .load(CipherUtil.decrypt(""))
            .into(binding.back)
        // Posted, so the grid's end date is applied after the current setup pass rather than
        // during it.
        binding.gridView.post {
            binding.gridView.setEndDate(selectedDate)
        }
        // 设置初始数据
        loadCalendar(selectedDate)
        binding.close.setColorFilter(Color.parseColor(CipherUtil.decrypt("")))
        binding.date.text = TimeUtils.formatTimestampPlain(selectedDate)
    }

    /**
     * Only the year and month of date are used, so any timestamp inside the same month yields the
     * same day list.
     */
    private fun loadCalendar(date: Long) {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = date
        }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // 0-11 -> 1-12
        // 设置初始数据
        val calendarData = CalendarUtil.getCalendarDays(year, month)
        binding.dateView.setDataList(calendarData)
    }

    private fun setListeners() {
        binding.up.setOnClickListener {
            val instance = Calendar.getInstance().apply {
                timeInMillis = selectedDate
            }
            // Moves forward by the length of the month that holds selectedDate: from a day in a
            // 31-day month it adds 31 × 86,400,000 = 2,678,400,000 ms.
            val preMonth = TimeUtils.getDaysInMonth(selectedDate)
            selectedDate += preMonth * 24L * 60 * 60 * 1000
            binding.date.text = TimeUtils.formatTimestampPlain(selectedDate)
            loadCalendar(selectedDate)
            binding.gridView.setEndDate(selectedDate)
        }
        binding.back.setOnClickListener {
            val instance = Calendar.getInstance().apply {
                timeInMillis = selectedDate
            }
            val nextMonth = TimeUtils.getDaysInMonth(selectedDate)
            // Moves back by the day count of the month that holds selectedDate, not of the month
            // before it.
            selectedDate -= nextMonth * 24L * 60 * 60 * 1000
            binding.date.text = TimeUtils.formatTimestampPlain(selectedDate)
            loadCalendar(selectedDate)
            binding.gridView.setEndDate(selectedDate)
        }
        binding.dateView.setOnItemClickListener {
            selectedDate = it
            binding.gridView.setEndDate(selectedDate)
        }
        // A grid pick only updates selectedDate; the label, the calendar and the grid's end date
        // stay as they were.
        binding.gridView.setOnItemClickListener {
            selectedDate = it
        }
        binding.close.setOnClickListener {
            dismiss()
        }
    }
}
