/*
 * Binds search results for red-bag records: a title from sender and type, the date, the money and
 * a button image from viewData.btnImgUrl. Taps on the button reach the caller through the base
 * adapter's child-click listener.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.MemoryRedBagData
import com.torrerix.tool.data.RedBagMemoryViewData
import com.torrerix.tool.databinding.ToolItemRedBagMemorySearchBinding
import unnamed.ImageLoader2

class RedBagMemorySearchAdapter(val viewData:RedBagMemoryViewData): BaseQuickAdapter<MemoryRedBagData, RedBagMemorySearchAdapter.ViewHolder>(R.layout.tool_item_red_bag_memory_search){

    class ViewHolder(view: View): BaseViewHolder(view){
        val binding= ToolItemRedBagMemorySearchBinding.bind(view)
    }

    init {
        // Only btn is registered, so no other view in the row reports a child click.
        addChildClickViewIds(R.id.btn)
    }

    override fun convert(holder: ViewHolder, item: MemoryRedBagData) {
        with(holder.binding){
            title.text = "${item.sender}${item.type}"
            date.text = item.date
            money.text = item.moneny
            // Every row loads the same button image.
            ImageLoader2.with(context).load(viewData.btnImgUrl).into(btn)
        }
    }
}
