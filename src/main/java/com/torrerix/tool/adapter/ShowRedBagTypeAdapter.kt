/*
 * Renders each TitleImgUrl as a row with a single image. The item's url is loaded into it through
 * ImageLoader2.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolItemShowRedBagTypeBinding
import unnamed.ImageLoader2

class ShowRedBagTypeAdapter :
    BaseQuickAdapter<TitleImgUrl, ShowRedBagTypeAdapter.ViewHolder>(R.layout.tool_item_show_red_bag_type) {


    override fun convert(holder: ViewHolder, item: TitleImgUrl) {
        // Only url is used; nothing else from the item is bound.
        ImageLoader2.with(context).load(item.url)
            .into(holder.binding.img)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemShowRedBagTypeBinding.bind(view)
    }
}
