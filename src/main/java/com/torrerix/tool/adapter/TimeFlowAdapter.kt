/*
 * Builds timeline rows from MemoryRedBagData, loading the item image and a connecting line image.
 * The date is written to two labels, and the row position decides which label shows. The line
 * image URL comes from CipherUtil2.decrypt and is computed and loaded again on every bind.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.MemoryRedBagData
import com.torrerix.tool.databinding.ToolItemTimeFlowRedBagBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class TimeFlowAdapter :
    BaseQuickAdapter<MemoryRedBagData, TimeFlowAdapter.ViewHolder>(R.layout.tool_item_time_flow_red_bag) {


    override fun convert(holder: ViewHolder, item: MemoryRedBagData) {
        holder.binding.apply {
            ImageLoader2.with(context).load(item.imgUrl).into(img)
            text1.text = item.date
            // Both labels hold the same date, so switching rows only moves where it appears.
            text2.text = item.date
            val url = CipherUtil2.decrypt("")
            ImageLoader2.with(context).load(url).into(line)

            // Alternate which date label is shown by row position
            if (holder.layoutPosition % 2 == 0) {
                // For example, position 0 shows text2 and position 1 shows text1. layoutPosition
                // counts every row in the RecyclerView, so a header placed in front would flip the
                // pattern.
                text1.visibility = View.INVISIBLE
                text2.visibility = View.VISIBLE
            } else {
                text1.visibility = View.VISIBLE
                text2.visibility = View.INVISIBLE
            }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemTimeFlowRedBagBinding.bind(view)
    }

}
