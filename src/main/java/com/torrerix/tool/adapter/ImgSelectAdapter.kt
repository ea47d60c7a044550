/*
 * Shows a list of ImgSelectData as selectable image tiles. Each tile gets the item's title and
 * picture, falling back to the shared cover image when the item has no URL. It also gets the
 * background color from ImgSelectViewData and a delete icon. Taps on img and del go to the
 * child-click listener.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.ImgSelectData
import com.torrerix.tool.data.ImgSelectViewData
import com.torrerix.tool.databinding.ToolItemImgSelectBinding
import unnamed.CipherUtil
import unnamed.ImageLoader

class ImgSelectAdapter(val viewData: ImgSelectViewData) :
    BaseQuickAdapter<ImgSelectData, ImgSelectAdapter.ViewHolder>(R.layout.tool_item_img_select) {

    /**
     * As an inner class, each holder keeps a reference to its adapter.
     */
    inner class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemImgSelectBinding = ToolItemImgSelectBinding.bind(view)
    }

    init {
        addChildClickViewIds(R.id.img, R.id.del)
    }

    public override fun convert(holder: ViewHolder, item: ImgSelectData) {
        holder.binding.apply {
            title.setText(item.title)
            // isBlank is true for an empty string and for whitespace only. Either case shows
            // viewData.coverImgUrl, so an unfilled slot still shows a placeholder.
            if (item.url.isBlank()) {
                ImageLoader.with(context)
                        .load(viewData.coverImgUrl)
                        .into(image)
            } else {
                ImageLoader.with(context)
                        .load(item.url)
                        .into(image)
            }
            // docColor must be in a format Color.parseColor accepts, such as "#RRGGBB", or binding
            // the row throws.
            container.setBackgroundColor(Color.parseColor(viewData.docColor))
            // The delete icon's source does not depend on item, so every tile loads the same
            // image.
            ImageLoader.with(context)
                    .load(CipherUtil.decrypt(""))
                    .into(deleteIcon)
        }
    }

}
