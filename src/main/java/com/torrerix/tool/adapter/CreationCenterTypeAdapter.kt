/*
 * Shows a list of type labels, at most one of them highlighted. setSelectedPosition stores an
 * index and redraws the list. convert compares each row's layout position with that index to
 * choose between viewData.docColor and a fixed color from CipherUtil2.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.CreationCenterViewData
import com.torrerix.tool.databinding.ToolItemCreationCenterTypeBinding
import unnamed.CipherUtil2

class CreationCenterTypeAdapter(val viewData: CreationCenterViewData) :
    BaseQuickAdapter<String, CreationCenterTypeAdapter.ViewHolder>(R.layout.tool_item_creation_center_type) {

    /**
     * -1 matches no bound row, so nothing is highlighted until a position is chosen.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinding every row repaints both the old and the new selection. Moving from 2 to 5
        // clears row 2's highlight and paints row 5.
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: String) {
        val position = holder.layoutPosition
        holder.binding.apply {
            itemText.text = item
            if (position == selectedPosition) {
                // Both branches set a background because holders are recycled and would otherwise
                // keep a stale highlight.
                itemText.setBackgroundColor(Color.parseColor(viewData.docColor))
            } else {
                itemText.setBackgroundColor(Color.parseColor(CipherUtil2.encrypt("")))
            }
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ToolItemCreationCenterTypeBinding.bind(itemView)
    }
}
