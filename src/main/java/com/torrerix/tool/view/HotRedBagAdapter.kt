/*
 * Binds a list of image URL strings to grid items, loading each URL into the item's image view
 * through ImageLoader2 with the application context.
 */
package com.torrerix.tool.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemHotRedBagBinding
import unnamed.ImageLoader2

class HotRedBagAdapter : BaseQuickAdapter<String, HotRedBagAdapter.RedPacketViewHolder>(R.layout.tool_item_hot_red_bag) {
    override fun convert(holder: RedPacketViewHolder, item: String) {
        holder.binding.apply {
            ImageLoader2.with(context.applicationContext).load(item).into(image)
        }
    }

    class RedPacketViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Built once per holder, so each convert call reuses the same binding.
         */
        val binding = ToolItemHotRedBagBinding.bind(view)
    }
}
