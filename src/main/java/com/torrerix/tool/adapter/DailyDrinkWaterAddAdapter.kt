/*
 * Shows a set of drink icons, each with its image from url and its type text. One icon can be
 * marked: a stroke overlay shows on the row whose layout position equals the stored selection.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolItemDailyDrinkWaterIconBinding
import unnamed.ImageLoader2

class DailyDrinkWaterAddAdapter : BaseQuickAdapter<TitleImgUrl, DailyDrinkWaterAddAdapter.ViewHolder>(R.layout.tool_item_daily_drink_water_icon) {

    /**
     * -1 keeps every stroke hidden until setSelectedPosition picks a row.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Every row is rebound, so the previously marked row hides its stroke again.
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: TitleImgUrl) {
        holder.binding.apply {
            ImageLoader2.with(context).load(item.url).into(icon)
            typeText.text = item.type
            if (holder.layoutPosition == selectedPosition) {
                stroke.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the stroke's space in the layout, so the row's size does not
                // change when the selection moves.
                stroke.visibility = View.INVISIBLE
            }
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ToolItemDailyDrinkWaterIconBinding.bind(itemView)
    }

}
