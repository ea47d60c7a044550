/*
 * Draws the day cells of a calendar month and colours each cell by a fixed priority. Days flagged
 * isGrey come first, then the cell at selectedPosition, then today, then whether the day has
 * records. Assigning selectedPosition or recordMap calls notifyDataSetChanged, so every cell is
 * redrawn with the new state. Today and the record lookups are both matched by the item's
 * day-millisecond key.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.R
import com.torrerix.tool.data.OpenHappyCalendarRecordData
import com.torrerix.tool.data.OpenHappyCalendarViewData
import com.torrerix.tool.databinding.ToolItemOpenHappyCalendarDateBinding
import unnamed.CipherUtil2

class OpenHappyCalendarDateAdapter(val viewData: OpenHappyCalendarViewData) : BaseQuickAdapter<CalenderData.Date, OpenHappyCalendarDateAdapter.ViewHolder>(R.layout.tool_item_open_happy_calendar_date) {

    /**
     * today is worked out once, when the adapter is built, by CalendarUtil.toDayMillis. An adapter
     * kept alive past midnight therefore still highlights the earlier day.
     */
    private var today = CalendarUtil.toDayMillis(System.currentTimeMillis())

    /**
     * -1 means nothing is selected, since no layoutPosition is negative. The value is a row
     * position, not a date.
     */
    var selectedPosition: Int = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // Records keyed by day; a day with records is drawn highlighted
    var recordMap: Map<Long, List<OpenHappyCalendarRecordData>> = mutableMapOf()
        set(value) {
            // Only assigning a new map runs this setter. Changes made inside the map the adapter
            // already holds are not drawn until something else refreshes the list.
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        val binding = holder.binding
        binding.dateText.text = item.day.toString()

        // Grey days keep the grey style even when they are selected, are today or have records,
        // because this branch is tested first.
        if (item.isGrey) {
            binding.dateText.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.dateText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        } else {
            // Selection outranks today, so a selected today shows the theme background rather than
            // the theme text colour.
            if (holder.layoutPosition == selectedPosition) {
                binding.dateText.setBackgroundColor(Color.parseColor(viewData.themeColor))
                binding.dateText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            } else if (item.date == today) {
                binding.dateText.setTextColor(Color.parseColor(viewData.themeColor))
                binding.dateText.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            } else {
                // orEmpty treats a missing key and an empty list alike. A day whose record list is
                // empty is drawn the same as a day with no entry.
                if (recordMap[item.date].orEmpty().isEmpty()){
                    binding.dateText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                    binding.dateText.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                }else{
                    binding.dateText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                    binding.dateText.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                }
            }
        }
    }

    class ViewHolder(item: View) : BaseViewHolder(item) {
        val binding = ToolItemOpenHappyCalendarDateBinding.bind(item)
    }
}
