/*
 * Shows a month grid of daily drink records and lets the user pick a day to see its amount, with
 * display settings read from the launching intent. initView builds the seven-column adapter, marks
 * today through refreshCalendar, wires the month buttons to the view model and observes its
 * current date to reload the grid. A tap on a selectable cell updates the lower date text and
 * amount from the records map, which is keyed by day-start timestamps. count holds the month
 * offset from the starting month, so the stored selection is highlighted only when that offset is
 * zero. initData must run after initView because it reads viewData.
 */
package com.torrerix.component.activity

import android.graphics.Color
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.adapter.WalkEasilyHistoryAdapter
import com.torrerix.component.data.CalenderData
import com.torrerix.component.data.WalkEasilyDrinkViewData
import com.torrerix.component.databinding.ActivityWalkEasilyDrinkBinding
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel
import java.util.Calendar
import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TimeUtils2

class WalkEasilyDrinkActivity : BaseActivity<ActivityWalkEasilyDrinkBinding>() {
    private lateinit var historyAdapter: WalkEasilyHistoryAdapter
    private val viewModel: WalkEasilyDrinkViewModel = WalkEasilyDrinkViewModel()
    /**
     * Start of today, so the exact == checks against cell dates and record keys in refreshCalendar
     * can match.
     */
    private var currentDate: Long = CalendarUtil.startOfDay(System.currentTimeMillis())
    private val drinkRecords = viewModel.loadRecords(this) // 喝水记录
    private lateinit var viewData: WalkEasilyDrinkViewData
    /**
     * Back subtracts one and up adds one, so back then up returns it to 0 and restores the
     * highlight.
     */
    private var count = 0
    /**
     * Grid index of the chosen day, reapplied whenever count is back to 0.
     */
    private var selectedPosition = 0

    override fun inflateBinding(): ActivityWalkEasilyDrinkBinding {
        return ActivityWalkEasilyDrinkBinding.inflate(layoutInflater)
    }

    override fun initPage() {
        initView()
        initData()
        ImageLoader2.requestManager(this).load(StringDecoder.decrypt("")).into(binding.back)
        ImageLoader2.requestManager(this).load(StringDecoder.decrypt("")).into(binding.up)
        ImageLoader2.requestManager(this).load(StringDecoder.decrypt("")).into(binding.walkActBack)

    }

    /**
     * Works only when some cell's date equals mDate exactly; with no match, neither the selection
     * nor the adapter list changes.
     */
    private fun refreshCalendar(mDate: Long) {
        val dateInstance = Calendar.getInstance()
        dateInstance.timeInMillis = mDate

        val year = dateInstance.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so March reads 2 and becomes 3 here.
        val month = dateInstance.get(Calendar.MONTH) + 1

        val dates = CalendarUtil.getCalendarDates(year, month)
        dates.forEachIndexed { index, date ->
            if (date.date == mDate) {
                historyAdapter.setSelectedPosition(index)
                selectedPosition = index
                // 需要更新下方今天的日期
                binding.date.text = TimeUtils2.formatTimestampPlain(date.date)
                binding.walkActContainer2.text = DateUtils2.getTodayDigits()
                // Shows the stored amount with a suffix, or fallback text when that day has no
                // entry.
                if (drinkRecords.containsKey(mDate)) {
                    binding.walkDrinkHave.text =
                        "${drinkRecords[mDate]}${StringDecoder.decrypt("")}"
                } else {
                    binding.walkDrinkHave.text = StringDecoder.decrypt("")
                }
                // 更新历史记录
                historyAdapter.setList(dates)

            }
        }
    }

    private fun initView() {
        // A missing extra yields null, and the cast to a non-null type then throws.
        viewData = intent.getSerializableExtra(StringDecoder.decrypt("")) as WalkEasilyDrinkViewData
        historyAdapter = WalkEasilyHistoryAdapter(viewData)
        binding.walkActBack.setOnClickListener {
            finish()
        }

        binding.back.setOnClickListener {
            count -= 1
            viewModel.prevMonth()
            if (count == 0) {
                // 标注选中的日期
                historyAdapter.setSelectedPosition(selectedPosition)
            } else {
                // -1 clears the highlight, since selectedPosition is an index into the starting
                // month's grid.
                historyAdapter.setSelectedPosition(-1)
            }
        }

        binding.up.setOnClickListener {
            count += 1
            viewModel.nextMonth()
            if (count == 0) {
                // 标注选中的日期
                historyAdapter.setSelectedPosition(selectedPosition)
            } else {
                historyAdapter.setSelectedPosition(-1)
            }
        }


        // Seven columns, one per weekday.
        binding.recycler.layoutManager = GridLayoutManager(this, 7)
        binding.recycler.adapter = historyAdapter

        refreshCalendar(currentDate)

        // 更新日期打卡记录
        historyAdapter.setDateCounts(viewModel.loadRecords(this))


        // 监听 Item 点击
        historyAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as CalenderData.Date

            // Cells flagged grey cannot be selected, so the tap is ignored.
            if (item.isGrey) return@setOnItemClickListener

            // Records are reloaded on each tap instead of reusing drinkRecords.
            val dateCounts = viewModel.loadRecords(this)

            // 标注选中的日期
            historyAdapter.setSelectedPosition(position)

            selectedPosition = position

            // 更新下方的日期
            binding.walkActContainer2.text = formatDate(item.date)

            if (dateCounts.containsKey(item.date)) {
                binding.walkDrinkHave.text =
                    "${dateCounts[item.date]}${StringDecoder.decrypt("")}"
            } else {
                binding.walkDrinkHave.text = StringDecoder.decrypt("")
            }
        }

        // 监听日期变更
        viewModel.currentDate.observe(this) {
            // Runs on every currentDate change from prevMonth or nextMonth and rebuilds the grid
            // from the year and month that TimeUtils2 reports.
            binding.date.text = TimeUtils2.formatTimestampPlain(it)
            TimeUtils2.setCalendarTime(it)
            val dates = TimeUtils2.getCurrentYearMonthDay()

            historyAdapter.setNewInstance(CalendarUtil.getCalendarDates(dates.first, dates.second))
        }
    }

    private fun initData() {
        viewData.historyBgUrl?.let {
            GlideUtils.loadBackground(it, binding.root)
        }
        // Color.parseColor throws IllegalArgumentException when themeColor cannot be parsed.
        binding.walkDrinkHave.setTextColor(Color.parseColor(viewData.themeColor))
    }

    /**
     * 根据时间戳的年、月、日返回格式化日期
     *
     */
    fun formatDate(timestamp: Long): String {
        // Splits the timestamp in the default time zone into year, 1-based month and day, then
        // fills a decoded pattern with those three values.
        val calendar = Calendar.getInstance().apply {
            timeInMillis = timestamp
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1 // 月份从 1 开始
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val formatted = String.format(
            StringDecoder.decrypt(""),
            year, month, day
        )
        return String.format(formatted, year, month, day)
    }
}
