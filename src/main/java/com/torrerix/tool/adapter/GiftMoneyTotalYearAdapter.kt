/*
 * Renders a row of year entries and highlights one of them. setSelectedIndex stores the chosen
 * position and rebinds every item. convert paints the matching position with the view data's
 * docColor background and themeColor text, while the other rows get colors from CipherUtil2.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.GiftMoneyViewData
import com.torrerix.tool.databinding.ToolItemGiftMoneyTotalYearBinding
import unnamed.CipherUtil2

/**
 * 总汇-年适配器
 */
class GiftMoneyTotalYearAdapter(val viewData: GiftMoneyViewData) :
    BaseQuickAdapter<Int, GiftMoneyTotalYearAdapter.ViewHolder>(R.layout.tool_item_gift_money_total_year){

    /**
     * Starts at 0, so the first year is highlighted before any selection is made; an index outside
     * the list highlights no row.
     */
    private var selectedIndex = 0

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        notifyDataSetChanged()
    }


    override fun convert(holder: ViewHolder, item: Int) {
        holder.binding.apply {
            container.text = item.toString()
            //选中的背景与字体单独设置
            if(holder.layoutPosition == selectedIndex) {
                container.setBackgroundColor(Color.parseColor(viewData.docColor))
                container.setTextColor(Color.parseColor(viewData.themeColor))
            }else {
                container.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                container.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }

        }
    }


    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemGiftMoneyTotalYearBinding.bind(view)
    }
}
