/*
 * Shows a grid of items, each a Pair of a locked flag and an image URL. A locked item shows the
 * shared lockUrl image and hides its own image; an unlocked item does the reverse. Both images are
 * loaded on every bind, whatever the flag, through the application context.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemSurpriseRedPacketBinding
import unnamed.ImageLoader2

class SurpriseLockAdapter(private val lockUrl: String) :
    BaseQuickAdapter<Pair<Boolean, String>, SurpriseLockAdapter.LockViewHolder>(R.layout.tool_item_surprise_red_packet) {


    override fun convert(holder: LockViewHolder, item: Pair<Boolean, String>) {
        ImageLoader2.with(context.applicationContext).load(lockUrl).into(holder.binding.bg)
        ImageLoader2.with(context.applicationContext).load(item.second).into(holder.binding.iv)
        // Both views get an explicit visibility in each branch, so a recycled holder never keeps
        // the previous item's state. INVISIBLE keeps both views' space.
        if (item.first) {
            holder.binding.bg.visibility = View.VISIBLE
            holder.binding.iv.visibility = View.INVISIBLE
        } else {
            holder.binding.bg.visibility = View.INVISIBLE
            holder.binding.iv.visibility = View.VISIBLE
        }
    }

    class LockViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ToolItemSurpriseRedPacketBinding.bind(itemView)
    }
}
