/*
 * Binds one remembered red-bag record per row. It shows the image from imgUrl, sender and type
 * joined into one label, the amount followed by a suffix from CipherUtil2.decrypt, and the date
 * unchanged.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.MemoryRedBagData
import com.torrerix.tool.databinding.ToolItemRedBagMemoryBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class RedBagMemoryAdapter: BaseQuickAdapter<MemoryRedBagData, RedBagMemoryAdapter.ViewHolder>(R.layout.tool_item_red_bag_memory) {

    class ViewHolder(view: View): BaseViewHolder(view) {
        val binding = ToolItemRedBagMemoryBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: MemoryRedBagData) {
        with(holder.binding){
            ImageLoader2.with(context).load(item.imgUrl).into(img)
            // Sender and type are joined with no separator, so "A" and "B" give "AB".
            sender.text = "${item.sender}${item.type}"
            // moneny is the field name as MemoryRedBagData declares it.
            money.text = "${item.moneny}${CipherUtil2.decrypt("")}"
            date.text = item.date
        }
    }
}
