/*
 * Displays a Monday-to-Sunday strip of dates in a seven-column grid under a formatted date header,
 * with one day highlighted. fillWeek rebuilds weekData and hands it to ExcellenceWeekAdapter, and
 * item clicks move the selection and report the tapped ExcellenceWeekData from that same list.
 * Each attach to the window re-runs setup and resets the strip to the current week, so a date
 * shown with showDate before attaching is replaced. The remaining public methods wire callbacks
 * and styling for the header buttons and the background.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.ExcellenceWeekAdapter
import com.torrerix.education.data.ExcellenceWeekData
import com.torrerix.education.databinding.EducationViewExcellenceCalendarBinding
import unnamed.CipherUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ExcellenceCalendarView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
) : FrameLayout(context, attributeSet) {

    val binding = EducationViewExcellenceCalendarBinding.inflate(
        LayoutInflater.from(
            context
        )
    )

    /**
     * Backing list for the click callback; adapter positions match its indexes because fillWeek
     * fills it in display order.
     */
    private val weekData = mutableListOf<ExcellenceWeekData>()
    private val adapter = ExcellenceWeekAdapter()

    init {
        addView(binding.root)
    }

    private fun initView() {
        binding.dateTv.text = formatDate(System.currentTimeMillis())
        // Seven spans put one week on a single row.
        binding.recycler.layoutManager = GridLayoutManager(
            context, 7
        )
        binding.recycler.adapter = adapter
    }

    private fun loadCurrentWeek() {
        fillWeek(System.currentTimeMillis())
    }

    /**
     * Uses SimpleDateFormat with the default locale and a pattern obtained from CipherUtil.
     */
    private fun formatDate(timeStamp: Long) =
        Date(timeStamp).let {
            SimpleDateFormat(
                CipherUtil.decrypt("")
            ).format(it)
        }

    /**
     * 根据给定日期填充一周
     */
    private fun fillWeek(date: Long) {
        weekData.clear()
        val instance = Calendar.getInstance()
        instance.timeInMillis = date
        //时间调整为一周开始
        instance.firstDayOfWeek = Calendar.MONDAY
        instance[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        var pos = 0
        for (i in 0 until 7) {
            val year = instance[Calendar.YEAR]
            // Calendar.MONTH is zero-based, hence the +1.
            val month = instance[Calendar.MONTH] + 1
            val day = instance[Calendar.DAY_OF_MONTH]
            // Compares by day code so the time of day in date does not matter; pos stays 0 if no
            // day matches.
            val isChoice =
                CalendarUtil.getDayCode(date) == CalendarUtil.getDayCode(instance.timeInMillis)
            if (isChoice) {
                pos = i
            }
            val data = ExcellenceWeekData(year, month, day, CalendarUtil.getDayStartMillis(instance.timeInMillis))
            weekData.add(data)
            instance.add(Calendar.DATE, 1)
        }
        adapter.setNewData(weekData)
        // Selection is set after the data so it refers to the new week.
        adapter.setSelectedPosition(pos)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
        loadCurrentWeek()
    }

    fun showDate(date: Long) {
        fillWeek(date)
        binding.dateTv.text = formatDate(date)
    }

    fun setBackTodayClickListener(callback: () -> Unit) =
        binding.backToday.setOnClickListener { callback() }

    fun setBgUrl(url: String) = GlideUtils.loadImage(url, binding.root)

    fun setButtonColor(color: Int) = binding.rollbackPlan.setBackgroundColor(color)

    /**
     * 设置RecyclerView item Calendar点击的监听器
     */
    fun setItemCalendarClickListener(callback: (item: ExcellenceWeekData) -> Unit) =
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            // position comes from the adapter and indexes weekData directly.
            callback(weekData[position])
        }

    fun setRollBackClickListener(callback: () -> Unit) =
        binding.rollbackPlan.setOnClickListener { callback() }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse; the gradient
     * replaces the root's current background.
     */
    fun setGradientColors(start: String, end: String) {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(Color.parseColor(start), Color.parseColor(end))
        )
        binding.root.background = gradientDrawable
    }
}
