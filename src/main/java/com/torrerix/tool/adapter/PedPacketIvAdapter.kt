/*
 * Shows image strings, each loaded into the row's iv view, and offers a selection mode where each
 * row also shows a selected or unselected overlay icon. updateSelectMode switches the mode and
 * redraws every row, toggleSelection flips one position in selectedItems and redraws that row, and
 * convert reads both to pick the overlay. Selection is keyed by adapter position, so it matches
 * items only while the list order stays the same.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemRedPacketIvBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class PedPacketIvAdapter :
    BaseQuickAdapter<String, PedPacketIvAdapter.RedPacketViewHolder>(R.layout.tool_item_red_packet_iv) {

    var selectMode = false
    val unselectedIcon = CipherUtil2.decrypt("")
    val selectedIcon = CipherUtil2.decrypt("")
    /**
     * Maps each selected position to its item string, so one position holds at most one entry.
     */
    val selectedItems = mutableMapOf<Int, String>()

    class RedPacketViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemRedPacketIvBinding.bind(view)
    }

    fun updateSelectMode(visibility: Boolean) {
        selectMode = visibility
        // Entering selection mode always starts from an empty selection; leaving it keeps the map,
        // so selectedItems can still be read afterwards.
        if (selectMode) {
            this.selectedItems.clear()
        }
        notifyDataSetChanged()
    }

    fun toggleSelection(position: Int, item: String) {
        if (this.selectedItems.containsKey(position)) {
            this.selectedItems.remove(position)
        } else {
            this.selectedItems[position] = item
        }
        // Redraws only this row so that its overlay icon matches the new state.
        notifyItemChanged(position)
    }

    override fun convert(holder: RedPacketViewHolder, item: String) {
        ImageLoader2.with(context.applicationContext).load(item).into(holder.binding.iv)
        if (selectMode) {
            holder.binding.selectIv.visibility = View.VISIBLE
            // Uses layoutPosition as the key that toggleSelection stores; for example, toggling
            // position 3 stores key 3, and row 3 then shows selectedIcon.
            if (this.selectedItems.containsKey(holder.layoutPosition)) {
                ImageLoader2.with(context.applicationContext).load(selectedIcon)
                    .into(holder.binding.selectIv)
            } else {
                ImageLoader2.with(context.applicationContext).load(unselectedIcon)
                    .into(holder.binding.selectIv)
            }
        } else {
            holder.binding.selectIv.visibility = View.GONE
        }
    }
}
