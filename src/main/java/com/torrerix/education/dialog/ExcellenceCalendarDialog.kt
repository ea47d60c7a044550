/*
 * Shows a month calendar as a seven-column grid and hands the day the user confirms back through
 * the callback. The constructor's date sets the shown month, the header text and the preselected
 * cell. The back and up buttons ask the view model to shift the date, and its observer refills the
 * grid and header. A tapped cell stores its date in the view model's selectedDate, which the
 * confirm button passes to the callback. initDialog wires the observer first, then the views, then
 * binds the initial data.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.adapter.ExcellenceCalendarAdapter
import com.torrerix.education.databinding.EducationDialogExcellencePlanBinding
import com.torrerix.education.viewmodel.ExcellenceViewmodel
import java.util.Calendar
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TimeUtils2

class ExcellenceCalendarDialog constructor(
    context: Context,
    private var date: Long,
    private val lifecycleOwner: LifecycleOwner,
    private val color: String,
    private val callback: (Long) -> Unit
) : BaseDialog<EducationDialogExcellencePlanBinding>(context) {

    private val adapter = ExcellenceCalendarAdapter()
    private val viewModel = ExcellenceViewmodel()
    /**
     * Index of the cell matching the initial date, or -1 when the shown month has no such cell;
     * the adapter receives -1 as is.
     */
    private var selectedIndex = -1

    override fun inflateBinding(): EducationDialogExcellencePlanBinding {
        return EducationDialogExcellencePlanBinding.inflate(LayoutInflater.from(context))
    }

    override fun initDialog() {
        observeViewModel()
        setupViewsInternal()
        bindData()
    }

    private fun setupViewsInternal() {
        // Seven columns, so the flat list from CalendarUtil wraps into rows of seven cells.
        getBinding().recycler.layoutManager = GridLayoutManager(context, 7)
        getBinding().recycler.adapter = adapter
        getBinding().date.text = TimeUtils2.formatTimestampPlain(date)
        getBinding().back.setOnClickListener {
            viewModel.shiftDateBackward()
        }
        getBinding().up.setOnClickListener {
            viewModel.shiftDateForward()
        }

        getBinding().cancel.setOnClickListener { dismiss() }

        // A tap only records and highlights the date; nothing reaches the callback until the
        // confirm button is pressed.
        adapter.setOnItemClickListener { adapter_, view, position ->
            val dateMode = this.adapter.data[position]
            viewModel.selectedDate = dateMode.date
            this.adapter.setSelectedPosition(position)
        }
        // If no cell was tapped, the callback gets the initial date, because bindData seeds
        // selectedDate with it.
        getBinding().certain.setOnClickListener {
            callback.invoke(viewModel.selectedDate)
            dismiss()
        }
    }

    private fun bindData() {
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt(""))
            .into(getBinding().firstIcon)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt(""))
            .into(getBinding().secondIcon)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt(""))
            .into(getBinding().up)
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt(""))
            .into(getBinding().back)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so color
        // must be a form such as "#RRGGBB".
        getBinding().background.setBackgroundColor(Color.parseColor(color))
        viewModel.selectedDate = date
        // postValue delivers later on the main thread, so the grid is also filled directly below;
        // the selection search after it needs the list populated now.
        viewModel.currentDate.postValue(date)
        refreshCalendar(date)
        getBinding().date.text = TimeUtils2.formatTimestampPlain(date)
        // Select the cell matching the initial date, or clear the selection if it is not shown
        for ((i,d) in adapter.data.withIndex()){
            if (d.date == date){
                selectedIndex = i
                break
            }
        }
        adapter.setSelectedPosition(selectedIndex)
    }

    private fun refreshCalendar(timeStamp: Long){
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStamp
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // 月份从0开始，所以需要加1

        // getMonthDates takes a 1-based month: a March timestamp gives MONTH 2, so month is 3.
        val dates = CalendarUtil.getMonthDates(year, month)
        // setList replaces the whole grid, so each month change rebuilds every cell.
        adapter.setList(dates)
    }

    private fun observeViewModel() {
        viewModel.currentDateLiveData.observe(lifecycleOwner) {
            // The header text is set through the view's message queue, while the grid refreshes at
            // once inside this callback.
            getBinding().date.post {
                updateMonthText(it)
            }
            refreshCalendar(it)
        }
    }

    private fun updateMonthText(timestamp: Long) {
        getBinding().date.text = TimeUtils2.formatTimestampPlain(timestamp)
    }

}
