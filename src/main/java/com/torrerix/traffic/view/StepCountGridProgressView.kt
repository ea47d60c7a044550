/*
 * Draws seven bars, one per day, for the week that ends at endDate, each showing step progress and
 * the step count. Attaching the view or calling setEndDate rebuilds dayTimestamps in
 * populateDates, which then calls refreshProgress to fill every bar from the viewmodel's records
 * and goal. Tapping a bar resets every bar's colour with updateCompletedColors, gives the tapped
 * bar the highlight colour, and passes that day's timestamp to the callback. Bars and days are
 * paired by position, 0 to 6.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.torrerix.component.util.CalendarUtil
import com.torrerix.traffic.databinding.TrafficViewStepCountVerticalProgressBinding
import com.torrerix.traffic.viewmodel.StepCountRecordViewmodel

import java.util.Calendar

import unnamed.CipherUtil
import unnamed.TimeUtils

class StepCountGridProgressView : FrameLayout {

    val binding = TrafficViewStepCountVerticalProgressBinding.inflate(LayoutInflater.from(context))
    /**
     * A mutableSetOf keeps insertion order, so its index 0 to 6 matches day1 to day7 and the keys
     * of dayTimestamps.
     */
    private val progressViews = mutableSetOf(
        binding.day1,
        binding.day2,
        binding.day3,
        binding.day4,
        binding.day5,
        binding.day6,
        binding.day7
    )
    private var endDate = CalendarUtil.getStartOfDay(System.currentTimeMillis())
    /**
     * Filled only by populateDates; before that, lookups fall back to the current time.
     */
    private val dayTimestamps = mutableMapOf<Int, Long>()
    private val viewmodel = StepCountRecordViewmodel()
    /**
     * Colour for bars still below their goal; completed or tapped bars use a separate colour.
     */
    private var progressColor = Color.parseColor(CipherUtil.decrypt(""))

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    // Seven consecutive days ending at endDate, keyed by position
    private fun populateDates() {
        // 86400000 ms is one day, so the first day is six days before endDate; an endDate on the
        // 10th gives the 4th to the 10th.
        val startDate = CalendarUtil.getStartOfDay(endDate - 86400000 * 6)
        var index = 0
        do {
            // Each day is snapped to its start so it can match the keys of the records map in
            // refreshProgress.
            val currentDate = CalendarUtil.getStartOfDay(startDate + index * 24 * 60 * 60 * 1000)
            dayTimestamps[index] = currentDate
            index++
        } while (index <= 6)
        refreshProgress()
    }

    private fun refreshProgress() {
        val records = viewmodel.loadRecords(context)
        // The goal is the entry at key 2; if it is missing, the !! below throws.
        val stepGoal = viewmodel.loadCounts(context)[2]
        progressViews.forEachIndexed { index, includeStepCountProgressBinding ->
            val currentTime = dayTimestamps[index] ?: System.currentTimeMillis()
            val dayOfMonth = TimeUtils.getDaysInMonth(currentTime)
            // The goal is divided by the value from getDaysInMonth; a goal of 3000 and a value of
            // 30 gives 100 steps per day.
            val goalsOfMonth = stepGoal!! / dayOfMonth.toFloat()
            val count = records[currentTime]?.stepCount ?: 0

            // Today's bar gets a fixed label; every other bar shows its day of the month.
            includeStepCountProgressBinding.date.text =
                if (CalendarUtil.getStartOfDay(System.currentTimeMillis()) == currentTime)
                    CipherUtil.decrypt("")
                else formatDayOfMonth(currentTime)

            // For example, 50 steps against 100 gives 0.5; anything above the share is capped at
            // 1, and only a capped bar gets the completion colour.
            var progress = count / goalsOfMonth
            if (progress > 1f) {
                progress = 1.0f
            }
            includeStepCountProgressBinding.progress.progress = progress
            if (progress == 1.0f) {
                includeStepCountProgressBinding.progress.setPgColor(Color.parseColor(CipherUtil.decrypt("")))
            } else {
                includeStepCountProgressBinding.progress.setPgColor(progressColor)
            }
            includeStepCountProgressBinding.number.text = count.toInt().toString()
        }
    }

    private fun updateCompletedColors() {
        val records = viewmodel.loadRecords(context)
        val stepGoal = viewmodel.loadCounts(context)[2]
        progressViews.forEachIndexed { index, includeStepCountProgressBinding ->
            val timestamp = dayTimestamps[index] ?: System.currentTimeMillis()
            val count = records[timestamp]?.stepCount ?: 0
            // This test compares the raw count with the whole goal, not the per-day share used in
            // refreshProgress.
            if (count >= stepGoal!!) {
                includeStepCountProgressBinding.progress.setPgColor(Color.parseColor(CipherUtil.decrypt("")))
            } else {
                includeStepCountProgressBinding.progress.setPgColor(progressColor)
            }
        }
    }

    private fun formatDayOfMonth(timestamp: Long): String {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }
        return calendar[Calendar.DAY_OF_MONTH].toString()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        populateDates()
    }

    fun setColor(mColor: String) {
        progressColor = Color.parseColor(mColor)
        invalidate()
    }

    fun setEndDate(date: Long) {
        endDate = date
        populateDates()
    }

    fun setOnItemClickListener(callback: (Long) -> Unit) {
        progressViews.forEach { binding ->
            binding.root.setOnClickListener { _ ->
                updateCompletedColors()
                // The tapped bar is recoloured after the reset above, so its highlight stays.
                binding.progress.setPgColor(Color.parseColor(CipherUtil.decrypt("")))
                callback(dayTimestamps[progressViews.indexOf(binding)] ?: System.currentTimeMillis())
            }
        }
    }
}
