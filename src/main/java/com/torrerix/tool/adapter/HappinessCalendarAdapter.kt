/*
 * Colors the cells of a month grid of dates. A cell is highlighted when dataMap holds an entry for
 * the same day under that date's month-start key, and the selected position overrides this with
 * its own colors. setDataMap replaces the whole map and setColor changes the highlight, and both
 * redraw every cell. setSelectedPosition and setColorWithoutNotify only store the value, so the
 * caller must trigger a redraw itself.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.R
import com.torrerix.tool.data.HappinessCalendarData
import com.torrerix.tool.databinding.ToolItemHappinessCalendarBinding
import java.util.Calendar
import java.util.TimeZone
import unnamed.CipherUtil2

class HappinessCalendarAdapter :
    BaseQuickAdapter<CalenderData.Date, HappinessCalendarAdapter.CalendarViewHolder>(R.layout.tool_item_happiness_calendar) {
    //<timeStamp,list>
    val dataMap: MutableMap<Long, List<HappinessCalendarData>> = mutableMapOf()
    private var color = CipherUtil2.decrypt("")
    private var selectedPosition = -1

    private val todayColor = CipherUtil2.decrypt("")

    fun setColor(color: String) {
        this.color = color
        notifyDataSetChanged()
    }

    fun getColor(): String = color

    fun getTodayColor(): String = todayColor

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    fun getSelectedPosition(): Int = selectedPosition

    fun setDataMap(dataMap: Map<Long, List<HappinessCalendarData>>) {
        this.dataMap.clear()
        this.dataMap.putAll(dataMap)
        notifyDataSetChanged()
    }

    /**
     * Truncates to local midnight on the first of the month, so a time on the 15th at 10:30
     * becomes the 1st at 00:00:00.000 in the default time zone.
     */
    fun getMonthStartMillis(millis: Long): Long {
        Calendar.getInstance(TimeZone.getDefault()).apply {
            timeInMillis = millis
            set(Calendar.DATE, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // This returns from getMonthStartMillis itself, not just from the apply block.
            return timeInMillis
        }
    }

    fun setColorWithoutNotify(color: String) {
        this.color = color
    }

    override fun convert(holder: CalendarViewHolder, item: CalenderData.Date) {
        holder.binding.apply {
            // Grey dates keep their cell but are hidden, and they are still colored by the steps
            // below.
            if (item.isGrey) {
                root.visibility = View.INVISIBLE
            } else {
                root.visibility = View.VISIBLE
            }
            // The check uses layoutPosition, so the selection follows the cell's place in the grid
            // rather than a particular date.
            if (holder.layoutPosition == getSelectedPosition()) {
                bgView.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                label.setTextColor(Color.parseColor(getTodayColor()))
            } else {
                // Only the entries filed under the item's month are searched, and only the day
                // value from CalendarUtil is compared.
                val target = dataMap[getMonthStartMillis(item.date)]?.find {
                    CalendarUtil.dayOf(item.date) ==
                            CalendarUtil.dayOf(it.date)
                }
                if (target != null) {
                    bgView.setBackgroundColor(Color.parseColor(getColor()))
                    label.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                } else {
                    bgView.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                    label.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                }
            }
            label.text = item.day.toString()
        }
    }

    /**
     * Use this instead of setSelectedPosition when the grid must repaint at once.
     */
    fun setSelectedPositionAndNotify(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    class CalendarViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ToolItemHappinessCalendarBinding = ToolItemHappinessCalendarBinding.bind(itemView)
    }
}
