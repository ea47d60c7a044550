/*
 * Binds each TitleImgUrl row: the image at item.url is loaded into the icon, and item.type becomes
 * the label text. The label's text color comes from a decrypted constant, and its background comes
 * from the theme color of the viewData passed to the constructor.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolItemHappyCloseTypeBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyCloseTypeAdapter(val viewData: BaseJsonViewData) : BaseQuickAdapter<TitleImgUrl, HappyCloseTypeAdapter.ViewHolder>(R.layout.tool_item_happy_close_type) {
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemHappyCloseTypeBinding.bind(itemView)
    }

    override fun convert(holder: ViewHolder, item: TitleImgUrl) {
        val binding = holder.binding
        ImageLoader2.with(context).load(item.url).into(binding.icon)
        binding.text.text = item.type
        binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        // Color.parseColor throws IllegalArgumentException when themeColor is not a color string
        // such as "#RRGGBB", so a bad theme value fails while the row is bound.
        binding.text.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }
}
