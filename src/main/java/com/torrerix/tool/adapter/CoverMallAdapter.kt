/*
 * Shows cover images in a grid, loading each item's imgUrl through ImageLoader2 into one of two
 * image views. The item at layout position 0 uses img1 and gets no click handler. Every other item
 * uses img2, and its clicks go to the listener given through setOnCoverClickListener.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.CoverMallData
import com.torrerix.tool.databinding.ToolItemCoverMallBinding
import unnamed.ImageLoader2

class CoverMallAdapter :
    BaseQuickAdapter<CoverMallData, CoverMallAdapter.ViewHolder>(R.layout.tool_item_cover_mall) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemCoverMallBinding.bind(view)
    }

    interface OnCoverClickListener {
        fun onCoverClick(coverData: CoverMallData)
    }

    /**
     * Null until a listener is set, so clicks before then do nothing; only the last listener set
     * is kept.
     */
    private var listener: OnCoverClickListener? = null
    fun setOnCoverClickListener(listener: OnCoverClickListener) {
        this.listener = listener
    }

    override fun convert(holder: ViewHolder, item: CoverMallData) {
        val binding = holder.binding
        // The choice rests on position, not data, so whichever item sits first gets img1.
        if (holder.layoutPosition == 0) {
            ImageLoader2.with(context).load(item.imgUrl).into(binding.img1)
            binding.img1.visibility = View.VISIBLE
            binding.img2.visibility = View.GONE
        } else {
            ImageLoader2.with(context).load(item.imgUrl).into(binding.img2)
            binding.img1.visibility = View.GONE
            binding.img2.visibility = View.VISIBLE
            // The listener field is read when the click happens, so a listener set after binding
            // still receives it.
            binding.img2.setOnClickListener {
                listener?.onCoverClick(item)
            }
        }
    }

}
