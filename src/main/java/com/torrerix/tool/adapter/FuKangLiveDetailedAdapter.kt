/*
 * Shows live entries as rows that bind the item's title and content into two text views of
 * tool_item_fu_kang_live_live. The binding is created once per ViewHolder.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.FuKangLiveData
import com.torrerix.tool.databinding.ToolItemFuKangLiveLiveBinding

class FuKangLiveDetailedAdapter :
    BaseQuickAdapter<FuKangLiveData, FuKangLiveDetailedAdapter.ViewHolder>(R.layout.tool_item_fu_kang_live_live) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFuKangLiveLiveBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: FuKangLiveData) {
        val binding = holder.binding
        binding.title.text = item.title
        binding.content.text = item.content
    }
}
