/*
 * Shows each ScratchRedBagData as a row holding only an image. The row's image view is filled from
 * the item's imgUrl through ImageLoader2, using the adapter's context.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.ScratchRedBagData
import com.torrerix.tool.databinding.ToolItemScratchRedBagCollectAndHistoryBinding
import unnamed.ImageLoader2

class ScratchRedBagCollectAndHistoryAdapter :
    BaseQuickAdapter<ScratchRedBagData, ScratchRedBagCollectAndHistoryAdapter.ViewHolder>(
        R.layout.tool_item_scratch_red_bag_collect_and_history
    ) {


    override fun convert(holder: ViewHolder, item: ScratchRedBagData) {
        // Only imgUrl is read; no other field of the item reaches the row.
        ImageLoader2.with(context).load(item.imgUrl)
            .into(holder.binding.img)

    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemScratchRedBagCollectAndHistoryBinding.bind(view)
    }
}
