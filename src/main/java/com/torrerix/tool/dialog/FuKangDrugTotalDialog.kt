/*
 * Summarises today's drug reminders as a pie chart and one line of text. setupViews loads tips
 * from RecordStore and drops those with state 0. getTodayCounts then keeps tips whose date starts
 * with today's formatted date, counting state 1 as completed and state -1 as uncompleted; other
 * states are not counted. The two counts give the slice weights and a ratio formatted by
 * percentFormat. When nothing is counted, one full slice and a fixed message are shown instead.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.FuKangDrugTipData
import com.torrerix.tool.databinding.ToolDialogFuKangTotalBinding
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import unnamed.CipherUtil2
import unnamed.RecordStore
import unnamed.WeightedIconText

class FuKangDrugTotalDialog(val dialogContext: Context) :
    BaseDialog<ToolDialogFuKangTotalBinding>(dialogContext) {
    private val percentFormat = DecimalFormat(CipherUtil2.decrypt(""))
    private val repository = RecordStore()
    /**
     * Replaced on each setupViews call; getTodayCounts reads it, so it must be filled before the
     * counts are taken.
     */
    private var tipList = mutableListOf<FuKangDrugTipData>()
    override fun createBinding(): ToolDialogFuKangTotalBinding =
        ToolDialogFuKangTotalBinding.inflate(LayoutInflater.from(dialogContext))

    override fun setupViews() {
        // State 0 tips are excluded here, before any date or state counting.
        val tipListWithoutDraft = repository.loadDrugTips(dialogContext).filter { tip -> tip.state != 0 }
        tipList = tipListWithoutDraft.toMutableList()
        val todayCount = getTodayCounts()
        val total = todayCount.completedCount + todayCount.uncompletedCount
        // The zero check avoids division by zero; for example, 3 completed and 1 uncompleted give
        // 3/4 = 0.75.
        val progress = if (total == 0) 0F else todayCount.completedCount.toFloat() / total
        val progressStr = percentFormat.format(progress)
        val weightedIconTextList = mutableListOf<WeightedIconText>()
        // Both slice weights sum to 1; with counts 3 and 1 they are 0.75 and 0.25, each labelled
        // with its count.
        if (total > 0) {
            weightedIconTextList.add(
                WeightedIconText(
                    todayCount.completedCount / total.toFloat(),
                    Color.parseColor(CipherUtil2.decrypt("")),
                    "${CipherUtil2.decrypt("")}${todayCount.completedCount}"
                )
            )
            weightedIconTextList.add(
                WeightedIconText(
                    todayCount.uncompletedCount / total.toFloat(),
                    Color.parseColor(CipherUtil2.decrypt("")),
                    "${CipherUtil2.decrypt("")}${todayCount.uncompletedCount}"
                )
            )
        } else {
            // With no counted tips, one slice of weight 1 fills the whole chart.
            weightedIconTextList.add(
                WeightedIconText(
                    1f,
                    Color.parseColor(CipherUtil2.decrypt("")),
                    CipherUtil2.decrypt("")
                )
            )
        }
        binding.chart.setPieChartList(weightedIconTextList)
        // The text joins decrypted fragments with the total, the completed count and the formatted
        // percentage.
        binding.text.text = if (total > 0) {
            "${CipherUtil2.decrypt("")}${total}${CipherUtil2.decrypt("")}${todayCount.completedCount}${CipherUtil2.decrypt("")}${progressStr}"
        } else {
            CipherUtil2.decrypt("")
        }
    }

    private fun getTodayDate(): String {
        val calendar = Calendar.getInstance()
        // Locale.CHINA keeps the formatted date independent of the device locale.
        val formatter = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.CHINA)
        return formatter.format(calendar.time)
    }

    private fun getTodayCounts(): DrugCompletionCounts {
        val today = getTodayDate()
        // This is a prefix match, so a stored date that starts with today's formatted string still
        // counts even if more text follows it.
        val todayJobsFinished = tipList.filter { it.date.startsWith(today) }
        val completedCount = todayJobsFinished.count { it.state == 1 }
        val uncompletedCount = todayJobsFinished.count { it.state == -1 }
        return DrugCompletionCounts(
            completedCount = completedCount,
            uncompletedCount = uncompletedCount
        )
    }

    /**
     * Holds the two counts; tips with states other than 1 and -1 add to neither.
     */
    data class DrugCompletionCounts(
        val completedCount: Int,
        val uncompletedCount: Int
    )
}
