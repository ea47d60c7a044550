/*
 * Binds gift-money summary rows into a four-column table (month, receive, send, total) in a
 * RecyclerView. The row's position decides its role: position 0 is the header, with label texts
 * from CipherUtil2 in place of the item's fields. The last position rounds the table's bottom
 * corners, and every other row is a square-cornered body row. Each branch sets all four corner
 * radii and all text colors, so a recycled holder never keeps the styling of its previous role.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.GiftMoneyFormData
import com.torrerix.tool.databinding.ToolItemGiftMoneyTotalFormBinding
import unnamed.CipherUtil2

/**
 * 总汇-表格适配器
 */
class GiftMoneyTotalFormAdapter :
    BaseQuickAdapter<GiftMoneyFormData, GiftMoneyTotalFormAdapter.ViewHolder>(R.layout.tool_item_gift_money_total_form){

    /**
     * For a list of 5 items, position 0 becomes the header, position 4 the bottom row and
     * positions 1–3 body rows. The data at index 0 is never shown, so the first item serves only
     * as a placeholder for the header.
     */
    override fun convert(holder: ViewHolder, item: GiftMoneyFormData) {
        holder.binding.apply {
            // The header check comes first, so a list with a single item gets one row with rounded
            // top corners and square bottom ones.
            if(holder.layoutPosition == 0) {
                //第一条，表格标题
                month.text = CipherUtil2.decrypt("")
                receive.text = CipherUtil2.decrypt("")
                send.text = CipherUtil2.decrypt("")
                total.text = CipherUtil2.decrypt("")
                month.setTopLeftRadius(8f)
                total.setTopRightRadius(8f)
                month.setBottomLeftRadius(0f)
                total.setBottomRightRadius(0f)
                month.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                receive.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                send.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                total.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }else if(holder.layoutPosition == data.size -1) {
                //最后一条
                month.setBottomLeftRadius(8f)
                total.setBottomRightRadius(8f)
                month.setTopLeftRadius(0f)
                total.setTopRightRadius(0f)
                month.text = item.month
                receive.text = item.receive
                send.text = item.send
                total.text = item.total
                month.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                receive.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                send.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                total.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }else {
                month.text = item.month
                receive.text = item.receive
                send.text = item.send
                total.text = item.total
                month.setBottomLeftRadius(0f)
                total.setBottomRightRadius(0f)
                month.setTopLeftRadius(0f)
                total.setTopRightRadius(0f)
                month.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                receive.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                send.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                total.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
        }
    }

    /**
     * Holds the view binding, created once per inflated row, so convert can reach the four cells
     * without repeated lookups.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemGiftMoneyTotalFormBinding.bind(view)
    }
}
