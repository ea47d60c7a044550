/*
 * Lists saying strings. Each row is coloured from the FuKangStateViewData passed in: docColor
 * paints the row background and themeColor the text.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.FuKangStateViewData
import com.torrerix.tool.databinding.ToolItemFuKangStateKidsSayingBinding
import unnamed.CipherUtil2

class FuKangStateKidsSayingAdapter(val viewData: FuKangStateViewData) :
    BaseQuickAdapter<String, FuKangStateKidsSayingAdapter.ViewHolder>(R.layout.tool_item_fu_kang_state_kids_saying) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFuKangStateKidsSayingBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: String) {
        val binding = holder.binding
        // Colours are parsed on every bind. viewData.docColor and themeColor must therefore hold
        // strings Color.parseColor accepts, such as #RRGGBB, or convert throws.
        binding.root.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.saying.text = item
        binding.saying.setTextColor(Color.parseColor(viewData.themeColor))
    }
}
