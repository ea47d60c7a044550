/*
 * Fills a grid of day notes, each showing a name, a date, a cover and a day count. The label
 * suffix and date prefix come from CipherUtil2, in a branch picked by isFuture. The cover is
 * loaded with GlideUtils when imgUrl is non-blank; otherwise a plain background color is set
 * instead. The count is the distance in days between the note's date and today.
 */
package com.torrerix.tool.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.data.GoodDayNoteData
import com.torrerix.tool.data.GoodDayNoteViewData
import com.torrerix.tool.databinding.ToolItemGoodDayNoteGridBinding
import unnamed.CipherUtil2
import unnamed.daysBetween
import unnamed.parseDate
import java.util.Calendar
import kotlin.math.abs

/**
 * @desc ：日痕适配器
 */
class GoodDayNoteGridAdapter(val viewData: GoodDayNoteViewData)
    : BaseQuickAdapter<GoodDayNoteData, GoodDayNoteGridAdapter.ViewHolder>(R.layout.tool_item_good_day_note_grid) {

    @SuppressLint("")
    override fun convert(holder: ViewHolder, item: GoodDayNoteData) {
        holder.binding.apply {
            if(item.isFuture) {
                name.text  = item.name + CipherUtil2.decrypt("")
                date.text  = CipherUtil2.decrypt("") + item.date
            } else {
                name.text  = item.name + CipherUtil2.decrypt("")
                date.text  = CipherUtil2.decrypt("") + item.date
            }




            doc.setBackgroundColor(Color.parseColor(viewData.themeColor))
            if(item.imgUrl.isNotBlank()) {
                GlideUtils.loadImage(item.imgUrl, container)
            }else {
                container.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
            //计算时间
            val currentTime = Calendar.getInstance()
            currentTime.apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val openTime = item.date.parseDate()
            val days = openTime.daysBetween(currentTime)
            // abs drops the sign, so a note three days ahead and a note three days past both show
            // 3.
            this.days.text  = abs(days).toString()
        }

    }


    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemGoodDayNoteGridBinding.bind(view)
    }
}
