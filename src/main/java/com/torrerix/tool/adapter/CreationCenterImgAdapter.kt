/*
 * Loads each CardData's url into the row's image view and tints the cancel button with viewData's
 * theme color.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.CardData
import com.torrerix.tool.data.CreationCenterViewData
import com.torrerix.tool.databinding.ToolItemCreationCenterImgBinding
import unnamed.ImageLoader2

class CreationCenterImgAdapter(val viewData: CreationCenterViewData) :
    BaseQuickAdapter<CardData, CreationCenterImgAdapter.ViewHolder>(R.layout.tool_item_creation_center_img) {

    init {
        // Only views registered here send taps to the child click listener, and the host has to
        // attach one for the taps to do anything.
        addChildClickViewIds(R.id.img, R.id.cancel)
    }

    override fun convert(holder: ViewHolder, item: CardData) {
        val url = item.url
        ImageLoader2.with(holder.itemView.context)
            .load(url)
            .into(holder.binding.imageView)
        // parseColor throws on a malformed themeColor, which would fail the bind of every row.
        holder.binding.cancelButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ToolItemCreationCenterImgBinding.bind(itemView)

    }
}
