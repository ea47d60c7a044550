package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.util.AttributeSet
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.adapter.GoodDayCalendarDateAdapter
import com.torrerix.tool.adapter.OpenHappyTaskAdapter
import com.torrerix.tool.data.OpenHappyCalendarViewData
import com.torrerix.tool.data.OpenHappyTaskData
import com.torrerix.tool.databinding.ToolViewGoodDayCalendarBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.dialog.GoodDayCalendarAddDialog
import com.torrerix.tool.dialog.GoodDayTaskDetailedDialog
import com.torrerix.tool.viewmodel.OpenHappyCalendarViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.math.abs
import unnamed.DateUtils
import unnamed.ImageLoader
import unnamed.TimeUtils
import unnamed.y50

class GoodDayCalendarView : JsonBaseView {
    private lateinit var viewData: OpenHappyCalendarViewData
    private lateinit var dateAdapter: GoodDayCalendarDateAdapter
    private lateinit var taskAdapter: OpenHappyTaskAdapter
    private lateinit var exchangeAdapter: ExchangeAdapter
    private val binding: ToolViewGoodDayCalendarBinding = ToolViewGoodDayCalendarBinding.inflate(LayoutInflater.from(context))

    private val viewModel: OpenHappyCalendarViewModel = OpenHappyCalendarViewModel()

    // 保存每天的任务数据
    private var tasksByDate: MutableMap<Long, MutableList<OpenHappyTaskData>> = mutableMapOf()

    // 当前日期的毫秒数
    private val todayMillis: Long = CalendarUtil.getDayMillis(System.currentTimeMillis())
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet? = null) : super(
        context,
        attributeSet
    )
    private var currentTasks = mutableListOf<OpenHappyTaskData>()
    private var selectedDate: Long = todayMillis

    @SuppressLint("")
    private fun initAdapters() {
        taskAdapter = OpenHappyTaskAdapter(viewData)
        exchangeAdapter = ExchangeAdapter(viewData, viewData.isBig)
        binding.yearRecycler.layoutManager = LinearLayoutManager(context)
        binding.yearRecycler.adapter = exchangeAdapter
        initYears()
        exchangeAdapter.setSelectedPosition(0)

        dateAdapter = GoodDayCalendarDateAdapter(viewData)
        binding.dateRecycler.layoutManager = GridLayoutManager(context,7)
        binding.dateRecycler.adapter = dateAdapter

        setTodayData(todayMillis)


        binding.recordRecycler.layoutManager = LinearLayoutManager(context)
        binding.recordRecycler.adapter = taskAdapter
        viewModel.currentDateLiveData.observe(this){
            Calendar.getInstance().apply {
                timeInMillis = it
                val month = this.get(Calendar.MONTH)+1
                val year = this.get(Calendar.YEAR)
                binding.date.text = month.toString()
                binding.year.text = year.toString()
                TimeUtils.setCalendarTime(it)
                val currentDate =  TimeUtils.getCurrentYearMonthDay()

                dateAdapter.setList(CalendarUtil.getMonthDays(currentDate.first,currentDate.second))
            }

        }

    }
    @SuppressLint("NotifyDataSetChanged")
    private fun initClicks() {
        binding.last.setOnClickListener {
            viewModel.moveToPreviousMonth()
        }
        binding.next.setOnClickListener {
            viewModel.moveToNextMonth()
            dateAdapter.setSelectedPosition(-1)
        }
        binding.toToday.setOnClickListener{
            setTodayData(todayMillis)
            dateAdapter.setSelectedPosition(-1)
            binding.container2.text = y50.`O8〇oO8〇88jxhbf`("")
            val data = tasksByDate.get(todayMillis)?: mutableListOf()
            currentTasks = data
            selectedDate = todayMillis
            taskAdapter.setList(data)
            binding.recordEmp.visibility = if (data.isEmpty())  VISIBLE else INVISIBLE
        }
        binding.year.setOnClickListener{
            binding.yearContainer.visibility = if (binding.yearContainer.visibility == VISIBLE)  INVISIBLE else VISIBLE
        }
        binding.add.setOnClickListener {
            GoodDayCalendarAddDialog(context, viewData){
                currentTasks.add(0,it)
                taskAdapter.setList(currentTasks)
                tasksByDate[selectedDate] = currentTasks
                binding.recordEmp.visibility = INVISIBLE
            }.show()
        }
        exchangeAdapter.setOnItemClickListener{ baseQuickAdapter, view, i ->
            val year = baseQuickAdapter.getItem(i) as String
            val currentYear = binding.year.text.split(y50.`O8〇oO8〇88jxhbf`(""))[0].toInt()
            val selectYear = year.split(y50.`O8〇oO8〇88jxhbf`(""))[0].toInt()
            binding.year.text = year
            binding.yearContainer.visibility = INVISIBLE
            exchangeAdapter.setSelectedPosition(i)
            dateAdapter.setSelectedPosition(-1)
            val res = selectYear - currentYear
            if (res > 0){
                repeat(res *12){
                    viewModel.moveToNextMonth()
                }
            }else{
                repeat(abs(res) *12){
                    viewModel.moveToPreviousMonth()
                }
            }
        }
        dateAdapter.setOnItemClickListener{ adapter, view, position ->
            val date = adapter.getItem(position) as CalenderData.Date
            if (date.isGrey) return@setOnItemClickListener
            dateAdapter.setSelectedPosition(position)
            if (date.date == todayMillis){
                binding.container2.text = y50.`O8〇oO8〇88jxhbf`("")
            }else{
                binding.container2.text = DateUtils.formatTimestampDate(date.date) +  y50.`O8〇oO8〇88jxhbf`("")
            }
            val data = tasksByDate.get(date.date)?: mutableListOf()
            currentTasks = data
            taskAdapter.setList(data)
            selectedDate = date.date
            binding.recordEmp.visibility = if (data.isEmpty())  VISIBLE else INVISIBLE
        }
        taskAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as OpenHappyTaskData
            if (view.id == R.id.del){
                DeleteDialog(context,  viewData.themeColor, y50.`O8〇oO8〇88jxhbf`("")){
                    currentTasks.remove(data)
                    taskAdapter.setList(currentTasks)
                    binding.recordEmp.visibility = if (currentTasks.isEmpty())  VISIBLE else INVISIBLE
                    tasksByDate.put(selectedDate,currentTasks)
                }.show()
            }else if (view.id == R.id.container){
                val dialog: Dialog = GoodDayTaskDetailedDialog(context,data,viewData.isBig)
                dialog.show()
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
            }
        }
    }
    private fun loadIcons(){
        ImageLoader.with(context).load(y50.`O8〇oO8〇88jxhbf`("")).into(binding.last)
        ImageLoader.with(context).load(y50.`O8〇oO8〇88jxhbf`("")).into(binding.next)
        ImageLoader.with(context).load(viewData.toTodayIconUrl).into(binding.toToday)
        ImageLoader.with(context).load(viewData.addIconUrl).into(binding.add)
        if (viewData.isBig == 1){
            binding.date.textSize = BIG_TEXT_SIZE
            binding.container2.textSize = BIG_TEXT_SIZE
            binding.year.textSize = BIG_TEXT_SIZE
            binding.recordEmp.textSize =BIG_TEXT_TIP_SIZE
        }
    }
    @SuppressLint("","SimpleDateFormat")
    private fun setTodayData(mDate: Long){
        Calendar.getInstance().apply {
            timeInMillis = mDate
            val year = this.get(Calendar.YEAR)
            val month = this.get(Calendar.MONTH)+1
            binding.year.text = year.toString()
            val result = CalendarUtil.getMonthDays(year,month)
            result.forEachIndexed { index, date ->
                if (date.date == mDate){
                    dateAdapter.setSelectedPosition(index)
                    val simpleDateFormat = SimpleDateFormat(y50.`O8〇oO8〇88jxhbf`(""))
                    binding.date.text = simpleDateFormat.format(date.date)
                    dateAdapter.setList(result)
                }
            }
        }
    }
    @SuppressLint("")
    private fun initYears(){
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        binding.year.text = currentYear.toString()
        val realYears = mutableListOf<Int>()
        repeat(5){
            realYears.add(currentYear-it)
        }
        val years = mutableListOf<String>()
        realYears.forEach {
            years.add(it.toString())
        }
        exchangeAdapter.setList(years)

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, OpenHappyCalendarViewData::class.java)
    }

    override fun initView() {
        addView (binding.root)
        initAdapters()
        initClicks()
        loadIcons()
    }

    override fun initData() {
        tasksByDate = viewModel.loadTasks(context)
        binding.recordEmp.visibility = if ((tasksByDate.get(todayMillis)?: mutableListOf<OpenHappyTaskData>()).isEmpty()) VISIBLE else INVISIBLE
        currentTasks = tasksByDate.get(todayMillis)?: mutableListOf()
        taskAdapter.setList(currentTasks)
        dateAdapter.setEventMap(tasksByDate)
    }

    override fun release() {

    }

    override fun saveData() {
        viewModel.saveTasks(context,tasksByDate)
    }

    companion object{
        private const val BIG_TEXT_SIZE = 22f
        private const val BIG_TEXT_TIP_SIZE = 18f
    }
}
