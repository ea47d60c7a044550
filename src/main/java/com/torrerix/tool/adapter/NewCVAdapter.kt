/*
 * Lists type and URL pairs, each with a copy control. All rows take their colours from one
 * NewCVViewData passed to the constructor. The copy view is registered for child clicks, so the
 * owner's listener receives taps on it along with the row position.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.NewCVViewData
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolItemNewCVAdapterBinding

/**
 * All four colour strings in viewData are parsed on every bind. Each must be a format
 * Color.parseColor accepts, such as #RRGGBB, or binding the row throws IllegalArgumentException.
 */
class NewCVAdapter(val viewData: NewCVViewData) : BaseQuickAdapter<TitleImgUrl, NewCVAdapter.ViewHolder>(R.layout.tool_item_new_c_v_adapter) {

    init {
        addChildClickViewIds(R.id.copy)
    }

    override fun convert(holder: ViewHolder, item: TitleImgUrl) {
        val binding = holder.binding
        // The title view shows the item's type and the content view shows its url.
        binding.title.text = item.type
        binding.content.text = item.url
        binding.title.setTextColor(Color.parseColor(viewData.titleColor))
        binding.content.setTextColor(Color.parseColor(viewData.contentColor))
        binding.copy.setTextColor(Color.parseColor(viewData.copyTextColor))
        binding.copy.setBackgroundColor(Color.parseColor(viewData.copyBgColor))
    }

    class ViewHolder(item: View) : BaseViewHolder(item) {
        val binding = ToolItemNewCVAdapterBinding.bind(item)
    }
}
