/*
 * A custom view that shows a daily task planner: a horizontal strip of dates for one month above a
 * list of timed tasks for the selected date, with a completion bar for today. Tasks live in
 * `tasksByDate`, a map from day timestamps to mutable task lists. The map is loaded from the view
 * model when the view is built, changed in place by the click handlers, and written back by
 * `saveData`. The host must call `setDataJson` before `initView`, because `viewData` feeds the
 * theme and both adapters. `initRecycler` then creates the adapters before `setTodayData` and
 * `initClick`, which both depend on them.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.CalenderData
import com.torrerix.component.dialog.TimePickerDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.ZhiZhiDateAdapter
import com.torrerix.education.adapter.ZhiZhiPlanningAdapter
import com.torrerix.education.data.TaskData
import com.torrerix.education.data.ZhiZhiViewData
import com.torrerix.education.databinding.EducationViewZhizhiPlainningBinding
import com.torrerix.education.dialog.ZhiZhiImgDialog
import com.torrerix.education.viewmodel.ZhiZhiViewModel
import java.util.Calendar
import unnamed.CipherUtil2
import unnamed.TimeUtils2

/**
 * Embeds the planner layout and fills it from a JSON config; the lifecycle hooks are inherited
 * from `JsonBaseView`.
 */
class ZhiZhiPlanningView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    private val binding = EducationViewZhizhiPlainningBinding.inflate(LayoutInflater.from(context))

    /**
     * Start-of-day timestamp for the moment the view was constructed; all "today" lookups and the
     * progress bar use this key.
     */
    private val today = CalendarUtil.getDayStartTime(System.currentTimeMillis())
    /**
     * Number of months moved away from the starting month; 0 means the strip shows the month
     * containing `today`.
     */
    private var pageOffset = 0
    /**
     * Position of `today` within the starting month's strip, recorded by `setTodayData` so the
     * selection can be restored when `pageOffset` returns to 0.
     */
    private var selectedDateIndex = 0
    /**
     * Day key that new tasks and task edits go to; 0 is treated as "use today".
     */
    private var selectedDate: Long = 0

    private lateinit var dateAdapter: ZhiZhiDateAdapter
    private lateinit var planningAdapter: ZhiZhiPlanningAdapter

    private var expanded: Boolean = false

    private val viewModel = ZhiZhiViewModel()
    /**
     * Loaded values are converted to mutable lists so the delete handler can edit a day's list in
     * place.
     */
    private var tasksByDate = viewModel.loadTasks(context).mapValues { it.value.toMutableList() }.toMutableMap()


    private lateinit var viewData: ZhiZhiViewData

    
    private fun initClick() {
        binding.addButton.setOnClickListener {
            // The callback runs once a time is picked and files the new task under the selected
            // day.
            TimePickerDialog(context) { timeInfo ->
                val targetDate = if (selectedDate == 0L) today else selectedDate
                val timeStr = String.format(CipherUtil2.decrypt(""), timeInfo.hour, timeInfo.minute)

                // Works on a copy of the day's list; the map entry is replaced with this copy
                // after sorting.
                val list = tasksByDate.getOrPut(targetDate) { mutableListOf() }.toMutableList()

                // Caps each day at 20 tasks; a 21st is rejected with a toast and nothing is
                // stored.
                if (list.size >= 20) {
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                    return@TimePickerDialog
                }

                list.add(TaskData(time = timeStr))

                if (list.size > 1) {
                    // order tasks by their time of day in minutes
                    list.sortBy {
                        // Expects the stored time to split into exactly two integer parts (hour,
                        // minute); any other format throws here. For example, 9 and 5 give 545
                        // minutes, which sorts before 10:00 at 600.
                        val parts = it.time.split(CipherUtil2.decrypt("fQ==")).map { part -> part.toInt() }
                        val hour = parts[0]
                        val minute = parts[1]
                        hour * 60 + minute
                    }
                }

                tasksByDate[targetDate] = list
                // The adapter gets a read-only snapshot, so later edits to the stored list need
                // another `setList` call to show up.
                planningAdapter.setList(list.toList())
                binding.tipText.visibility = INVISIBLE
                updateProgress()
            }.show()
        }

        binding.editButton.setOnClickListener {
            // Toggles edit mode on the task list; edit mode shows the per-item controls that the
            // child-click handler below reacts to.
            expanded = !expanded
            planningAdapter.setEditMode(expanded)
        }

        binding.lastImage.setOnClickListener {
            pageOffset--
            viewModel.toPreviousMonth()

            // Coming back to the starting month restores today's strip position and shows today's
            // tasks.
            if (pageOffset == 0) {
                dateAdapter.setSelectedPosition(selectedDateIndex)
                binding.firstRecycler.scrollToPosition(selectedDateIndex)

                val defaultList = tasksByDate[today] ?: mutableListOf()
                planningAdapter.setList(defaultList)
                selectedDate = today
                if (defaultList.isEmpty()) {
                    binding.tipText.visibility = VISIBLE
                } else {
                    binding.tipText.visibility = INVISIBLE
                }
            } else {
                // In any other month the first date of the strip is selected and its tasks are
                // shown.
                dateAdapter.setSelectedPosition(0)
                binding.firstRecycler.scrollToPosition(0)
                val dates = dateAdapter.data
                var defaultList = tasksByDate[dates[0].date]
                if (defaultList == null) defaultList = mutableListOf()
                selectedDate = dates[0].date
                // `defaultList` was given a non-null value just above, so the assertion cannot
                // fail.
                planningAdapter.setList(defaultList!!)
                if (defaultList.isEmpty()) {
                    binding.tipText.visibility = VISIBLE
                } else {
                    binding.tipText.visibility = INVISIBLE
                }
            }

        }

        binding.nextImage.setOnClickListener {
            // Mirrors the previous-month handler, with the offset moving the other way.
            pageOffset++
            viewModel.toNextMonth()

            if (pageOffset == 0) {
                dateAdapter.setSelectedPosition(selectedDateIndex)
                binding.firstRecycler.scrollToPosition(selectedDateIndex)
                val defaultList = tasksByDate[today] ?: mutableListOf()

                planningAdapter.setList(defaultList)
                selectedDate = today
                if (defaultList.isEmpty()) {
                    binding.tipText.visibility = VISIBLE
                } else {
                    binding.tipText.visibility = INVISIBLE
                }
            } else {
                dateAdapter.setSelectedPosition(0)
                binding.firstRecycler.scrollToPosition(0)
                val dates = dateAdapter.data
                var defaultList = tasksByDate[dates[0].date]
                if (defaultList == null) defaultList = mutableListOf()
                selectedDate = dates[0].date
                planningAdapter.setList(defaultList!!)
                if (defaultList.isEmpty()) {
                    binding.tipText.visibility = VISIBLE
                } else {
                    binding.tipText.visibility = INVISIBLE
                }
            }
        }

        dateAdapter.setOnItemClickListener { adapter, view, position ->
            dateAdapter.setSelectedPosition(position)
            val date = adapter.data[position] as CalenderData.Date
            selectedDate = date.date

            // Days with no tasks are absent from the map because the delete branch removes emptied
            // lists, so a missing key means an empty day.
            if (tasksByDate.containsKey(date.date)) {
                planningAdapter.setList(tasksByDate[date.date])
                binding.tipText.visibility = INVISIBLE
            } else {
                binding.tipText.visibility = VISIBLE
                planningAdapter.setList(null)
            }
            updateProgress()
        }

        planningAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as TaskData
            // Falls back to `today` on the same rule as the add handler, so edits reach the same
            // list that additions do.
            val date = if (selectedDate == 0L) today else selectedDate
            val list = tasksByDate.getOrPut(date) { mutableListOf() }
            when (view.id) {
                R.id.checkBox -> {
                    // Flips the completion flag on the adapter's item and refreshes the bar. The
                    // bar changes only if that item belongs to today's list.
                    item.isFinished = !item.isFinished
                    adapter.notifyItemChanged(position)
                    updateProgress()
                }

                R.id.del -> {
                    // When a day's last task is removed, its key is dropped as well, which keeps
                    // the `containsKey` checks above meaningful.
                    list.remove(item)
                    if (list.isEmpty()) {
                        tasksByDate.remove(date)
                        binding.tipText.visibility = VISIBLE
                    } else {
                        tasksByDate[date] = list
                    }
                    // Removes the row from the adapter separately, since the map list and the
                    // adapter's data are updated by different calls.
                    adapter.removeAt(position)
                    updateProgress()
                }

                R.id.img -> {
                    // Opens the icon picker; the chosen id is written onto the task and that row
                    // is redrawn.
                    ZhiZhiImgDialog(context, viewData) { selectedIconId ->
                        item.iconId = selectedIconId
                        adapter.notifyItemChanged(position)
                    }.show()
                }
            }
        }

    }

    /**
     * Computes the share of today's tasks that are finished, whatever date is selected. For
     * example, 2 of 3 finished gives 0.666…, and `toInt` truncates it to "66%".
     */
    private fun updateProgress() {
        val list = tasksByDate[today] ?: emptyList()
        if (list.isEmpty()) {
            binding.percentText.text = CipherUtil2.decrypt("")
            binding.progressView.progress = 0f
        } else {
            val finishedCount = list.count { it.isFinished }
            val progress = finishedCount.toFloat() / list.size
            binding.progressView.progress = progress
            binding.percentText.text = "${(progress * 100).toInt()}%"
        }
    }

    private fun applyThemeColor() {
        // 设置主题颜色
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.firstContainer.setBackgroundColor(themeColor)
        binding.addButton.setTextColor(themeColor)
        binding.editButton.setTextColor(themeColor)
        binding.progressView.setFgColor(themeColor)

    }

    /**
     * Rebuilds the date strip for the month containing `date`. It sets `TimeUtils2`'s calendar to
     * `date`, then reads back the pair that is passed as year and month to
     * `CalendarUtil.getMonthDates`.
     */
    private fun onDateChanged(date: Long) {
        binding.dateText.text = TimeUtils2.formatTimestampPlain(date)
        TimeUtils2.setCalendarTime(date)
        val currentYearMonthDay = TimeUtils2.getCurrentYearMonthDay()
        val dateList = CalendarUtil.getMonthDates(
            currentYearMonthDay.first,
            currentYearMonthDay.second
        )

        val week = mutableListOf<CalenderData.Date>()

        // Keeps only the entries whose `isGrey` flag is false.
        for (i in dateList) {
            if (!i.isGrey) week.add(i)
        }

        dateAdapter.setList(week)


    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }

        // Both adapters are built from `viewData`, so `setDataJson` must have run first.
        dateAdapter = ZhiZhiDateAdapter(viewData)
        binding.firstRecycler.adapter = dateAdapter
        binding.firstRecycler.layoutManager = layoutManager

        planningAdapter = ZhiZhiPlanningAdapter(viewData)
        binding.secondRecycler.adapter = planningAdapter
        binding.secondRecycler.layoutManager = LinearLayoutManager(context)

        // 绑定ViewModel的LiveData
        viewModel.getSelectedDate().observe(this) { mDate ->
            onDateChanged(mDate!!)
        }
        // Runs before `initClick`, which relies on the adapters already holding their first data.
        setTodayData(today)

        // 设置点击事件
        initClick()

        updateProgress()
    }


    /**
     * Shows the month containing `mDate` with that day selected, and loads that day's tasks.
     */
    private fun setTodayData(mDate: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mDate
        val year = calendar.get(Calendar.YEAR)
        // `Calendar.MONTH` counts from 0, so 1 is added to get the 1–12 month passed to
        // `getMonthDates`.
        val month = calendar.get(Calendar.MONTH) + 1
        val dateList = CalendarUtil.getMonthDates(year, month)
        val week = mutableListOf<CalenderData.Date>()
        for (i in dateList) {
            if (!i.isGrey) week.add(i)
        }

        // Matches only when a strip entry holds exactly the same millisecond value as `mDate`. If
        // nothing matches, no date is highlighted.
        val index = week.indexOfFirst { it.date == mDate }
        if (index != -1) {
            dateAdapter.setSelectedPosition(index)
            selectedDateIndex = index
            val dateData = week[index]
            binding.dateText.text = TimeUtils2.formatTimestampPlain(dateData.date)
        } else {
            dateAdapter.setSelectedPosition(-1)
            binding.dateText.text = TimeUtils2.formatTimestampPlain(mDate)
        }

        // 设置默认任务数据
        if (tasksByDate.containsKey(mDate)) {
            planningAdapter.setList(tasksByDate[mDate])
            binding.tipText.visibility = INVISIBLE
        } else {
            planningAdapter.setList(null)
            binding.tipText.visibility = VISIBLE
        }

        selectedDate = mDate
        updateProgress()
        // The date list is set after the selected position; the strip is then scrolled to
        // `selectedDateIndex`.
        dateAdapter.setNewInstance(week.toMutableList())
        binding.firstRecycler.scrollToPosition(selectedDateIndex)
    }



    /**
     * Adds the layout, then applies the theme, then builds the lists and handlers; the last two
     * both read `viewData`.
     */
    override fun initView() {
        addView(binding.root)
        applyThemeColor()
        initRecycler()
    }

    override fun onViewResume() {}

    override fun onViewPause() {}

    /**
     * Writes the current task map, including any edits, back through the view model.
     */
    override fun saveData() {
        viewModel.saveTasks(context, tasksByDate)
    }

    /**
     * Fills `viewData`, which `initView` reads.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, ZhiZhiViewData::class.java)
    }

    /**
     * The view JSON is ignored; styling comes only from the data JSON.
     */
    override fun setViewJson(viewJson: String) {

    }

    /**
     * The data-list JSON is ignored.
     */
    override fun setDataListJson(dataListJson: String) {

    }

}
