/*
 * Lists drink records, each showing its icon type, its ml amount followed by a suffix from
 * CipherUtil2, and its icon. Row 0 is special: its amount is hidden and viewData.addIcon takes the
 * place of its own icon. So the first element of the data list stands in as the add entry, while
 * its type text is still shown.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.DailyDrinkWaterRecordData
import com.torrerix.tool.data.DailyDrinkWaterViewData
import com.torrerix.tool.databinding.ToolItemDailyDrinkWaterRecordBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class DailyDrinkWaterRecordAdapter(val viewData: DailyDrinkWaterViewData) : BaseQuickAdapter<DailyDrinkWaterRecordData, DailyDrinkWaterRecordAdapter.ViewHolder>(R.layout.tool_item_daily_drink_water_record) {

    override fun convert(holder: ViewHolder, item: DailyDrinkWaterRecordData) {
        holder.binding.apply {
            textView.text = item.icon.type
            // The amount text is set on every row, including row 0, where it is then hidden.
            ml.text = item.ml.toString() + CipherUtil2.encrypt("")
            // The first row shows the add icon instead of a record
            if (holder.layoutPosition == 0) {
                ml.visibility = View.INVISIBLE
                ImageLoader2.with(context).load(viewData.addIcon).into(icon)
            } else {
                // Visibility is set in both branches because holders are recycled. A holder that
                // last showed row 0 would otherwise keep its amount hidden when it is reused for a
                // record row.
                ml.visibility = View.VISIBLE
                ImageLoader2.with(context).load(item.icon.url).into(icon)
            }
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView){
        val binding = ToolItemDailyDrinkWaterRecordBinding.bind(itemView)
    }

}
