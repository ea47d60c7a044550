/*
 * Shows one image per TravelAccountComputeData row. convert loads item.iv through ImageLoader2
 * into the row's image view.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TravelAccountComputeData
import com.torrerix.tool.databinding.ToolItemTravelAccountComputerBinding
import unnamed.ImageLoader2

class TravelAccountComputeAdapter: BaseQuickAdapter<TravelAccountComputeData, TravelAccountComputeAdapter.ComputeViewHolder>(
    R.layout.tool_item_travel_account_computer
) {

    override fun convert(holder: ComputeViewHolder, item: TravelAccountComputeData) {
        holder.binding.apply {
            // The loader is given the application context, not the item view's context.
            ImageLoader2.with(context.applicationContext).load(item.iv)
                .into(image)
        }
    }


    class ComputeViewHolder(view: View): BaseViewHolder(view) {

        /**
         * The binding is created once when the holder is made and reused for every later bind.
         */
        val binding = ToolItemTravelAccountComputerBinding.bind(view)

    }
}
