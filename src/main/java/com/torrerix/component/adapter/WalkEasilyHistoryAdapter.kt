/*
 * Binds each calendar day in a BaseQuickAdapter grid, setting the day number text, a circle
 * background and a dot view. Colours are first chosen by whether the day is greyed. The row at
 * selectedPosition then gets the theme colour on its circle and dot. Last, the dot is made visible
 * in the theme colour only when dateCounts holds a non-zero count for the day's date key. Both
 * setters replace their state and redraw every row, so the counts and the selection can be set in
 * either order.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.component.databinding.WalkHistoryItemBinding
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel

import unnamed.CipherUtil2

class WalkEasilyHistoryAdapter(val jsonViewData: BaseJsonViewData) :
    BaseQuickAdapter<CalenderData.Date, WalkEasilyHistoryAdapter.ViewHolder>(
        R.layout.walk_history_item
    ) {

    /**
     * Keyed by CalenderData.Date.date, and days that are missing from the map or mapped to 0 get
     * no dot.
     */
    private var dateCounts: Map<Long, Int> = mutableMapOf()
    /**
     * A value of -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition = -1
    private val viewModel = WalkEasilyDrinkViewModel()
    fun setDateCounts(dateCounts: Map<Long, Int>) {
        this.dateCounts = dateCounts
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        val theme = jsonViewData.themeColor
        holder.binding.walkHisDate.text = item.day.toString()
        // Every bound view is reset here because holders are reused, and colours from an earlier
        // highlighted day would otherwise carry over.
        if (item.isGrey) {
            holder.binding.walkHisDate.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            holder.binding.walkHisPoi.visibility = View.INVISIBLE
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        } else {
            holder.binding.walkHisDate.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            holder.binding.walkHisPoi.visibility = View.INVISIBLE
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
        // Compares layoutPosition, the row's place in the current layout, with the stored index.
        if (holder.layoutPosition == selectedPosition) {

            // The theme string must be a colour that Color.parseColor accepts, otherwise
            // parseColor throws IllegalArgumentException during binding.
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(theme))
            holder.binding.walkHisDate.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            holder.binding.walkHisPoi.setBackgroundColor(Color.parseColor(theme))


        }else if (!item.isGrey) {
            holder.binding.walkHisDate.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            holder.binding.walkHisPoi.visibility = View.INVISIBLE
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        } else {
            holder.binding.walkHisDate.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            holder.binding.walkHisPoi.visibility = View.INVISIBLE
            holder.binding.walkHisCir.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }

        // This check sets the dot's final visibility. A day with count 3 shows the dot in the
        // theme colour, while a count of 0 or no entry hides it, even on the selected row.
        if (dateCounts.containsKey(item.date) && dateCounts[item.date] != 0) {
            holder.binding.walkHisPoi.setBackgroundColor(Color.parseColor(theme))
            holder.binding.walkHisPoi.visibility = View.VISIBLE


        } else {
            holder.binding.walkHisPoi.visibility = View.INVISIBLE
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = WalkHistoryItemBinding.bind(view)
    }
}
