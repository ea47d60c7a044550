/*
 * Lists dated entries as swipeable rows. convert writes a "month.day  name" label and a secondary
 * text, and it paints the delete area with the current color. It keeps each row's open or closed
 * swipe state in the item's spend flag, so a recycled row opens or closes to match the item it is
 * now showing.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrerix.tool.R
import com.torrerix.tool.data.HappinessCalendarData
import com.d.lib.slidelayout.SlideLayout
import java.util.Calendar
import unnamed.CipherUtil2

class HappinessDayAdapter : BaseQuickAdapter<HappinessCalendarData, HappinessDayViewHolder>(R.layout.tool_item_happiness_day) {
    private var color = CipherUtil2.decrypt("")

    fun getColor(): String = color

    fun setColor(color: String) {
        this.color = color
        notifyDataSetChanged()
    }

    /**
     * Changes the delete color without redrawing rows that are already bound.
     */
    fun setColorWithoutNotify(color: String) {
        this.color = color
    }

    override fun convert(holder: HappinessDayViewHolder, item: HappinessCalendarData) {
        Calendar.getInstance().apply {
            timeInMillis = item.date
            // Calendar.MONTH is zero-based, so a date of 5 March with name "x" shows "3.5  x".
            val date = "${(get(Calendar.MONTH) + 1)}.${get(Calendar.DATE)}  ${item.name}"
            holder.binding.date.text = date
        }
        holder.binding.other.text = item.other
        holder.binding.delete.setBackgroundColor(Color.parseColor(getColor()))
        holder.binding.slideLayout.setOpen(item.spend, false)
        // The listener is set again on every bind so that it writes to the item bound now, not to
        // one this view held before.
        holder.binding.slideLayout.setOnStateChangeListener(object : SlideLayout.OnStateChangeListener() {
            override fun onStateChanged(layout: SlideLayout?, open: Boolean) {
                item.spend = open
            }
        })
    }
}
