/*
 * Shows selectable style images, where each item is a source handed to ImageLoader, with a marker
 * on the row whose layout position equals selectedPosition. setSelectedPosition rebinds all rows
 * so that the marker moves.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemFloatingSelectBinding
import unnamed.ImageLoader

class FloatStyleAdapter :
    BaseQuickAdapter<String, FloatStyleAdapter.FloatViewHolder>(R.layout.tool_item_floating_select) {


    override fun convert(holder: FloatViewHolder, item: String) {
        val binding = holder.binding
        ImageLoader.with(context.applicationContext).load(item).into(binding.iv)
        binding.group.visibility =
            if (selectedPosition == holder.layoutPosition) View.VISIBLE else View.GONE
    }

    class FloatViewHolder(item: View) : BaseViewHolder(item) {
        val binding: ToolItemFloatingSelectBinding = ToolItemFloatingSelectBinding.bind(item)
    }

    /**
     * Starts at -1, which matches no row, so nothing is marked at first.
     */
    private var selectedPosition: Int = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
