/*
 * Shows sticker images and outlines the selected one with a stroke in the chosen color.
 * setSelectedPosition and setSelectedColor store that state and redraw every row. convert loads
 * each image address and then picks the stroke by comparing the holder's layout position with the
 * stored index.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemRedPacketStickerBinding
import unnamed.CipherUtil
import unnamed.ImageLoader

class RedPacketStickerAdapter :
    BaseQuickAdapter<String, RedPacketStickerAdapter.StickerViewHolder>(R.layout.tool_item_red_packet_sticker) {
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

    override fun convert(holder: StickerViewHolder, item: String) {
        val binding = holder.binding
        ImageLoader.with(context.applicationContext).load(item).into(binding.itemImage)
        // Unselected rows get stroke color 0, which as an ARGB int is fully transparent. This
        // hides the outline and keeps a rebound view from showing a stale selection.
        if (selectedPosition == holder.layoutPosition) {
            binding.itemBackground.setStrokeColor(Color.parseColor(selectedColor))
        } else {
            binding.itemBackground.setStrokeColor(0)
        }
    }

    class StickerViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemRedPacketStickerBinding.bind(view)
    }
}
