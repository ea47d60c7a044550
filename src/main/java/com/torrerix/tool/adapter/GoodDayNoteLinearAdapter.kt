/*
 * Binds each note row to its name with a suffix chosen by whether the note lies in the future, and
 * to the absolute day count between the note's date and today. BaseQuickAdapter inflates the row
 * layout and calls convert for each shown item, passing a ViewHolder that holds the row's view
 * binding.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.GoodDayNoteData
import com.torrerix.tool.databinding.ToolItemGoodDayNoteLinearBinding
import unnamed.CipherUtil2
import unnamed.daysBetween
import unnamed.parseDate
import java.util.Calendar
import kotlin.math.abs

class GoodDayNoteLinearAdapter :
    BaseQuickAdapter<GoodDayNoteData, GoodDayNoteLinearAdapter.ViewHolder>(R.layout.tool_item_good_day_note_linear) {
    override fun convert(holder: ViewHolder, item: GoodDayNoteData) {
        holder.binding.apply {
            if (item.isFuture) {
                name.text = "${item.name}${CipherUtil2.decrypt("")}"
            } else {
                name.text = "${item.name}${CipherUtil2.decrypt("")}"
            }
            // The calendar is cut to local midnight so the current time of day plays no part in
            // the comparison, and abs shows a date before or after today as the same positive
            // count.
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            days.text = calendar.let { curr ->
                abs(item.date.parseDate().daysBetween(curr))
            }.toString()
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemGoodDayNoteLinearBinding.bind(view)
    }
}
