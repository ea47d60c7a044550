/*
 * Shows each string as a single text row, all drawn in the one colour given to the constructor.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemOnlyTextBinding

/**
 * textColor is parsed on each bind, so a value Color.parseColor rejects throws as soon as the
 * first row is bound.
 */
class OnlyTextAdapter(val textColor: String) : BaseQuickAdapter<String, OnlyTextAdapter.ViewHolder>(R.layout.tool_item_only_text) {

    override fun convert(holder: ViewHolder, item: String) {
        holder.binding.itemText.let {
            it.text = item
            it.setTextColor(Color.parseColor(textColor))
        }
    }

    class ViewHolder(item: View) : BaseViewHolder(item) {
        val binding = ToolItemOnlyTextBinding.bind(item)
    }
}
