/*
 * Renders a row of color swatches from color strings and marks one as selected. Callers store the
 * selected index and the border color through the two setters, and each setter redraws the whole
 * list. During binding, convert compares each holder's layout position with the stored index to
 * show or hide the selection group.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemRedPacketColorBinding
import unnamed.CipherUtil

class RedPacketColorAdapter :
    BaseQuickAdapter<String, RedPacketColorAdapter.ColorViewHolder>(R.layout.tool_item_red_packet_color) {

    /**
     * Index of the highlighted swatch, starting at the first item.
     */
    private var selectedPosition = 0
    private var selectedColor = CipherUtil.decrypt("")

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    fun setSelectedColor(color: String) {
        this.selectedColor = color
        notifyDataSetChanged()
    }

    override fun convert(holder: ColorViewHolder, item: String) {
        val binding = holder.binding
        if (selectedPosition == holder.layoutPosition) {
            binding.selectGroup.visibility = View.VISIBLE
        } else {
            binding.selectGroup.visibility = View.GONE
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so every
        // item and the selected color must be valid color strings such as "#FF0000".
        binding.colorSelect.setBackgroundColor(Color.parseColor(item))
        binding.border1.setStrokeColor(Color.parseColor(selectedColor))
    }

    class ColorViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemRedPacketColorBinding.bind(view)
    }
}
