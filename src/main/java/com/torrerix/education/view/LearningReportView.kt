/*
 * Builds a seven-day learning report from local data: a line chart of distinct questions per day,
 * totals of questions and wrong answers, a correct-rate bar, and the most-missed question titles.
 * onInit attaches the layout and styles the chart. onLoad runs paintView, which reads report
 * records and wrong-answer notes on the IO dispatcher, fills the chart lists and count fields,
 * then switches to Main to push them into the views. setDataJson parses the theme and recolors the
 * text and progress bar.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType
import com.torrerix.education.data.ReportData
import com.torrerix.education.database.LearningReport.LearningReportDao
import com.torrerix.education.database.LearningReport.LearningReportDataBase
import com.torrerix.education.databinding.EducationViewLearningReportBinding
import com.torrerix.education.db.exam.ExamDao
import com.torrerix.education.db.exam.ExamDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CipherUtil2

class LearningReportView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, so nothing shows until onInit calls addView with its root.
     */
    private val binding = EducationViewLearningReportBinding.inflate(LayoutInflater.from(context))

    /**
     * Lazy, so the exam database is first opened inside paintView's IO coroutine rather than at
     * construction.
     */
    private val dao: ExamDao by lazy { ExamDatabase.getDatabase(context).examDao }

    // 正确率（0.0 到 1.0 之间）
    private var correctRate: Float = 0f  // 当前正确率
    // 题数
    private var questionCount: Int = 0
    // 答错题数
    private var collectCount: Int = 0
    /**
     * Assigned only in setDataJson; initLineChart checks isInitialized because the theme may
     * arrive after onInit.
     */
    private lateinit var viewData: BaseJsonViewData
    // 存储日期和对应题数的数据
    private val dateLabels = mutableListOf<String>() // X轴日期
    private val collectCounts = mutableListOf<Int>() // 对应的题数
    /**
     * Its output is the per-day key in countByDay, while fullDateFormat's output tells records
     * within one day apart.
     */
    private val dateFormat = SimpleDateFormat(CipherUtil2.decrypt("FHXGMqKY9UFrn6txZaKnnt9GUV"), Locale.getDefault())
    private val fullDateFormat = SimpleDateFormat(CipherUtil2.decrypt("xPOzTck5jcdO43SrfP/P75EFc/E9ocNZ76wobWAB"), Locale.getDefault())

    private fun paintView() {
        // The lists and count fields are written on the IO thread and read on Main only after
        // withContext switches over.
        lifecycleScope.launch(Dispatchers.IO) {
            val dbHelper = LearningReportDataBase(context)
            val db = dbHelper.writableDatabase
            val reportDataList = LearningReportDao.getReportData(db)

            val computerWrongNotes = dao.getNotesByTypeAndAction(ExamType.Computer, ExamAction.Wrong)
            val teacherWrongNotes = dao.getNotesByTypeAndAction(ExamType.Teacher, ExamAction.Wrong)

            // 按天统计 reportDataList
            val countsByDay = countByDay(reportDataList)

            // 提取 X 轴标签和 Y 轴数据
            dateLabels.clear()
            collectCounts.clear()
            dateLabels.addAll(countsByDay.keys)  // 每天的日期
            collectCounts.addAll(countsByDay.values) // 每天题数

            // Must finish before the Main block, since updateStatsViews reads the questionCount,
            // collectCount2 and correctRate fields it sets.
            computeCounts(reportDataList, computerWrongNotes, teacherWrongNotes)

            // 查找出错次数最多的题目标题
            val titleMistakes = mutableListOf<String>()
            // Notes with a null title are dropped and do not count toward the most-missed list.
            titleMistakes.addAll(computerWrongNotes.mapNotNull { it.title })
            titleMistakes.addAll(teacherWrongNotes.mapNotNull { it.title })

            val mistakeFrequency = mutableMapOf<String, Int>()
            for (item in titleMistakes) {
                // Tallies repeated titles; for example ["A", "B", "A"] gives A=2 and B=1.
                mistakeFrequency[item] = (mistakeFrequency[item] ?: 0) + 1
            }

            // With no titles, maxFrequency is 0, filterValues returns nothing, and the fallback
            // text is shown.
            val maxFrequency = if (mistakeFrequency.isNotEmpty()) {
                mistakeFrequency.values.maxOrNull() ?: 0
            } else 0
            // Ties are all kept, so A=2 and B=2 both end up in the joined text.
            val mostMistakes = mistakeFrequency.filterValues { it == maxFrequency }.keys
            val mostMistakesCategory = if (mostMistakes.isNotEmpty()) {
                mostMistakes.joinToString(CipherUtil2.decrypt(""))
            } else {
                CipherUtil2.decrypt("OnbbmGFwfkVGiN6VKOeUphdo3xeYzZsCjGgABeAx9CwfrnefLOw=")
            }
            withContext(Dispatchers.Main) {
                binding.mistakes.text = mostMistakesCategory
                updateStatsViews()
                updateChart()
            }
        }
    }

    private fun updateChart() {
        binding.lineChart.setData(dateLabels, collectCounts, CipherUtil2.decrypt("CHUm6sVZYU0WRa8g4D"))
    }

    /**
     * Pre-seeds seven day keys in a LinkedHashMap so days without records still show as 0 and
     * chart order runs from six days ago to today.
     */
    private fun countByDay(reportDataList: List<ReportData>): LinkedHashMap<String, Int> {
        val counts = LinkedHashMap<String, Int>()
        val calendar = Calendar.getInstance()

        // 初始化最近7天的日期
        for (i in 6 downTo 0) {
            // Reset to now on every pass so that add(-i) counts back from today instead of piling
            // up across iterations.
            calendar.timeInMillis = System.currentTimeMillis()
            calendar.add(Calendar.DAY_OF_YEAR, -i)
            val dateStr = dateFormat.format(calendar.time)
            counts[dateStr] = 0
        }

        // 7*24*60*60*1000 is 604,800,000, which fits in an Int. The subtraction from the Long time
        // yields a Long cutoff.
        val sevenDaysAgo = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000

        val tempMap = mutableMapOf<String, MutableSet<String>>()
        counts.keys.forEach { dateStr ->
            tempMap[dateStr] = mutableSetOf()
        }

        reportDataList.forEach {
            if (it.date >= sevenDaysAgo) {
                val date = Date(it.date)
                val dateStr = dateFormat.format(date)
                // A record just inside the cutoff can format to a day before the oldest key, and
                // this check drops it.
                if (tempMap.containsKey(dateStr)) {
                    val timeStr = fullDateFormat.format(date)
                    // The set keyed by question plus full time makes repeats of one question at
                    // the same formatted time count once.
                    val combinedKey = "${it.question}_$timeStr"
                    tempMap[dateStr]?.add(combinedKey)
                }
            }
        }

        // 将每天的唯一记录数存入 counts map 并返回
        tempMap.forEach { (dateStr, recordSet) ->
            counts[dateStr] = recordSet.size
        }

        return counts
    }

    /**
     * Runs on Main. The percent is truncated, not rounded: 0.666 becomes 66%.
     */
    private fun updateStatsViews() {
        binding.size.text = CipherUtil2.decrypt("") + questionCount
        binding.correctNumber.text = collectCount2.toString()
        binding.progressbar.setProgress(correctRate)
        binding.weight.text = "${(correctRate * 100).toInt()}%"
    }

    private var collectCount2: Int = 0

    private fun computeCounts(
        reportDataList: List<ReportData>,
        computerWrongNotes: List<ExamTableNoteData>,
        teacherWrongNotes: List<ExamTableNoteData>
    ) {
        val sevenDaysAgo = System.currentTimeMillis() - 7 * 24 * 60 * 60 * 1000

        // 使用 Set<String> 存放 "question_当天起始时间戳" 以确保同一天同一问题只算一次
        val distinctSet = mutableSetOf<String>()

        reportDataList.forEach {
            if (it.date >= sevenDaysAgo) {
                // Trims to the start of the epoch day: 90,000,000 ms becomes 86,400,000.
                val dayStart = it.date - it.date % (24L * 3600 * 1000)
                val key = "${it.question}_$dayStart"
                distinctSet.add(key)
            }
        }
        questionCount = distinctSet.size

        // Reset because each onLoad runs paintView again and would otherwise add to the old total.
        collectCount = 0
        // 用另一个集合去重答错 + 题目 + 日期
        val wrongDistinctSet = mutableSetOf<String>()
        // Computer and teacher notes share one set, so one question missed in both on the same day
        // counts once.
        val combinedWrongNotes = computerWrongNotes + teacherWrongNotes
        combinedWrongNotes.forEach {
            if (it.createdAt >= sevenDaysAgo) {
                val dayStart = it.createdAt - it.createdAt % (24L * 3600 * 1000)
                val dayKey = "${it.question}_$dayStart"
                if (!wrongDistinctSet.contains(dayKey)) {
                    wrongDistinctSet.add(dayKey)
                    collectCount++
                }
            }
        }

        collectCount2 = questionCount - collectCount

        // 正确率 = (题数 - 答错数量) / 题数
        correctRate = if (questionCount != 0) (questionCount - collectCount).toFloat() / questionCount else 0f
    }

    private fun initLineChart() {
        val lineChart = binding.lineChart
        // 设置坐标轴颜色
        lineChart.setAxisColor(Color.parseColor(CipherUtil2.decrypt("xJ==")))
        // 设置折线颜色
        lineChart.setLineColor(Color.parseColor(CipherUtil2.decrypt("kBgBEoCId9NBQNv7mLcQqmOw")))
        // 设置点颜色
        lineChart.setPointColor(Color.parseColor(CipherUtil2.decrypt("xJ==")))
        // 设置高亮颜色
        val themeColor = if (::viewData.isInitialized) Color.parseColor(viewData.themeColor) else Color.RED
        lineChart.setHighlightColor(themeColor)
        // 设置背景填充色 (透明, 不填充)
        lineChart.setFillColor(Color.TRANSPARENT)
        // 设置文字颜色
        lineChart.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        // 设置点击回调
        lineChart.setOnPointClickListener { index ->

            // 当天题数为 0 时显示提示
            if (index < collectCounts.size && collectCounts[index] == 0) {
                Toast.makeText(lineChart.context, CipherUtil2.decrypt("39Aq6IuSvSDFP8H7AdLTp+2WvYi3zIm6gLxNsvmLFJDaSPrygRO0yVE="), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun applyThemeColor() {
        // Called only from setDataJson after viewData is assigned, so the lateinit field is set
        // here. An unparseable themeColor throws.
        val themeColorInt = Color.parseColor(viewData.themeColor)
        binding.weight.setTextColor(themeColorInt)
        binding.correctNumber.setTextColor(themeColorInt)
        binding.mistakes.setTextColor(themeColorInt)
        binding.progressbar.setFgColor(themeColorInt)
    }

    /**
     * Uses the same question-plus-day key as computeCounts, but with no seven-day cutoff, so all
     * records count.
     */
    fun countDistinctDays(reportDataList: List<ReportData>): Int {
        val distinctDays = mutableSetOf<String>()

        reportDataList.forEach {
            val dayTimestamp = it.date - (it.date % (24 * 60 * 60 * 1000))
            val questionDayKey = "${it.question}_$dayTimestamp"
            distinctDays.add(questionDayKey)
        }

        return distinctDays.size
    }

    // 生命周期

    override fun onInit() {
        // The layout has to be attached before initLineChart reaches binding.lineChart.
        addView(binding.root)
        initLineChart()
    }

    override fun onLoad() {
        // Each call starts a fresh asynchronous reload of both databases.
        paintView()
    }

    /**
     * 设置 viewData
     *
     * @param dataJson
     */
    override fun setDataJson(dataJson: String) {
        // Parses the theme, then applies it at once to the text and progress bar.
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        applyThemeColor()
    }

    /**
     * These callbacks are empty; the report is built only from the local databases.
     */
    override fun setDataListJson(dataListJson: String) {}
    override fun setViewJson(viewJson: String) {}
    override fun onRelease() {}

    override fun onReset() {}

}
