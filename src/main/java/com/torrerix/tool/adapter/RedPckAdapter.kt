/*
 * Lists red packet records, showing each amount followed by a suffix from CipherUtil and a line
 * joining the record's way and date with a space. setFilterColor tints every row's delete icon and
 * redraws the list.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.RedPckRecordData
import com.torrerix.tool.databinding.ToolItemRedPckBinding
import unnamed.CipherUtil

class RedPckAdapter :
    BaseQuickAdapter<RedPckRecordData, RedPckAdapter.RedPckViewHolder>(R.layout.tool_item_red_pck) {
    private var filterColor = ""

    fun setFilterColor(color: String) {
        filterColor = color
        notifyDataSetChanged()
    }

    override fun convert(holder: RedPckViewHolder, item: RedPckRecordData) {
        val binding = holder.binding
        // A blank color skips tinting. Any other value must parse as a color, or Color.parseColor
        // throws.
        if (filterColor.isNotBlank()) {
            binding.itemDelete.setColorFilter(Color.parseColor(filterColor))
        }

        binding.itemMoney.text = item.money.toString() + CipherUtil.decrypt("")
        binding.itemDate.text = item.way + " " + item.date
    }

    class RedPckViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemRedPckBinding.bind(view)
    }
}
