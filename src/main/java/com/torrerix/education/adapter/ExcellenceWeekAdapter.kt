/*
 * Binds entries into cells that show item.day in the month view, with at most one cell highlighted
 * by its background colour. The selection is a single adapter position. setSelectedPosition stores
 * that position and rebinds every cell, which clears the old highlight.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ExcellenceWeekData
import com.torrerix.education.databinding.EducationItemExcellenceCalendarBinding

import unnamed.StringDecoder

class ExcellenceWeekAdapter : BaseQuickAdapter<ExcellenceWeekData, ExcellenceWeekAdapter.ExcellenceWeekViewHolder>(R.layout.education_item_excellence_calendar) {
    /**
     * -1 matches no layout position, so every cell starts with the unselected background.
     */
    private var selectedPosition = -1 // 当前选择的位置
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged() // 刷新整个列表
    }
    override fun convert(holder: ExcellenceWeekViewHolder, item: ExcellenceWeekData) {
        // 根据选择状态调整背景颜色
        if (selectedPosition == holder.layoutPosition) {
            holder.binding.month.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        } else {
            holder.binding.month.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }
        holder.binding.month.text=item.day.toString()
    }


    class ExcellenceWeekViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemExcellenceCalendarBinding

        init {
            binding = EducationItemExcellenceCalendarBinding.bind(view)
        }
    }

}
