/*
 * Shows a day grid for a chosen month of walking data, with five month buttons. initDays seeds 31
 * day cells, records the current month and year, and stores a list of month numbers from
 * DateUtils2. initTheme labels the buttons and observes TrafficStore.messageData to rebuild the
 * grid. setupOptionButtons makes each button write its label into messageData and the matching
 * year into countData. The grid is a 7-column RecyclerView whose item callback feeds bindTarget.
 * initContent calls these steps in order: dAd must exist before the labels are set, and the
 * adapter must exist before roundTextView5 is clicked to select the default month.
 */
package com.torrerix.traffic.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.GraphView
import com.torrerix.component.view.RoundTextView
import com.torrerix.traffic.adapter.WalkEveryDayAdapter
import com.torrerix.traffic.data.EveryDayTraget
import com.torrerix.traffic.data.WalkDataLast
import com.torrerix.traffic.data.WalkEveryDayDataManager
import com.torrerix.traffic.data.WalkViewData
import com.torrerix.traffic.databinding.TrafficWalkEverydayBinding
import java.time.LocalDate
import kotlin.random.Random
import unnamed.CipherUtil2
import unnamed.DateUtils2
import unnamed.TrafficStore

class WalkEveryDayActivityMain constructor() : BaseActivity<TrafficWalkEverydayBinding>() {
    var adapter: WalkEveryDayAdapter? = null

    private var selectedView: RoundTextView? = null
    /**
     * A single list instance: initDays fills it, the observer clears and rebuilds it, and the
     * adapter is handed this same list.
     */
    val dataList: MutableList<WalkDataLast> = mutableListOf()
    val viewModel: TrafficStore = TrafficStore
    var month: Int = 0
    var year: Int = 0
    var mainColor: String = ""
    /**
     * Month numbers from dateInfo.previousMonths; when the list is non-empty, indices 0 to 4 are
     * read, so it needs at least five entries.
     */
    private var dAd: List<Int>? = null

    fun initRecycler(){
        // A null item from the adapter callback is ignored; only non-null items reach bindTarget.
        adapter = WalkEveryDayAdapter { data ->
            data?.let { bindTarget(it) }
        }
        // Seven columns make one row per week, so the blank cells added before day 1 push it into
        // its weekday column.
        this.binding.recyclerView.layoutManager = GridLayoutManager(this@WalkEveryDayActivityMain,7)
        this.binding.recyclerView.addItemDecoration(SpaceItemDecoration(16, 16))
        this.binding.recyclerView.adapter = adapter
        adapter?.setList(dataList)
    }

    override fun inflateBinding(): TrafficWalkEverydayBinding {
        return TrafficWalkEverydayBinding.inflate(LayoutInflater.from(this))
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initContent() {

        // 从 Intent 获取数据
        val viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as WalkViewData?

        val secondBackground = viewData?.secondBackground ?: CipherUtil2.decrypt("")
        mainColor = viewData?.mainColor ?: CipherUtil2.decrypt("")

        GlideUtils.loadBackground(this@WalkEveryDayActivityMain,this@WalkEveryDayActivityMain.binding.bg,secondBackground)

        initDays()
        initTheme()
        initView()
        onReady()
        initRecycler()
        // The click runs the roundTextView5 handler, which sets messageData and countData and so
        // drives the observer that builds the grid.
        this.binding.roundTextView5.performClick()
    }

    fun onReady() {

    }

    @SuppressLint("")
    @RequiresApi(Build.VERSION_CODES.O)
    fun initTheme() {
        if (!dAd.isNullOrEmpty()) {
            this.binding.roundTextView1.text = "${dAd?.get(0)}月"
            this.binding.roundTextView2.text = "${dAd?.get(1)}月"
            this.binding.roundTextView3.text = "${dAd?.get(2)}月"
            this.binding.roundTextView4.text = "${dAd?.get(3)}月"
            this.binding.roundTextView5.text = "${dAd?.get(4)}月"
        }

        viewModel.messageData.observe(this@WalkEveryDayActivityMain) {
            // The header joins year and label, e.g. countData 2023 and messageData "11月" give
            // "202311月"; getWeekdayForMonth on the next line parses that same text.
            this@WalkEveryDayActivityMain.binding.themeYear.text = viewModel.countData.value.toString() + viewModel.messageData.value
           val weeeksCount = DateUtils2.instance.getWeekdayForMonth(this@WalkEveryDayActivityMain.binding.themeYear.text.toString())
            dataList.clear() // 清除之前的数据，避免重复添加

            // 添加日期数据（1到31天）
            for (i in 1..31) {
                dataList.add(WalkDataLast(i))
            }
            dataList.removeAll { it.item == 0 }
            // The cells are rebuilt as 1 to 31, then blank cells are prepended for the weekday
            // offset of the first day.
            fillLeadingEmptyDays(weeeksCount, dataList)
            // The !! relies on messageData having been set, which the button handlers do before
            // the observer can fire.
            val jh = parseFirstNumber(viewModel.messageData.value!!)
            val daysInMonth = DateUtils2.instance.getDaysInMonth(jh)
            // 超出当月天数的日期置为 0
            for (data in dataList) {
                if (data.item > daysInMonth) {
                    data.item = 0 // 置为0，表示这是一个空的数据
                }
            }
            // 刷新适配器
            adapter?.setList(dataList)
            adapter?.notifyDataSetChanged() // 通知适配器数据已更新
        }
    }

    /**
     * Fills the summary views from one day's target. Hours come from integer division, e.g.
     * playTime 150 gives 2. Calories for targetMiles 250 are 250 × 28 / 100.0 = 70.0, and the
     * layers value is 250 / 100 = 2.
     */
    fun bindTarget(data: EveryDayTraget) {
        // 计算时间：转换为小时
        val totalMinutes = data.playTime
        val hours = totalMinutes / 60 // 获取小时数

        // 计算运动目标：默认目标公里数
        val targetMiles: Int = data.targetMiles

        // 更新 TextView 显示
        this.binding.tvTimeValue.text = "$hours"  // 显示小时数
        this.binding.tvCalorieValue.text = (targetMiles.times(28).div((100.0f))).toString() // 卡路里按 targetMiles * 0.28 计算
        this.binding.tvDistanceValue.text = "$targetMiles"
        this.binding.tvLayersValue.text = "${(data.targetMiles/100)}"
    }

    /**
     * Only offsets 1 to 6 add cells; 0, 7 or any other value leaves day 1 in the first column.
     * Each blank is inserted at index 0, e.g. input 3 gives three 0 cells before day 1.
     */
    fun fillLeadingEmptyDays(input: Int, list: MutableList<WalkDataLast>) {
        if (input in 1..6) {
            repeat(input) {  // 在列表头部填充 input 个空数据
                list.add(0, WalkDataLast(0))  // 创建一个空的数据对象
            }
            Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + list)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun initDays()  {
        // The first 31 cells are added before the leading blanks; the observer later clears and
        // rebuilds the whole list.
        repeat(31){
            dataList.add(WalkDataLast(it+1))
        }
        // Appends every entry from WalkEveryDayDataManager into the days list of the shared
        // TrafficStore.
        viewModel.days.addAll(WalkEveryDayDataManager.getAllData())
        val dateInfo = DateUtils2.instance.buildDateInfo()
        val currentDate = LocalDate.now()
        // month and year come from LocalDate.now(), which needs API 26 (hence @RequiresApi); the
        // button handlers compare against them to pick the year.
        month = currentDate.monthValue
        year = currentDate.year
        fillLeadingEmptyDays(dateInfo.dayOfWeek, dataList)
        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + dataList + CipherUtil2.decrypt(""))
        dAd = dateInfo.previousMonths.toMutableList()
        Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + dAd)
    }

    fun initView() {
        setupOptionButtons()
        this.binding.image.setOnClickListener {
            this.onBackPressed()
        }
    }

    fun setupOptionButtons() {
        val defaultSelectedView = this.binding.roundTextView5
        // The default button is styled first; selectedView is still null at this point, so
        // selectOption styles it again and records it as selected.
        applyWhiteTextStyle(defaultSelectedView)
        selectOption(defaultSelectedView)
        // All five handlers are identical except for their button. setValue can reach the observer
        // at once, before countData is updated below; postValue queues the same label, so a second
        // pass sees the new year. A month greater than the current one means last year, e.g.
        // current month 2 and label "12月" give 12 > 2, so year - 1; the label "1月" keeps the
        // current year.
        this.binding.roundTextView1.setOnClickListener {
            selectOption(this.binding.roundTextView1)
            viewModel.messageData.value = this.binding.roundTextView1.text.toString()
            viewModel.messageData.postValue(viewModel.messageData.value)
            val jh = parseFirstNumber(viewModel.messageData.value!!)
            if (jh > month) {
                viewModel.countData.value = year - 1
            } else viewModel.countData.value = year
        }

        this.binding.roundTextView2.setOnClickListener {
            selectOption(this.binding.roundTextView2)
            viewModel.messageData.value = this.binding.roundTextView2.text.toString()
            viewModel.messageData.postValue(viewModel.messageData.value)
            val jh = parseFirstNumber(viewModel.messageData.value!!)
            if (jh > month) {
                viewModel.countData.value = year - 1
            } else viewModel.countData.value = year
        }

        this.binding.roundTextView3.setOnClickListener {
            selectOption(this.binding.roundTextView3)
            viewModel.messageData.value = this.binding.roundTextView3.text.toString()
            viewModel.messageData.postValue(viewModel.messageData.value)
            val jh = parseFirstNumber(viewModel.messageData.value!!)
            if (jh > month) {
                viewModel.countData.value = year - 1
            } else viewModel.countData.value = year
        }

        this.binding.roundTextView4.setOnClickListener {
            selectOption(this.binding.roundTextView4)
            viewModel.messageData.value = this.binding.roundTextView4.text.toString()
            viewModel.messageData.postValue(viewModel.messageData.value)
            val jh = parseFirstNumber(viewModel.messageData.value!!)
            if (jh > month) {
                viewModel.countData.value = year - 1
            } else viewModel.countData.value = year
        }

        this.binding.roundTextView5.setOnClickListener {
            selectOption(this.binding.roundTextView5)
            viewModel.messageData.value = this.binding.roundTextView5.text.toString()
            viewModel.messageData.postValue(viewModel.messageData.value)
            val jh = parseFirstNumber(viewModel.messageData.value!!)
            if (jh > month) {
                viewModel.countData.value = year - 1
            } else viewModel.countData.value = year
        }

    }

    /**
     * Returns the text of the first regex match as an Int, or 0 when nothing matches; the matched
     * text must parse as an Int.
     */
    fun parseFirstNumber(input: String): Int {
        val regex = Regex(CipherUtil2.decrypt(""))
        val matchResult = regex.find(input)
        return matchResult?.value?.toInt() ?: 0
    }

    /**
     * Clicking the current button again does nothing. Otherwise the previous button gets the
     * accent style and the new one gets the white style. These calls pass an argument, so they
     * resolve to the top-level functions at the end of this file, not to the no-argument
     * extensions.
     */
    private fun selectOption(selected: RoundTextView) {

        if (selectedView != selected) {
            selectedView?.let { applyAccentStyle(it) }
            applyWhiteTextStyle(selected)
            selectedView = selected
        }
    }

    /**
     * Builds bars of width 100 separated by random gaps of 20 to 49. Heights are 20 to 498,
     * because nextInt excludes its upper bound. For example, the first bar spans 0 to 100, and
     * with a gap of 30 the next spans 130 to 230. Zero or negative numDots returns an empty list.
     */
    fun generateRandomPoints(numDots: Int): ArrayList<GraphView.BarData> {
        val graphList = ArrayList<GraphView.BarData>()
        if (numDots > 0) {
            var currentStartX = 0f // 当前起始x值初始为0
            var currentEndX: Float

            for (i in 0 until numDots) {
                val width = 100 // 固定宽度可改为随机范围
                currentEndX = currentStartX + width // 更新终点x值

                // 随机生成y值
                val randomValueY = Random.nextInt(20,499)
                // 创建 BarData 对象并添加到列表中
                graphList.add(GraphView.BarData(currentStartX, currentEndX, randomValueY))

                // 更新下一个图形的起始x值
                // 添加随机间隔
                val gap = Random.nextInt(20,50) // 随机间隔
                currentStartX += width + gap // 更新下一个起始点

            }
        }
        return graphList
    }
}

/**
 * Selected look: white text and a white 1f stroke on a solid fill, with the same corner radii as
 * the accent style.
 */
fun applyWhiteTextStyle(textView: RoundTextView) {
    textView.setTextColor(Color.parseColor("#FFFFFF"))
    textView.setStrokeRadius(1f, "#FFFFFF")
    textView.setCornerRadius(10f, 3f, 3f, 3f)
    textView.setSolidColor("#0063D6")
}

/**
 * Unselected look: brand-colored text, a light stroke and a pale fill, with the same corners as
 * the selected style so the size does not shift.
 */
fun applyAccentStyle(textView: RoundTextView) {
    val brandColor = "#0063D6"
    val strokeColor = "#D3E9FF"
    val fillColor = "#F7FBFF"
    textView.setTextColor(Color.parseColor(brandColor))
    textView.setStrokeRadius(1f, strokeColor)
    textView.setCornerRadius(10f, 3f, 3f, 3f)
    textView.setSolidColor(fillColor)
}
