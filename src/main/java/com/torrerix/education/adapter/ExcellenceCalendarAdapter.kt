/*
 * Binds calendar day cells. Each CalenderData.Date becomes a cell whose day number and two colours
 * depend on three things: whether the date appears in the plan map, whether the cell is the
 * selected one, and whether the item is flagged grey. The plan map comes from
 * ExcellenceViewmodel.loadPlanMap and is reloaded on every bind. Selection is one adapter
 * position, set through setSelectedPosition.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.data.ExcellencePlanData
import com.torrerix.education.databinding.EducationItemExcellenceDateBinding
import com.torrerix.education.viewmodel.ExcellenceViewmodel

import unnamed.StringDecoder

class ExcellenceCalendarAdapter :BaseQuickAdapter<CalenderData.Date,ExcellenceCalendarAdapter.CalendarViewHolder>(R.layout.education_item_excellence_date) {
    private val viewModel= ExcellenceViewmodel()
    /**
     * Keyed by the same Long as item.date. It is replaced as a whole on each convert call, so
     * stored plan changes show up the next time a cell is bound.
     */
    private var mPlanDataMap:MutableMap<Long,MutableList<ExcellencePlanData>> = mutableMapOf()
    /**
     * -1 matches no layout position, so no cell is highlighted until setSelectedPosition is
     * called.
     */
    private var selectedPosition = -1 // 当前选择的位置

    /**
     * Rebinds the whole list so that both the old and the new selected cell are redrawn.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged() // 刷新整个列表
    }

    override fun convert(holder: CalendarViewHolder, item: CalenderData.Date) {
        mPlanDataMap = viewModel.loadPlanMap(context!!)
        holder.binding.apply {
            // Only the key is checked, so a date mapped to an empty list still gets the first
            // isPlan colour.
            if (mPlanDataMap.containsKey(item.date)){
                isPlan.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            }else{
                isPlan.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            }
            // 根据选择状态调整颜色
            if (selectedPosition == holder.layoutPosition) {
                day.setTextColor(Color.parseColor(StringDecoder.decode("")))
            } else {
                if (item.isGrey){
                    day.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }else{
                    day.setTextColor(Color.parseColor(StringDecoder.decode("")))
                }
            }
            day.text=item.day.toString()
        }
    }

    class CalendarViewHolder(view: View):BaseViewHolder(view) {
        val binding:EducationItemExcellenceDateBinding

        init {
            binding= EducationItemExcellenceDateBinding.bind(view)
        }
    }
}
