/*
 * Binds each stored record to a list row showing its title, its date text and the number of whole
 * days between that date and today. parseCalendar turns the stored date text into a Calendar at
 * midnight, and convert builds a midnight Calendar for today. daysBetween then turns the
 * millisecond gap between the two into a day count.
 */
package com.torrerix.tool.activity

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.FuYueRecordData
import com.torrerix.tool.databinding.ToolItemFuYueRecordBinding

import java.util.Calendar

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class FuYueRecordAdapter :
    BaseQuickAdapter<FuYueRecordData, FuYueRecordAdapter.ViewHolder>(R.layout.tool_item_fu_yue_record) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFuYueRecordBinding.bind(view)
    }

    /**
     * Registering these ids lets BaseQuickAdapter pass clicks on them to whatever child click
     * listener the owner sets.
     */
    init {
        // 添加图标的点击事件
        addChildClickViewIds(R.id.del, R.id.icon3)
    }

    private fun parseCalendar(dateStr: String): Calendar {
        val cal = Calendar.getInstance()
        // Splits on any of three delimiters and reads the first three pieces as year, month and
        // day. Text with fewer pieces or non-numeric pieces throws.
        val parts = dateStr.split(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("")
        )
        val y = parts[0].toInt()
        // Calendar months are zero-based, so the stored month 1 becomes 0.
        val m = parts[1].toInt() - 1
        val d = parts[2].toInt()
        cal.set(Calendar.YEAR, y)
        cal.set(Calendar.MONTH, m)
        cal.set(Calendar.DAY_OF_MONTH, d)
        // 设置为当天的0点
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal
    }

    private fun daysBetween(targetCalendar: Calendar, todayCalendar: Calendar): Int {
        val diffTime = targetCalendar.timeInMillis - todayCalendar.timeInMillis
        // Integer division truncates toward zero. A gap of 86,400,000 ms gives 1, a gap just short
        // of that gives 0, and past dates give negative counts.
        return (diffTime / (1000 * 60 * 60 * 24)).toInt()
    }

    override fun convert(holder: ViewHolder, item: FuYueRecordData) {
        // 设置图标
        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(holder.binding.icon2)
        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(holder.binding.icon3)

        // 设置标题和日期
        holder.binding.recordTitle.text = item.title
        holder.binding.recordDate.text = item.date

        // 设置今天日期
        val today = Calendar.getInstance()
        // Both Calendars are set to midnight so the gap between them is a whole number of days.
        today.set(Calendar.HOUR_OF_DAY, 0)
        today.set(Calendar.MINUTE, 0)
        today.set(Calendar.SECOND, 0)
        today.set(Calendar.MILLISECOND, 0)

        // 解析 item.date
        val targetCalendar = parseCalendar(item.date)
        val days = daysBetween(targetCalendar, today)

        // abs makes past and future dates look alike: a date 5 days ago and one 5 days ahead both
        // show 5.
        holder.binding.days.text = kotlin.math.abs(days).toString()
    }
}
