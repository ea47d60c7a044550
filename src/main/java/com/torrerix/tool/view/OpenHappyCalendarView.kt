/*
 * Shows a month calendar where the user picks a day, keeps a list of records for each day, and
 * sums up the current year in a report dialog. setDataJson must run first, because initView builds
 * the adapters, listeners and icons from the parsed viewData. initView then wires three lists: the
 * year choices, a seven-column day grid and the chosen day's records. It also observes the view
 * model's current date to rebuild the grid. initData loads recordMap and shares it with the date
 * adapter, the add and delete handlers write the chosen day's list back into recordMap, and
 * saveRecords hands the whole map to the view model.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.adapter.OpenHappyCalendarDateAdapter
import com.torrerix.tool.adapter.OpenHappyCalendarRecordAdapter
import com.torrerix.tool.data.OpenHappyCalendarRecordData
import com.torrerix.tool.data.OpenHappyCalendarViewData
import com.torrerix.tool.databinding.ToolViewOpenHappyCalendarBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.dialog.OpenHappyCalendarAddDialog
import com.torrerix.tool.dialog.OpenHappyCalendarReportDialog
import com.torrerix.tool.viewmodel.OpenHappyCalendarViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs
import unnamed.CipherUtil2
import unnamed.DateUtils2
import unnamed.ImageLoader2
import unnamed.TimeUtils2

class OpenHappyCalendarView : JsonBaseView {

    /**
     * Inflated without a parent; the root is attached only in initView through addView.
     */
    private val binding = ToolViewOpenHappyCalendarBinding.inflate(
        LayoutInflater.from(
            context
        )
    )

    private val recordAdapter = OpenHappyCalendarRecordAdapter()
    private val viewModel = OpenHappyCalendarViewModel()

    /**
     * Assigned only by setDataJson; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: OpenHappyCalendarViewData


    /**
     * Both adapters are created in setupViewsInternal, so bindListeners and initData must run
     * after it.
     */
    private lateinit var dateAdapter: OpenHappyCalendarDateAdapter
    private lateinit var exchangeAdapter: ExchangeAdapter

    /**
     * Computed once when the view is constructed and not refreshed afterwards.
     */
    private val todayDate = CalendarUtil.getStartOfDay(System.currentTimeMillis())

    //选中的日期 默认是今天
    private var selectedDate = todayDate

    /**
     * Keyed by day timestamps, the same values as todayDate and the grid's date entries; each
     * value holds that day's records.
     */
    private var recordMap = mutableMapOf<Long, MutableList<OpenHappyCalendarRecordData>>()
    /**
     * The list shown by recordAdapter; add and delete mutate it and then store it under
     * selectedDate, so the map and the adapter hold the same list instance.
     */
    private var selectedRecords: MutableList<OpenHappyCalendarRecordData> = mutableListOf()


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {

    }

    @SuppressLint("", "SimpleDateFormat")
    private fun setTodayData(mDate: Long) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mDate
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so January gives 0 + 1 = 1 for getMonthDates.
        val month = calendar.get(Calendar.MONTH) + 1

        binding.year.text = year.toString()

        val currentMonthDates = CalendarUtil.getMonthDates(year, month)
        currentMonthDates.forEachIndexed { index, date ->
            if (date.date == mDate) {
                dateAdapter.selectedPosition = index
                setDateText(date.date)
                dateAdapter.setList(currentMonthDates)
            }
        }
    }

    private fun setDateText(date: Long) {
        // A new formatter in the default locale is built on each call, using the pattern returned
        // by CipherUtil2.decrypt.
        val format = SimpleDateFormat(CipherUtil2.decrypt(""))
        binding.date.text = format.format(date).toString()
    }


    private fun loadIcons() {
        ImageLoader2.with(context).load(CipherUtil2.decrypt(""))
            .into(binding.last)
        ImageLoader2.with(context).load(CipherUtil2.decrypt(""))
            .into(binding.next)
        // The last two icons come from viewData, so this needs setDataJson to have run.
        ImageLoader2.with(context).load(viewData.toTodayIconUrl)
            .into(binding.toToday)
        ImageLoader2.with(context).load(viewData.addIconUrl)
            .into(binding.add)
    }

    @SuppressLint("")
    private fun setupViewsInternal() {
        // yearAdapter
        exchangeAdapter = ExchangeAdapter(viewData)
        binding.yearRecycler.layoutManager = LinearLayoutManager(context)
        binding.yearRecycler.adapter = exchangeAdapter
        fillYearOptions()
        // fillYearOptions puts the current year at index 0, so this selects the current year.
        exchangeAdapter.setSelectedPosition(0)

        // dateAdapter
        dateAdapter = OpenHappyCalendarDateAdapter(viewData)
        // Seven columns lay the month's dates out one weekday per column.
        binding.dateRecycler.layoutManager = GridLayoutManager(context, 7)
        binding.dateRecycler.adapter = dateAdapter
        // Must follow the dateAdapter assignment, because setTodayData writes to it.
        setTodayData(todayDate)


        // recorderAdapter
        binding.recordRecycler.layoutManager = LinearLayoutManager(context)
        binding.recordRecycler.adapter = recordAdapter

        // viewModel
        viewModel.currentDateLiveData.observe(this) { date ->
            onDateChanged(date)
        }
    }

    /**
     * Writes only the month number into binding.date, unlike setDateText, which formats a full
     * date; for a December date the text becomes "12".
     */
    private fun onDateChanged(date: Long) {
        val calendar = Calendar.getInstance().apply {
            timeInMillis = date
        }
        val month = calendar.get(Calendar.MONTH) + 1
        val year = calendar.get(Calendar.YEAR)
        binding.date.text = month.toString()
        binding.year.text = year.toString()


        // The grid's month comes from TimeUtils2's year/month pair after its calendar time is set,
        // not from the local calendar above.
        TimeUtils2.setCalendarTime(date)
        val timeDate = TimeUtils2.getCurrentYearMonthDay()
        val newList = CalendarUtil.getMonthDates(timeDate.first, timeDate.second)
        dateAdapter.setList(newList)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindListeners() {
        binding.last.setOnClickListener {
            viewModel.moveToPreviousMonth()
        }
        binding.next.setOnClickListener {
            viewModel.moveToNextMonth()
            dateAdapter.selectedPosition = -1
        }
        // Shows today's records and empty placeholder again, and makes today the day that add and
        // delete act on.
        binding.toToday.setOnClickListener {
            setTodayData(todayDate)
            dateAdapter.selectedPosition = -1
            binding.container2.text = CipherUtil2.decrypt("")
            //拿出今天的所有数据显示
            val currentSelectRecordData = recordMap[todayDate] ?: mutableListOf()
            selectedRecords = currentSelectRecordData
            selectedDate = todayDate
            recordAdapter.setList(currentSelectRecordData)
            val emptyVisibility = recordMap[todayDate] ?: mutableListOf()
            binding.recordEmp.visibility =
                if (emptyVisibility.isEmpty()) View.VISIBLE else View.INVISIBLE
        }
        binding.year.setOnClickListener {
            binding.yearContainer.visibility =
                if (binding.yearContainer.visibility == View.VISIBLE) View.INVISIBLE else View.VISIBLE
        }

        // The new record goes in at index 0 so it is listed first. It is then stored under
        // selectedDate, because a day with no entry starts from a fresh list that is not yet in
        // the map.
        binding.add.setOnClickListener {
            OpenHappyCalendarAddDialog(
                context,
                viewData
            ) { openHappyCalendarRecordData ->
                selectedRecords.add(0, openHappyCalendarRecordData)
                recordAdapter.setList(selectedRecords)
                recordMap[selectedDate] = selectedRecords
                binding.recordEmp.visibility = View.INVISIBLE
            }
                .show()
        }

        binding.container3.setOnClickListener {
            showReportDialog()
        }

        exchangeAdapter.setOnItemClickListener { adapter, _, position ->
            val yearMonth = adapter.getItem(position) as String
            val current = binding.year.text.split(CipherUtil2.decrypt(""))[0].toInt()
            val yearMonthYear = yearMonth.split(CipherUtil2.decrypt(""))[0].toInt()
            binding.year.text = yearMonth
            binding.yearContainer.visibility = View.INVISIBLE
            exchangeAdapter.setSelectedPosition(position)
            dateAdapter.selectedPosition = -1

            // The change is applied one month at a time; moving from 2024 to 2021 gives diff -3,
            // so moveToPreviousMonth runs 36 times, and picking the same year repeats zero times.
            val diff = yearMonthYear - current
            if (diff > 0) {
                repeat(diff * 12) {
                    viewModel.moveToNextMonth()
                }
            } else {
                val absDiff = abs(diff)
                repeat(absDiff * 12) {
                    viewModel.moveToPreviousMonth()
                }
            }
        }


        dateAdapter.setOnItemClickListener { adapter, _, position ->
            val timeDate = adapter.getItem(position) as CalenderData.Date
            // Grey cells are ignored, so the selection and the record list stay as they were.
            if (timeDate.isGrey) return@setOnItemClickListener
            dateAdapter.selectedPosition = position
            if (timeDate.date == todayDate) {
                binding.container2.text = CipherUtil2.decrypt("")
            } else {
                val formStamp = DateUtils2.instance.formatTimestampDate(timeDate.date)
                val string = formStamp + CipherUtil2.decrypt("")
                binding.container2.text = string
            }
            //拿出点击的日期查询所有数据显示
            selectedRecords = recordMap[timeDate.date] ?: mutableListOf()
            recordAdapter.setList(selectedRecords)
            selectedDate = timeDate.date
            binding.recordEmp.visibility =
                if (recordMap[timeDate.date].isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        }

        recordAdapter.setOnItemChildClickListener { adapter, view, position ->
            val recordData = adapter.getItem(position) as OpenHappyCalendarRecordData
            // Only the child view with id del acts; the record is removed after the DeleteDialog
            // callback confirms. remove drops the first element equal to recordData.
            if (view.id == R.id.del) {
                DeleteDialog(
                    context,
                    viewData.themeColor,
                    CipherUtil2.decrypt("")
                ) {
                    selectedRecords.remove(recordData)
                    recordAdapter.setList(selectedRecords)
                    binding.recordEmp.visibility =
                        if (selectedRecords.isEmpty()) View.VISIBLE else View.INVISIBLE
                    recordMap[selectedDate] = selectedRecords
                }.show()
            }
        }
    }

    @SuppressLint("")
    private fun fillYearOptions() {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        binding.year.text = currentYear.toString()

        val years = mutableListOf<Int>()
        repeat(5) {
            years.add(currentYear - it)
        }
        exchangeAdapter.setList(years.map {
            it.toString()
        })
    }

    @SuppressLint("")
    private fun showReportDialog() {
        // The bounds run from Jan 1 00:00:00.000 to Dec 31 23:59:59.999 of todayDate's year in the
        // default time zone, and are compared against the map keys.
        val startOfYear = Calendar.getInstance().apply {
            timeInMillis = todayDate
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val endOfYear = Calendar.getInstance().apply {
            timeInMillis = todayDate
            set(Calendar.MONTH, Calendar.DECEMBER)
            set(Calendar.DAY_OF_MONTH, 31)
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis

        var happyCount = 0
        var angryCount = 0
        recordMap.forEach { (date, recordDataList) ->
            if (date >= startOfYear && date <= endOfYear) {
                recordDataList.forEach {
                    // Type 1 counts as happy and every other type counts as angry.
                    if (it.type == 1) {
                        happyCount += 1
                    } else {
                        angryCount += 1
                    }
                }
            }
        }

        val message = CipherUtil2.decrypt("") + happyCount + CipherUtil2.decrypt(
            ""
        ) + angryCount + CipherUtil2.decrypt("")

        //比较数量判断人物状态
        val diff = angryCount - happyCount

        // diff is angry minus happy. Above 5 gives 1, -5 through 5 gives 3, and below -5 gives 2.
        // For example, 10 happy and 2 angry gives diff -8 and so 2.
        val identity = when {
            diff > 5 -> 1
            diff >= -5 -> 3
            else -> 2
        }

        // With no records in the year, the face index is 0 whatever identity holds.
        val mFaceIcon = if (happyCount == 0 && angryCount == 0) {
            0
        } else {
            identity
        }

        val reportDialog =
            OpenHappyCalendarReportDialog(context, message, mFaceIcon)

        // The cancel settings are applied after show is called.
        reportDialog.show()
        reportDialog.setCancelable(true)                 // 关键：允许取消
        reportDialog.setCanceledOnTouchOutside(true)


    }


    /**
     * Ignores its input; only setDataJson configures this view.
     */
    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Must run before initView, because viewData feeds the adapters, the dialogs and
        // loadIcons.
        viewData = Gson().fromJson(dataJson, OpenHappyCalendarViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * The order matters: setupViewsInternal creates the adapters that bindListeners attaches to,
     * and loadIcons reads viewData.
     */
    override fun initView() {
        addView(binding.root)
        setupViewsInternal()
        bindListeners()
        loadIcons()
    }

    /**
     * Uses dateAdapter, so it must run after initView.
     */
    override fun initData() {
        val data = viewModel.loadRecords(context)
        // toMutableMap makes a new map, but the record lists inside are the same instances
        // returned by loadRecords.
        recordMap = data.toMutableMap()
        val list = recordMap[todayDate] ?: mutableListOf()
        binding.recordEmp.visibility =
            if (list.isEmpty()) View.VISIBLE else View.INVISIBLE
        selectedRecords = recordMap[todayDate] ?: mutableListOf()
        recordAdapter.setList(selectedRecords)
        // Hands the adapter the same map instance, so later writes from the add and delete
        // handlers are in the map it reads.
        dateAdapter.recordMap = recordMap
    }

    /**
     * Passes every day's records, not only the chosen day's.
     */
    override fun saveRecords() {
        viewModel.saveRecords(context, recordMap)
    }

    /**
     * Holds nothing to release.
     */
    override fun release() {

    }
}
