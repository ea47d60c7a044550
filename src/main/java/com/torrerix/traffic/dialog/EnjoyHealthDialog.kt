/*
 * Shows a bottom-anchored month calendar in a seven-column grid, marks a given day, and reports
 * the day the user picks. The month arrows go through the view model, whose month LiveData
 * rebuilds the grid and title when it changes. Opening the dialog and the back-to-today button
 * instead fill the adapter directly through showMonth. Picking a day selects it, passes its
 * timestamp to onDateSelected and closes the dialog.
 */
package com.torrerix.traffic.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.traffic.adapter.EnjoyHealthAdapter
import com.torrerix.traffic.databinding.TrafficDialogEnjoyHealthBinding
import com.torrerix.traffic.viewmodel.EnjoyHealthViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.util.Calendar

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.TimeUtils2

class EnjoyHealthDialog(
    context: Context,
    private val date: Long,
    private val lifecycleOwner: LifecycleOwner,
    private val onDateSelected: (Long) -> Unit,
) : BaseDialog<TrafficDialogEnjoyHealthBinding>(context) {

    /**
     * Holds the displayed month. Its LiveData is observed with lifecycleOwner, so updates stop
     * once that owner is destroyed.
     */
    private val viewModel = EnjoyHealthViewModel()

    override fun createBinding(): TrafficDialogEnjoyHealthBinding {
        return TrafficDialogEnjoyHealthBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        bindListeners()
        loadIcons()
    }

    private fun loadIcons() {
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.back)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.up)
    }

    private fun bindListeners() {
        binding.close.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.up.setOnClickListener {
            viewModel.nextMonth()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.back.setOnClickListener {
            viewModel.previousMonth()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Each emitted month timestamp is turned into a year and month pair through TimeUtils2's
        // calendar. The grid is then replaced with that month's dates, and this path sets no
        // selection itself.
        viewModel.getMonthLiveData().observe(lifecycleOwner) {
            binding.date.text = TimeUtils2.formatTimestampPlain(it)
            val dateList = TimeUtils2.apply { setCalendarTime(it) }.getCurrentYearMonthDay()
            adapter.setList(CalendarUtil.getMonthDateList(dateList.first, dateList.second))
        }
        binding.recycler.layoutManager = GridLayoutManager(context, 7)
        binding.recycler.adapter = adapter
        showMonth(date)
        // Health records from the view model are applied after the first month's dates are in the
        // adapter.
        adapter.setDataByDate(viewModel.loadHealthData(context))
        binding.backToday.setOnClickListener {
            showMonth(CalendarUtil.getStartOfDay(System.currentTimeMillis()))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // i indexes adapter.data, which is whichever list was set last, either by showMonth or by
        // the month observer.
        adapter.setOnItemClickListener { _, _, i ->
            adapter.setSelectedPosition(i)
            onDateSelected(adapter.data[i].date)
            dismiss()
        }
    }

    override fun getGravity(): Int =
        Gravity.BOTTOM

    /**
     * Calendar.MONTH is zero-based, so a timestamp in March gives 2, and currentMonth becomes 3.
     */
    private fun showMonth(mDate: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mDate
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val list = CalendarUtil.getMonthDateList(currentYear, currentMonth)
        adapter.setList(list)
        // Only an entry whose date equals mDate to the millisecond is selected and shown in the
        // title. If none matches, nothing is selected and the title keeps its previous text.
        list.forEachIndexed { index, date ->
            if (date.date == mDate) {
                adapter.setSelectedPosition(index)
                binding.date.text = TimeUtils2.formatTimestampPlain(date.date)
            }
        }
    }

    /**
     * Declared after viewModel, but read by bindListeners and showMonth from initView.
     */
    private val adapter = EnjoyHealthAdapter()
}
