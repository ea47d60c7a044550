/*
 * Shows colour swatches from strings parsed by Color.parseColor, with a selection marker on the
 * row whose layout position equals selectedPosition. A blank string leaves an invisible
 * placeholder cell that never shows the marker.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemFloatingColorBinding

class FloatColorAdapter :
    BaseQuickAdapter<String, FloatColorAdapter.ColorViewHolder>(R.layout.tool_item_floating_color) {

    /**
     * The value -1 matches no layout position, so no marker shows until setSelectedPosition is
     * called.
     */
    private var selectedPosition: Int = -1

    override fun convert(holder: ColorViewHolder, item: String) {
        // INVISIBLE rather than GONE keeps the cell's space. Both branches set visibility because
        // a recycled holder keeps whatever the previous item set.
        if (item.isBlank()) {
            holder.binding.root.visibility = View.INVISIBLE
        }
        if (!item.isBlank()) {
            holder.binding.root.visibility = View.VISIBLE
            holder.binding.color.setBackgroundColor(Color.parseColor(item))
        }
        holder.binding.group.visibility =
            if (selectedPosition == holder.layoutPosition && !item.isBlank()) View.VISIBLE else View.GONE
    }

    class ColorViewHolder(item: View) : BaseViewHolder(item) {
        val binding: ToolItemFloatingColorBinding = ToolItemFloatingColorBinding.bind(item)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
