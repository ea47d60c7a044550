/*
 * Shows one of three images, chosen by how many learning reports dated today are stored in the
 * local learning-report database. setDataJson has to run before onLoad, because onLoad reads the
 * image URLs from viewData. addRootView attaches the inflated layout. onLoad reads every report
 * through the DAO, counts those falling within today's bounds, and loads the high, mid or low
 * image into the layout's image view.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.ReportData
import com.torrerix.education.data.TodayXiaoLvViewData
import com.torrerix.education.database.LearningReport.LearningReportDao
import com.torrerix.education.database.LearningReport.LearningReportDataBase
import com.torrerix.education.databinding.EducationViewTodayXiaoLvBinding
import java.util.Calendar
import unnamed.ImageLoader2

class TodayXiaoLvView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Assigned only in setDataJson; if onLoad reaches it before that, Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: TodayXiaoLvViewData
    private val binding = EducationViewTodayXiaoLvBinding.inflate(LayoutInflater.from(context))
    private val database = LearningReportDataBase(context).writableDatabase

    /** Counts the reports whose date falls within today. */
    private fun countTodayReports(list: List<ReportData>): Int {
        var count = 0
        // Both bounds are recomputed on each call from the current time in the default time zone,
        // and the range is inclusive, so a report stamped 23:59:59.999 still counts.
        val startTime = getTodayStartTime()
        val endTime = getTodayEndTime()
        list.forEach {
            if (it.date in startTime..endTime) {
                count += 1
            }
        }

        return count
    }

    /**
     * Keeps today's date and moves the time fields to the last millisecond of the day.
     */
    private fun getTodayEndTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        return calendar.timeInMillis
    }

    private fun getTodayStartTime(): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar.timeInMillis
    }


    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, TodayXiaoLvViewData::class.java)
    }

    override fun onLoad() {
        val list = LearningReportDao.getReportData(database)
        // An empty list skips counting and yields 0, which selects the low image. The three checks
        // below are exclusive, so only one image loads: 101 gives high, 100 and 50 give mid, and
        // 49 gives low.
        val todayCount = if (list.isEmpty()) 0 else countTodayReports(list)
        if (todayCount > 100) {
            ImageLoader2.with(context).load(viewData.higImgUrl).into(binding.img)
        }
        if (todayCount <= 100 && todayCount >= 50) {
            ImageLoader2.with(context).load(viewData.midImgUrl).into(binding.img)
        }
        if (todayCount < 50) {
            ImageLoader2.with(context).load(viewData.lowImgUrl).into(binding.img)
        }
    }

    /** 添加item本身 */
    override fun addRootView() {
        addView(binding.root)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun reset() {
    }

    override fun release() {
    }

}
