/*
 * Binds a grid of day cells. It tracks a selected day and today as millisecond times, and it
 * rebinds every cell when either changes or when setDates supplies a new list. Each cell's colors
 * depend on whether it is the selected day and whether it is grey, and today's cell gets a stroke
 * ring. Clicking a grey cell that falls outside the middle cell's month asks ExtraTodoViewModel to
 * page the month before the listener and the selection are updated.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.education.databinding.EducationItemCalendarBinding
import com.torrerix.education.viewmodel.ExtraTodoViewModel
import java.util.Calendar
import unnamed.CipherUtil2
import unnamed.isSameCalendarDay

class CalendarAdapter(private val viewData: BaseJsonViewData,private val viewModel:ExtraTodoViewModel) :
    BaseViewBindingRecycleViewAdapter<EducationItemCalendarBinding>(EducationItemCalendarBinding::inflate) {
    /**
     * Holds a copy made from the list passed to setDates, so later changes to the caller's list do
     * not reach the adapter.
     */
    private var dates: MutableList<CalenderData.Date> = mutableListOf()
    private var dateListener: ((Int, Long) -> Unit)? = null
    /**
     * A scratch Calendar shared by every click handler; it is reset from a time before each read,
     * so no state carries over between clicks.
     */
    private val calendar = Calendar.getInstance()
    private var selectedDay = 0L

    @SuppressLint("NotifyDataSetChanged")
    public fun setDates(list: List<CalenderData.Date>) {
        this.dates = list.toMutableList()
        notifyDataSetChanged()
    }

    public fun getSelectedDay(): Long = selectedDay

    @SuppressLint("NotifyDataSetChanged")
    public fun setSelectedDay(time: Long) {
        selectedDay = time
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dates.count()
    }

    public fun setOnDateSelectedListener(listener: (Int, Long) -> Unit) {
        dateListener = listener
    }

    /**
     * Until setToday is called, cells are compared against this placeholder time rather than the
     * real current day.
     */
    private var today = 1L

    @SuppressLint("NotifyDataSetChanged")
    public fun setToday(day: Long) {
        today = day
        notifyDataSetChanged()
    }

    override fun bindItem(binding: EducationItemCalendarBinding, position: Int) {
        super.bindItem(binding, position)
        val theme = Color.parseColor(viewData.themeColor)
        val date = dates[position]
        binding.label.text = date.day.toString()
        binding.strokeView.setStrokeColor(Color.parseColor("${CipherUtil2.decrypt("")}"))
        // A selected cell gets the theme background whether or not it is grey; only an unselected
        // grey cell gets the separate decrypted background, and an unselected normal cell hides
        // the background and colors only its label.
        if (isSameCalendarDay(selectedDay, date.date) && date.isGrey) {
            binding.bgView.visibility = View.VISIBLE
            binding.label.setTextColor(Color.WHITE)
            binding.bgView.setBackgroundColor(theme)
        } else if (!isSameCalendarDay(selectedDay, date.date) && date.isGrey) {
            binding.bgView.visibility = View.VISIBLE
            binding.label.setTextColor(Color.WHITE)
            binding.bgView.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        } else if (isSameCalendarDay(selectedDay, date.date) && !date.isGrey) {
            binding.bgView.visibility = View.VISIBLE
            binding.label.setTextColor(Color.WHITE)
            binding.bgView.setBackgroundColor(theme)
        } else {
            binding.bgView.visibility = View.GONE
            binding.label.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
        if (isSameCalendarDay(today, date.date)){
            binding.strokeView.visibility = View.VISIBLE
        }else{
            binding.strokeView.visibility = View.GONE
        }

        binding.root.setOnClickListener {
            calendar.timeInMillis = date.date
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            val currentYear = calendar.get(Calendar.YEAR)
            // The middle element is taken to lie in the displayed month; with 42 cells this is
            // index 21.
            calendar.timeInMillis = dates[dates.count()/ 2].date
            val centerMonth = calendar.get(Calendar.MONTH) + 1
            val centerYear = calendar.get(Calendar.YEAR)
            val result ="${CipherUtil2.decrypt("")}$currentMonth${CipherUtil2.decrypt("")}$centerMonth"
            println(result)
            // 月份差值计入年份，避免跨年时比较出错
            val monthDiff = (currentYear - centerYear) * 12 + currentMonth - centerMonth
            //点击灰色日期时，其月份大于中间月份则进入下一月，小于则进入上一月
            if (date.isGrey && monthDiff > 0) {
                // Example: a grey cell in month 1 of the next year, against a centre cell in month
                // 12, gives 1*12 + 1 - 12 = 1, so the view model moves to the next month.
                viewModel.moveToNextMonth()
            } else if (date.isGrey && monthDiff < 0){
                viewModel.moveToPreviousMonth()
            }
            // The listener runs before setSelectedDay, so getSelectedDay still returns the
            // previous value inside it; the rebind that follows then repaints every cell.
            dateListener?.invoke(position, date.date)
            setSelectedDay(date.date)
        }
    }
}
