/*
 * Builds a report for the previous calendar week, Monday 00:00 through Sunday's last millisecond,
 * from a map of timestamps to state labels. It counts entries per state for four fixed labels,
 * ignoring any timestamp outside that week and any label not among the four. The four counts are
 * joined with fixed text segments into the report view. The close button is tinted with the theme
 * colour.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.FuKangStateViewData
import com.torrerix.tool.databinding.ToolDialogFuKangStateReportBinding
import java.util.Calendar
import unnamed.CipherUtil2

/**
 * 周报弹窗
 */
class FuKangStateReportDialog(
    val dialogContext: Context,
    val viewData: FuKangStateViewData,
    val timestampStates: Map<Long, String>,
) : BaseDialog<ToolDialogFuKangStateReportBinding>(dialogContext) {

    override fun inflateBinding() = ToolDialogFuKangStateReportBinding.inflate(LayoutInflater.from(dialogContext))

    override fun initView() {
        binding.dis.setOnClickListener { this@FuKangStateReportDialog.dismiss() }
        binding.dis.setBackgroundColor(Color.parseColor(viewData.themeColor))

        // 初始化统计 map
        val stats: MutableMap<String, Int> = mutableMapOf(
            CipherUtil2.decrypt("") to 0,
            CipherUtil2.decrypt("") to 0,
            CipherUtil2.decrypt("") to 0,
            CipherUtil2.decrypt("") to 0
        )

        // 计算时间范围
        val calendar = Calendar.getInstance()
        // Clearing the time fields to midnight makes the week boundaries fall on day starts in the
        // device's default time zone.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)

        // 本周一
        val currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
        // Calendar numbers Sunday as 1 and Monday as 2, so Sunday is treated as the end of a
        // Monday-based week. For example, Wednesday (4) gives 4 − 2 = 2 days back, and Sunday
        // gives 6.
        val daysFromMonday = if (currentDayOfWeek == Calendar.SUNDAY) 6 else currentDayOfWeek - Calendar.MONDAY
        calendar.add(Calendar.DAY_OF_YEAR, -daysFromMonday)
        // This Monday at 00:00 is the upper boundary of the report window.
        val thisWeekStart = calendar.timeInMillis

        // 上周一
        calendar.add(Calendar.DAY_OF_YEAR, -7)
        val lastWeekStart = calendar.timeInMillis

        // The range end is inclusive, so subtracting 1 ms keeps entries from this Monday out of
        // the report.
        val lastWeekEnd = thisWeekStart - 1

        // 遍历数据，统计上周的状态
        timestampStates.forEach { (timestamp, state) ->
            if (timestamp in lastWeekStart..lastWeekEnd) {
                // Only labels already present as keys are counted. An unknown label gives null,
                // and return@forEach skips that entry like a continue.
                stats[state] = stats[state]?.plus(1) ?: return@forEach
            }
        }

        // 生成报告文本
        val count1 = stats[CipherUtil2.decrypt("")] ?: 0
        // A missing key gives a count of 0, so the report always shows four numbers.
        val count2 = stats[CipherUtil2.decrypt("")] ?: 0
        val count3 = stats[CipherUtil2.decrypt("")] ?: 0
        val count4 = stats[CipherUtil2.decrypt("")] ?: 0
        // Each count follows its own fixed text segment, and a final segment closes the sentence.
        val reportText = CipherUtil2.decrypt("") + count1 + CipherUtil2.decrypt("") + count2 +
            CipherUtil2.decrypt("") + count3 + CipherUtil2.decrypt("") + count4 +
            CipherUtil2.decrypt("")
        binding.report.text = reportText
    }
}
