/*
 * Binds rows of collected blessing sayings: image, name, saying, date, a share icon and a collect
 * icon that is the same on every row. Only collect and share taps go to the child-click listener;
 * this layout has no delete.
 */
package com.torrerix.tool.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.BlessingSayingData
import com.torrerix.tool.databinding.ToolItemBlessingSayingCollectBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class BlessingSayingCollectAdapter :
    BaseQuickAdapter<BlessingSayingData, BlessingSayingCollectAdapter.ViewHolder>(
        R.layout.tool_item_blessing_saying_collect
    ) {

    init {
        addChildClickViewIds(R.id.collect, R.id.share)
    }

    override fun convert(holder: ViewHolder, item: BlessingSayingData) {


        holder.binding.apply {
            ImageLoader2.with(context)
                .load(item.img).into(image)
            name.text = item.name
            saying.text = item.saying
            date.text = item.date
            ImageLoader2.with(context)
                .load(CipherUtil2.decrypt(""))
                .into(share)
            // Loads the same image on every row, whatever the item's state, since every item shown
            // here is treated alike.
            ImageLoader2.with(context)
                .load(CipherUtil2.decrypt(""))
                .into(collect)
        }

    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemBlessingSayingCollectBinding.bind(view)
    }
}
