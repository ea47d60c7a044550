/*
 * Binds single money-book entries in a flat list, showing each entry's note, icon, signed amount
 * and date. This adapter computes no totals and sets no click handling.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.MoneyBookItemData2
import com.torrerix.tool.databinding.ToolItemMoneyBook2Binding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class MoneyBookAdapter2: BaseQuickAdapter<MoneyBookItemData2, MoneyBookAdapter2.ViewHolder>(R.layout.tool_item_money_book2) {
    override fun convert(holder: ViewHolder, item: MoneyBookItemData2) {
        val binding=holder.binding
        binding.extra.text=item.extras
        ImageLoader2.with(context).load(item.icon.little).into(binding.icon)
        // The flag picks the prefix and format: the matched value uses the first pair and any
        // other flag uses the second, as the daily child rows in the grouped adapter do.
        binding.money.text= if(item.flag== StringDecoder.decrypt("")) StringDecoder.decrypt("")+String.format(StringDecoder.decrypt(""),
            item.money) else StringDecoder.decrypt("")+String.format(StringDecoder.decrypt(""), item.money)
        binding.date.text=item.date
    }

    class ViewHolder(view: View):BaseViewHolder(view){
        val binding=ToolItemMoneyBook2Binding.bind(view)
    }
}
