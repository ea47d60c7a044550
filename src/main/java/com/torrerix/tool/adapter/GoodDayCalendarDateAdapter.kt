/*
 * Draws one month grid of calendar day cells and colors each cell by its state. Callers push task
 * data through setEventMap and the chosen cell through setSelectedPosition, and both trigger a
 * full rebind. convert checks the states in a fixed order (greyed, selected, today, has tasks,
 * plain) and returns at the first match, so a greyed cell that is also selected stays grey.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.R
import com.torrerix.tool.data.OpenHappyCalendarViewData
import com.torrerix.tool.data.OpenHappyTaskData
import com.torrerix.tool.databinding.ToolItemOpenHappyCalendarDateBinding
import unnamed.CipherUtil2

class GoodDayCalendarDateAdapter(val viewData: OpenHappyCalendarViewData)
    : BaseQuickAdapter<CalenderData.Date, GoodDayCalendarDateAdapter.ViewHolder>(R.layout.tool_item_open_happy_calendar_date){
    /**
     * Keyed by the same day-start millisecond values as the items' date field, so a lookup only
     * finds tasks on an exact match.
     */
    private var eventMap : Map<Long, List<OpenHappyTaskData>> = mutableMapOf()
    /**
     * Taken once when the adapter is built; none of the methods shown update it.
     */
    private var today : Long = CalendarUtil.toDayStart(System.currentTimeMillis())
    /**
     * -1 means no cell is selected, since no layout position can equal it.
     */
    private var selectedPosition = -1

    fun setEventMap(eventMap: Map<Long, List<OpenHappyTaskData>>) {
        this.eventMap = eventMap
        notifyDataSetChanged()
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        holder.binding.apply {
            //字体显示大些
            if(viewData.isBig == 1) {
                dateText.textSize = 18f
            }

            dateText.text = item.day.toString()

            //置灰日期
            if(item.isGrey) {
                dateText.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                dateText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                return
            }
            //已选择
            if(holder.layoutPosition == selectedPosition) {
                dateText.setBackgroundColor(Color.parseColor(viewData.themeColor))
                dateText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                return
            }
            //未选择，但是当天
            if(item.date == today) {
                dateText.setTextColor(Color.parseColor(viewData.themeColor))
                dateText.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                return
            }
            // Dates missing from the map fall back to an empty list, so they get the no-task
            // colors.
            val task = eventMap[item.date] ?: arrayListOf()
            if(task.isNotEmpty()) {
                dateText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                dateText.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            }else{
                dateText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                dateText.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            }

        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemOpenHappyCalendarDateBinding.bind(view)
    }
}
