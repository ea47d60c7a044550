/*
 * Shows step-count progress in a two-tab view, with a day tab and a month tab held in a
 * ViewPager2, and records today's steps from StepCounter into records keyed by day-start
 * timestamps. initialize wires observers, sets up the pager, clicks and permission handling, then
 * applies the theme. Step callbacks, grid or date clicks and WalkDataViewModel events all write
 * viewmodel.dayStart or the saved records, then call updateProgress. updateProgress redraws the
 * ring and, based on viewMode, either the per-day or the whole-month car/step/mile bars. Targets
 * come from viewmodel.loadCounts under keys 0 (car), 1 (mile) and 2 (step).
 */
package com.torrerix.traffic.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.viewpager2.widget.ViewPager2

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.activity.StepCountTargetActivity
import com.torrerix.traffic.adapter.StepCountAdapter
import com.torrerix.traffic.data.StepCountRecordData
import com.torrerix.traffic.databinding.TrafficViewStepCountRecordBinding
import com.torrerix.traffic.dialog.StepCountHistoryDialog
import com.torrerix.traffic.fragment.StepCountRecordFragment
import com.torrerix.traffic.viewmodel.StepCountRecordViewmodel

import java.util.Calendar

import unnamed.CipherUtil2
import unnamed.PermissionHelper2
import unnamed.StepCounter
import unnamed.TimeUtils2
import unnamed.WalkDataViewModel

class StepCountRecordView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {

    /**
     * Inflated without a parent and attached in init, so the layout's root becomes this view's
     * only added child.
     */
    val binding: TrafficViewStepCountRecordBinding = TrafficViewStepCountRecordBinding.inflate(LayoutInflater.from(context))

    private val dayFragment = StepCountRecordFragment(false)
    /**
     * A var because setupViewPager replaces it with the object the adapter returns for position 1.
     */
    private var monthFragment = StepCountRecordFragment(true)
    /**
     * Replaced by setDataJson; its themeColor is passed to Color.parseColor throughout, which
     * throws if it is not a parseable color.
     */
    var data = BaseJsonViewData()
    val viewmodel = StepCountRecordViewmodel()
    /**
     * These flags make each tab's listener and color setup run only on the first selection of that
     * page.
     */
    private var dayInitialized = false
    private var monthInitialized = false
    // 0 = day tab, 1 = month tab
    private var viewMode: Int = 0

    /**
     * Assigned in setupViewPager; reading it before initialize runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: StepCountAdapter

    init {
        addView(binding.root)
    }

    private fun setupViewPager() {
        val fragmentList = mutableListOf(dayFragment, monthFragment)
        adapter = StepCountAdapter(getActivity(), fragmentList)
        binding.viewpager.adapter = adapter

        binding.today.setOnClickListener {
            binding.viewpager.setCurrentItem(0, true)
        }
        binding.month.setOnClickListener {
            binding.viewpager.setCurrentItem(1, true)
        }
        // From here on, setDateColor, setDateList and the date click listener all act on the
        // object returned here.
        monthFragment = adapter.createFragment(1) as StepCountRecordFragment // position 1 is the month tab
        binding.viewpager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> {
                        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        showDayTab()
                        updateProgress(viewmodel.dayStart)
                        if (!dayInitialized) {
                            dayFragment.setGridColor(data.themeColor)
                            dayFragment.setEndDate(viewmodel.dayStart)
                            // Picking a day makes it the selected date, reloads the month date
                            // list for that day's month, and redraws progress for it.
                            dayFragment.setOnItemGridClickListener { date ->
                                viewmodel.dayStart = date
                                setCalendarList(date)
                                updateProgress(date)
                            }
                            dayInitialized = true
                        }
                    }
                    1 -> {
                        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                        showMonthTab()
                        updateProgress(viewmodel.dayStart)
                        if (!monthInitialized) {
                            monthFragment.setDateColor(data.themeColor)
                            setCalendarList(System.currentTimeMillis())
                            // Picking a month date selects it and resets the day grid's end date
                            // to the start of today.
                            monthFragment.setOnItemDateClickListener { date ->
                                viewmodel.dayStart = date
                                dayFragment.setEndDate(CalendarUtil.getDateStartTime(System.currentTimeMillis()))
                                updateProgress(date)
                            }
                            monthInitialized = true
                        }
                    }
                }
            }
        })
        binding.setTarget.setOnClickListener {
            val intent = Intent(this.context, StepCountTargetActivity::class.java)
            // The whole current view data is sent to the target screen as a JSON extra.
            val data = Gson().toJson(data)
            intent.putExtra(CipherUtil2.decrypt(""), data)
            context.startActivity(intent)
        }
        // Uses the same start-of-day value as loadStepCount, so the first updateProgress finds
        // today's record key.
        viewmodel.dayStart = CalendarUtil.getDateStartTime(System.currentTimeMillis())
        // With the permission already granted, counting starts at once; otherwise the permission
        // button stays visible until it is tapped.
        if (PermissionHelper2.checkSelfPermission(context, CipherUtil2.decrypt(""))) {
            loadStepCount()
        }
        binding.permission.setOnClickListener {
            if (PermissionHelper2.checkSelfPermission(context, CipherUtil2.decrypt(""))) {
                loadStepCount()
            } else {
                // Below Android Q no runtime request is made and counting starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PermissionHelper2.requestSinglePermission(getActivity(), CipherUtil2.decrypt(""), CipherUtil2.decrypt("")) {
                        loadStepCount()
                    }
                } else {
                    loadStepCount()
                }
            }
        }
        binding.history.setOnClickListener {
            StepCountHistoryDialog(context, data.themeColor).show()
        }
    }

    private fun setCalendarList(date: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date
        val year = calendar[Calendar.YEAR]
        // For example, a March date gives MONTH 2, so 3 is passed on.
        val month = calendar[Calendar.MONTH] + 1 // 0-index
        val calendars = CalendarUtil.getCalendarsInGivenMonth(year, month)
        monthFragment.setDateList(calendars)
    }

    /**
     * Seeds the detector with the count already saved for today, so counting carries on from the
     * stored total instead of from zero. On each callback `it` is taken as today's total step
     * count, miles and car are derived from it, and the whole map is saved again. With 1000 steps,
     * miles = 1000 * 0.7 / 1000 = 0.7 and car = (0.7 * 50).toInt() = 35.
     */
    private fun loadStepCount() {
        val date = CalendarUtil.getDateStartTime(System.currentTimeMillis())
        val records = viewmodel.loadRecords(context)
        val curRec = records[date]
        var dayStep = 0
        if (curRec != null) {
            dayStep = curRec.stepCount
        }
        // Hidden once counting starts, whichever path reached here.
        binding.permission.visibility = View.GONE
        StepCounter.startStepDetector(context, dayStep) {
            var dayRec = records[date]
            if (dayRec == null) {
                val miles = it * 0.7 / 1000
                dayRec = StepCountRecordData(
                        stepCount = it,
                        car = (miles * 50).toInt(),
                        miles = miles,
                        day = date)
                records[date] = dayRec
            } else {
                dayRec.apply {
                    stepCount = it
                    miles = it * 0.7 / 1000
                    car = (miles * 50).toInt()
                }
                records[date] = dayRec
            }
            viewmodel.saveRecords(records, context = context)
            binding.stepCount.text = it.toString()
            // Redraws for today, not for viewmodel.dayStart, while the month list still follows
            // the selected date.
            updateProgress(date)
            setCalendarList(viewmodel.dayStart)
            dayFragment.setEndDate(CalendarUtil.getDateStartTime(System.currentTimeMillis()))
        }
    }

    /**
     * The monthly step target is split evenly across the days of the date's month. For example,
     * 300000 / 30 days = 10000 per day, so 4000 steps gives 0.4. The ratio is capped at 1, which
     * also catches +Infinity when the per-day target is 0 and steps are positive. NaN only arises
     * from 0 / 0 and is shown as 0.
     */
    private fun updateProgress(date: Long) {
        val targets = viewmodel.loadCounts(context = context)
        // Throws NullPointerException if loadCounts has no entry under key 2.
        val stepTarget = targets[2]!!
        val singleStepTarget = stepTarget / TimeUtils2.getDaysInMonth(date)
        val rec = viewmodel.loadRecords(context)[date]
        val steps = rec?.stepCount ?: 0
        var progress = steps/singleStepTarget.toFloat()
        if (progress > 1) {
            progress = 1f
        }
        if (progress.isNaN()) {
            progress = 0f
        }
        binding.progress.setProgress(progress)
        if (viewMode == 0) {
            setDayProgress(date)
        } else {
            setMonthProgress(date)
        }
    }

    /**
     * Compares the Calendar.MONTH field of the two timestamps in the default time zone.
     */
    private fun isSameMonth(date1: Long, date2: Long): Boolean {
        val calendar1 = Calendar.getInstance()
        calendar1.timeInMillis = date1
        val month1 = calendar1[Calendar.MONTH]
        val calendar2 = Calendar.getInstance()
        calendar2.timeInMillis = date2
        val month2 = calendar2[Calendar.MONTH]
        return month1 == month2
    }

    /**
     * Each monthly target is divided by the days in the date's month, and that single day's record
     * is compared against it. A missing record counts as zeros, and each ratio is capped at 1
     * before drawing.
     */
    private fun setDayProgress(date: Long) {
        val targets = viewmodel.loadCounts(context = context)
        val carTarget = targets[0]!!
        val stepTarget = targets[2]!!
        val mileTarget = targets[1]!!
        val carSingleTarget = carTarget / TimeUtils2.getDaysInMonth(date)
        val stepSingleTarget = stepTarget / TimeUtils2.getDaysInMonth(date)
        val mileSingleTarget = mileTarget / TimeUtils2.getDaysInMonth(date)
        val rec = viewmodel.loadRecords(context)[date]
        val car = rec?.car ?: 0
        val step = rec?.stepCount ?: 0
        val mile = rec?.miles?.toFloat() ?: 0f
        binding.stepCount.text = step.toString()
        var carP = car / carSingleTarget.toFloat()
        if (carP > 1) {
            carP = 1f
        }
        var stepP = step / stepSingleTarget.toFloat()
        if (stepP > 1) {
            stepP = 1f
        }
        var mileP = mile / mileSingleTarget.toFloat()
        if (mileP > 1) {
            mileP = 1f
        }
        binding.car.withProgress(carP).withNumber(car)
        binding.step.withProgress(stepP).withNumber(step)
        // Miles are drawn truncated to a whole number, so 0.7 shows as 0.
        binding.mile.withProgress(mileP).withNumber(mile.toInt())
    }

    /**
     * Sums car, steps and miles over every record for which isSameMonth is true, and compares the
     * totals with the full monthly targets rather than per-day shares.
     */
    private fun setMonthProgress(date: Long) {
        val targets = viewmodel.loadCounts(context = context)
        val carTarget = targets[0]!!
        val stepTarget = targets[2]!!
        val mileTarget = targets[1]!!
        val records = viewmodel.loadRecords(context)
        var car = 0f
        var step = 0f
        var mile = 0.0
        for (entry in records) {
            if (isSameMonth(date, entry.key)) {
                car += entry.value.car
                step += entry.value.stepCount
                mile += entry.value.miles
            }
        }
        // Shows the selected day's own step count, or a fixed fallback string when that day has no
        // record.
        binding.stepCount.text = records[date]?.stepCount?.toString() ?: CipherUtil2.decrypt("")
        var carP = car / carTarget.toFloat()
        if (carP > 1) {
            carP = 1f
        }
        var stepP = step / stepTarget.toFloat()
        if (stepP > 1) {
            stepP = 1f
        }
        var mileP = (mile / mileTarget).toFloat()
        if (mileP > 1) {
            mileP = 1f
        }
        binding.car.withProgress(carP).withNumber(car.toInt())
        binding.step.withProgress(stepP).withNumber(step.toInt())
        binding.mile.withProgress(mileP).withNumber(mile.toInt())
    }

    /**
     * Draws progress for the current dayStart, then sets fixed gradients on the three bars and
     * theme colors elsewhere. The ring's arc starts at 240 degrees and sweeps 240 degrees.
     */
    private fun applyTheme() {
        updateProgress(viewmodel.dayStart)
        binding.car.setBottomColor(CipherUtil2.decrypt(""))
                .setCenterColor(CipherUtil2.decrypt(""))
                .setEndColor(CipherUtil2.decrypt(""))
        binding.step.setBottomColor(CipherUtil2.decrypt(""))
                .setCenterColor(CipherUtil2.decrypt(""))
                .setEndColor(CipherUtil2.decrypt(""))
        binding.mile.setBottomColor(CipherUtil2.decrypt(""))
                .setCenterColor(CipherUtil2.decrypt(""))
                .setEndColor(CipherUtil2.decrypt(""))
        binding.todaySelect.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.monthSelect.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.progress.setStartAngle(240f)
        binding.progress.setSweepAngle(240f)
        binding.progress.setFgColor(Color.parseColor(data.themeColor))
        binding.setTarget.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.history.setTextColor(Color.parseColor(data.themeColor))
    }

    private fun showDayTab() {
        // viewMode is what updateProgress checks to pick between the day and month breakdowns.
        viewMode = 0
        binding.today.setTextColor(Color.parseColor(data.themeColor))
        binding.month.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.todaySelect.visibility = View.VISIBLE
        binding.monthSelect.visibility = View.GONE
        binding.today.textSize = 18f
        binding.month.textSize = 16f
    }

    private fun showMonthTab() {
        viewMode = 1
        binding.month.setTextColor(Color.parseColor(data.themeColor))
        binding.today.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.monthSelect.visibility = View.VISIBLE
        binding.todaySelect.visibility = View.GONE
        binding.month.textSize = 18f
        binding.today.textSize = 16f
    }

    /**
     * Ready events refresh progress, the month list and the day grid's end date for the selected
     * date. Error events restore month-tab styling if that tab is active. They also reinstall the
     * month color and click listener, and reset the month list to the current month. That
     * listener, unlike the one in setupViewPager, leaves the day grid's end date alone.
     */
    private fun observeViewmodel() {
        val walkViewmodel = WalkDataViewModel
        walkViewmodel.getReady()
                .observe(this) {
            viewmodel.run {
                updateProgress(dayStart)
                setCalendarList(dayStart)
                dayFragment.setEndDate(CalendarUtil.getDateStartTime(System.currentTimeMillis()))
            }

        }
        walkViewmodel.getError().observe(this) {
            if (viewMode == 1) {
                showMonthTab()
            }
            viewmodel.run {
                updateProgress(dayStart)
                monthFragment.setDateColor(data.themeColor)
                setCalendarList(System.currentTimeMillis())
                monthFragment.setOnItemDateClickListener { date ->
                    viewmodel.dayStart = date
                    updateProgress(date)
                }
            }
        }
    }

    /**
     * observeViewmodel runs first and applyTheme runs last, after setupViewPager has set dayStart.
     * The theme uses whatever data setDataJson has stored before this call.
     */
    override fun initialize() {
        observeViewmodel()
        setupViewPager()
        applyTheme()
    }

    /**
     * These hooks do nothing, so the step detector and observers started in initialize keep
     * running across pause and resume.
     */
    override fun onRefresh() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun setDataJson(dataJson: String) {
        // A blank string keeps the previous data, which starts as a default BaseJsonViewData.
        if (!dataJson.isBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }
}
