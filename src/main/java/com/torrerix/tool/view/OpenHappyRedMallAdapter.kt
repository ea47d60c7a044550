package com.torrerix.tool.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemOpenHappyRedMallBinding
import unnamed.ImageLoader2

class OpenHappyRedMallAdapter :
    BaseQuickAdapter<String, OpenHappyRedMallAdapter.ViewHolder>(R.layout.tool_item_open_happy_red_mall) {

    class ViewHolder(view: View) : BaseViewHolder(view) {

        val binding = ToolItemOpenHappyRedMallBinding.bind(view)

    }

    /**
     * Loads the item's image into the holder's image view.
     *
     * @param holder A fully initialized holder.
     * @param item   The item that needs to be displayed.
     */
    override fun convert(holder: ViewHolder, item: String) {
        ImageLoader2.with(context)
            .load(item)
            .into(holder.binding.image)
    }

}
