/*
 * Shows titled images as board rows. convert loads the item's url into the main image and shows
 * its type as the title. It then picks a tag image by the row's position from a list of five
 * decrypted URLs, and this list is built again on each bind.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolItemHappyCloseBoardBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyCloseBoardAdapter : BaseQuickAdapter<TitleImgUrl, HappyCloseBoardAdapter.ViewHolder>(R.layout.tool_item_happy_close_board) {

    override fun convert(holder: ViewHolder, item: TitleImgUrl) {
        val urls = mutableListOf<String>(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
        )
        holder.binding.apply {
            ImageLoader2.with(context)
                .load(item.url)
                .into(img)
            title.text = item.type
            ImageLoader2.with(context)
                .load(urls[holder.layoutPosition])
                .into(tag)
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemHappyCloseBoardBinding.bind(view)
    }
}
