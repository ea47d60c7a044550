/*
 * Lists type labels as selectable chips. setSelectedPosition stores a single highlighted index and
 * redraws the list. Convert then colours each row by comparing its layout position with that
 * index, using the theme colour from viewData for the selected chip.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemFuKangLiveTypeBinding
import unnamed.CipherUtil2

class FuKangLiveTypeAdapter(val viewData: BaseJsonViewData) :
    BaseQuickAdapter<String, FuKangLiveTypeAdapter.ViewHolder>(R.layout.tool_item_fu_kang_live_type) {

    /**
     * The value -1 never equals a layout position, so no row is highlighted until
     * setSelectedPosition is called.
     */
    private var selectedPosition = -1
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // A full refresh rebinds both the old and the new selected rows. The index is not
        // range-checked, so an out-of-range value simply highlights nothing.
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFuKangLiveTypeBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: String) {
        val binding = holder.binding
        binding.type.text = item
        binding.type.setBackgroundColor(Color.parseColor(viewData.themeColor))
        // The chosen row compares layoutPosition at bind time. After items are inserted or
        // removed, the highlight follows the stored index, not the item that was originally
        // picked.
        if (selectedPosition == holder.layoutPosition) {
            binding.type.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.type.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        } else {
            binding.type.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.type.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }
}
