/*
 * Shows a daily study plan: a calendar of the current month, a check-in button, streak badges, the
 * study time and a written reflection for the selected day. Styling and image URLs come from the
 * JSON passed to setDataJson, which must arrive before initView because refreshContent reads it
 * only once. The view model stores the per-day records, while the adapter holds the selected
 * position and a date-keyed map of those records. viewmodel.dates and the adapter positions must
 * stay aligned, since several methods index one by the other. A once-a-second loop adds elapsed
 * time to today's record and refreshes the badges.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.LearnPlanAdapter
import com.torrerix.education.data.LearnPlanData
import com.torrerix.education.data.LearnPlanViewData
import com.torrerix.education.databinding.EducationViewLearnPlanBinding
import com.torrerix.education.viewmodel.LeanPlanViewmodel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil
import unnamed.ImageLoader
import unnamed.ThemeApplier
import unnamed.TimeUtils
import unnamed.ToastHelper
import unnamed.setMaxLength

/**
 * 日计划视图
 */
class DailyPlanView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Inflated without a parent; the init block attaches its root to this view.
     */
    val binding: EducationViewLearnPlanBinding = EducationViewLearnPlanBinding.inflate(
        LayoutInflater.from(context)
    )

    val adapter = LearnPlanAdapter()

    /**
     * Its dates list is what the adapter displays, so a position from the adapter is an index into
     * it.
     */
    val viewmodel = LeanPlanViewmodel()

    // 日计划数据
    var data = LearnPlanViewData()

    // 学习计时起点
    var startTimeStamp: Long = System.currentTimeMillis()

    /**
     * Attaches the inflated layout right away, so the child views exist before initView runs.
     */
    init {
        addView(binding.root)
    }

    override fun initView() {
        setupListeners()
        refreshContent()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * A blank string keeps the default LearnPlanViewData instead of failing in Gson.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, LearnPlanViewData::class.java)
        }
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDetach() {
    }

    /**
     * Wires the buttons and builds the calendar before refreshContent runs, so setData has already
     * filled the detail area for today. It also starts the timer loop.
     */
    private fun setupListeners() {
        binding.plan.setOnClickListener {
            onCheckInClick()
        }
        setupCalendar()
        // 输入最多200字
        binding.feelEt.setMaxLength(200)
        binding.feelContent.setOnClickListener {
            onShowEditClick()
        }
        binding.cancel.setOnClickListener {
            onShowRecordClick()
        }
        binding.save.setOnClickListener {
            onSaveFeelClick()
        }
        startUpdateLoop()
    }

    /**
     * 打卡按钮点击
     */
    private fun onCheckInClick() {
        // Records today's check-in, then disables the button so the same day cannot be checked in
        // twice from this view. The streak icons are reloaded because the count may have crossed a
        // threshold.
        viewmodel.recordPlan(context, true)
        binding.plan.text = CipherUtil.decrypt("")
        binding.plan.setBackgroundColor(Color.parseColor(CipherUtil.decrypt("")))
        binding.tv.text = CipherUtil.decrypt("") +viewmodel.getDailyCount(context) + ""
        binding.plan.isEnabled = false
        loadStreakImages()
    }

    @SuppressLint("SetTextI18n")
    private fun refreshContent() {
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, so an
        // invalid themeColor in the JSON fails here.
        binding.tv.text = CipherUtil.decrypt("") + viewmodel.getDailyCount(context) + ""
        binding.planDate.text = TimeUtils.formatTimestampCompact(System.currentTimeMillis()).toString()
        ImageLoader.with(context.applicationContext)
            .load(data.planCardUrl)
            .into(binding.planIv)

        GlideUtils.loadBackground(data.planUrl ?: "", binding.topPlan)

        // 设置按钮主色调
        binding.plan.setBackgroundColor(Color.parseColor(data.themeColor))
        // 设置菱形按钮主色调
        binding.rhombus.setPaintColor(Color.parseColor(data.themeColor))

        ImageLoader.with(context.applicationContext)
            .load(data.honorUrl)
            .into(binding.honorTopIv)
        ImageLoader.with(context.applicationContext)
            .load(data.powerUrl)
            .into(binding.powerTopIv)
        // All three streak icons start as grey versions. loadStreakImages then replaces only the
        // ones the current streak has earned.
        ImageLoader.with(context.applicationContext)
            .load(data.continualUrl1Grey)
            .into(binding.continual1)
        ImageLoader.with(context.applicationContext)
            .load(data.continualUrl2Grey)
            .into(binding.continual2)
        ImageLoader.with(context.applicationContext)
            .load(data.continualUrl3Grey)
            .into(binding.continual3)
        ImageLoader.with(context.applicationContext)
            .load(CipherUtil.decrypt(""))
            .into(binding.continualIv)
        ImageLoader.with(context.applicationContext)
            .load(CipherUtil.decrypt(""))
            .into(binding.correctIv)

        binding.save.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.cancel.setTextColor(Color.parseColor(data.themeColor))

        loadStreakImages()
        ThemeApplier.applyTheme(data, binding.honorLayout)
        ThemeApplier.applyTheme(data, binding.powerLayout)

        // 今日已打卡则禁用打卡按钮
        if (viewmodel.isPlannedToday(context)) {
            binding.plan.isEnabled = false
            binding.plan.text = CipherUtil.decrypt("")
            binding.plan.setBackgroundColor(Color.parseColor(CipherUtil.decrypt("")))
        }

        binding.groupCorrect.visibility = View.GONE
    }

    // 按连续打卡天数点亮对应图标
    private fun loadStreakImages() {
        // The thresholds are cumulative. For example, a value of 8 passes the ">= 7" branch and
        // lights icons 1 and 2, while icon 3 keeps its grey image. Below 3, nothing is loaded and
        // all icons stay grey.
        val streak = viewmodel.getDailyLimit(context)
        if (streak >= 15) {
            ImageLoader.with(context.applicationContext)
                .load(data.continualUrl1)
                .into(binding.continual1)
            ImageLoader.with(context.applicationContext)
                .load(data.continualUrl2)
                .into(binding.continual2)
            ImageLoader.with(context.applicationContext)
                .load(data.continualUrl3)
                .into(binding.continual3)
        } else if (streak >= 7) {
            ImageLoader.with(context.applicationContext)
                .load(data.continualUrl1)
                .into(binding.continual1)
            ImageLoader.with(context.applicationContext)
                .load(data.continualUrl2)
                .into(binding.continual2)
        } else if (streak >= 3) {
            ImageLoader.with(context.applicationContext)
                .load(data.continualUrl1)
                .into(binding.continual1)
        }
    }

    // -------- 日历相关逻辑 ---------
    private fun setupCalendar() {
        // Eight columns per row.
        binding.recycler.layoutManager = GridLayoutManager(context, 8)
        binding.recycler.adapter = adapter
        val (year, month) = TimeUtils.getCurrentYearMonthDay()
        val todayZeroTimeStamp = CalendarUtil.startOfDay(System.currentTimeMillis())
        // Stays 0 if no remaining date matches today, so the first date is then selected.
        var toadyPosition = 0
        viewmodel.dates = CalendarUtil.buildMonthDates(year, month)
        // Drops the greyed entries returned by buildMonthDates, leaving the list the adapter shows
        // and the list all position lookups index.
        viewmodel.dates =
            viewmodel.dates.filter { !it.isGrey }
                .toMutableList()
        viewmodel.dates.forEachIndexed { position, date ->
            if (date.date == todayZeroTimeStamp) {
                toadyPosition = position
            }
        }

        adapter.setList(viewmodel.dates)
        adapter.updateSelectedPosition(toadyPosition)
        // The learn-plan map must be filled before setData, which reads it for the detail text.
        adapter.setLearnPlanList(viewmodel.getLearnPlans(context))
        setData(toadyPosition)

        adapter.setOnItemClickListener { _, _, position ->
            adapter.updateSelectedPosition(position)
            setData(position)
        }
    }


    /**
     * 显示所选日期的学习详情
     */
    @SuppressLint("SetTextI18n")
    private fun setData(position: Int) {
        // Records are keyed by the start-of-day timestamp of the date, the same key that saveFeel
        // and recordStudyTime write.
        val date = viewmodel.dates[position].date
        Log.d(CipherUtil.decrypt(""), adapter.learnPlanMap.toString())
        val learnPlan = adapter.learnPlanMap[date]

        val (_, month, day) = TimeUtils.getYearMonthDayOf(date)
        binding.date.text = "$month" + ""
        binding.dateDetail.text = "$month" + "" + "$day" + ""

        // A day with no record shows default study text and clears the reflection.
        if (learnPlan != null) {
            binding.learnTime.text =
                CipherUtil.decrypt("") + learnPlan.learnTime.toInt() + CipherUtil.decrypt("")
            binding.feelContent.text = learnPlan.feel
        } else {
            binding.learnTime.text = CipherUtil.decrypt("")
            binding.feelContent.text = ""
        }
    }

    private fun startUpdateLoop() {
        // Runs in lifecycleScope. Each tick switches to the main thread because both calls touch
        // views, then waits one second before the next tick.
        lifecycleScope.launch(Dispatchers.IO) {
            while (true) {
                withContext(Dispatchers.Main) {
                    loadStreakImages()
                    recordStudyTime()
                }
                delay(1000L)
            }
        }
    }

    /**
     * 显示编辑区
     */
    private fun onShowEditClick() {
        binding.group.visibility = VISIBLE
        binding.feelContent.visibility = GONE
        // Copies the current reflection into the editor so editing starts from the saved text.
        binding.feelEt.setText(binding.feelContent.text)
    }

    /**
     * 显示文本内容
     */
    private fun onShowRecordClick() {
        binding.group.visibility = GONE
        binding.feelContent.visibility = VISIBLE
    }

    // 保存学习感受
    private fun onSaveFeelClick() {
        // Input is trimmed, so whitespace-only text counts as blank; a toast is shown and nothing
        // is saved.
        val feel = binding.feelEt.text.toString().trim()
        if (feel.isBlank()) {
            ToastHelper.showToast(
                context,
                CipherUtil.decrypt(""),
                1000L
            )
            return
        }
        binding.feelContent.text = feel
        saveFeel()
        binding.group.visibility = GONE
        binding.feelContent.visibility = VISIBLE
        ToastHelper.showToast(
            context,
            CipherUtil.decrypt(""),
            1000L
        )
    }

    private fun saveFeel() {
        // Saves against the selected calendar day, which need not be today.
        val clickDate = viewmodel.dates[adapter.selectedPosition].date
        // An existing record is changed in place, keeping its study time. Otherwise a new record
        // starts with 0.0 minutes.
        val current = adapter.learnPlanMap[clickDate]?.let {
            it.feel = binding.feelContent.text.toString().trim()
            it
        } ?: LearnPlanData(clickDate, 0.0, binding.feelContent.getText().toString().trim())
        val list = viewmodel.getLearnPlans(context).toMutableList()
        // Replaces the last record with the same date, or appends one when none exists. Either
        // way, the stored list then holds this date.
        val idx = list.withIndex().findLast { it.value.date == current.date }?.index ?: -1
        if (idx != -1) {
            list[idx] = current
        } else {
            list.add(current)
        }
        // Updates the adapter map first, so setData and later saves see the new reflection before
        // the list is persisted.
        adapter.setLearnPlanList(list)
        viewmodel.saveLearnPlans(context, list)
    }

    @SuppressLint("SetTextI18n")
    private fun recordStudyTime() {
        // Skips the tick while no calendar item is selected, because the final lookup indexes
        // dates by that position.
        if (adapter.selectedPosition == -1) return
        val currentTimeStamp = System.currentTimeMillis()
        // Measures only the time since the previous tick, keyed to the day startTimeStamp falls
        // on. A session running past midnight therefore credits the first interval after midnight
        // to the day before.
        val target = LearnPlanData(
            CalendarUtil.startOfDay(
                startTimeStamp
            ),
            TimeUtils.computeDurationInfo(startTimeStamp, currentTimeStamp).minute,
            ""
        )
        val list = viewmodel.getLearnPlans(context).toMutableList()
        if (list.isEmpty()) {
            list.add(target)
        } else {
            var index = -1
            // Merges into an existing record for the same day by keeping its reflection and adding
            // its stored minutes. Because the loop continues after a match, the last matching
            // entry is the one replaced.
            list.forEachIndexed { i, item ->
                if (item.date == target.date) {
                    target.feel = item.feel
                    target.learnTime += item.learnTime
                    index = i
                }
            }
            if (index != -1) {
                list[index] = target
            } else {
                list.add(target)
            }
        }
        // Resetting the start point is what prevents the same interval from being added again on
        // the next tick.
        startTimeStamp = System.currentTimeMillis()
        viewmodel.saveLearnPlans(context, list)
        // Updates the on-screen study time only when the selected day is the day just credited.
        if (viewmodel.dates[adapter.selectedPosition].date == target.date) {
            binding.learnTime.text =
                CipherUtil.decrypt("") + target.learnTime.toInt() + CipherUtil.decrypt("")
        }
        adapter.setLearnPlanList(list)
    }

}
