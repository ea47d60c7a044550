/*
 * Lists drug entries with a state badge. Convert fills date, time and text the same way the
 * reminder list does. It then sets the badge's label and background colour from the item's integer
 * state.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.FuKangDrugTipData
import com.torrerix.tool.databinding.ToolItemFuKangDrugTotalBinding
import unnamed.CipherUtil2

class FuKangDrugTotalAdapter :
    BaseQuickAdapter<FuKangDrugTipData, FuKangDrugTotalAdapter.ViewHolder>(R.layout.tool_item_fu_kang_drug_total) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFuKangDrugTotalBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: FuKangDrugTipData) {
        val binding = holder.binding
        binding.date.text = item.date
        binding.time.text = item.date
        binding.text.text = CipherUtil2.decrypt("") + item.name +
                CipherUtil2.decrypt("") + item.much
        // Only states -1 and 1 have a branch. Any other value leaves the badge's text and colour
        // untouched, so a recycled row keeps whatever the previous item set.
        when (item.state) {
            -1 -> {
                binding.state.text = CipherUtil2.decrypt("")
                // Color.parseColor throws IllegalArgumentException for a string it cannot read as
                // a colour, so binding fails rather than falling back.
                binding.state.setBackgroundColor(
                    Color.parseColor(
                        CipherUtil2.decrypt("")
                    )
                )
            }
            1 -> {
                binding.state.text = CipherUtil2.decrypt("")
                binding.state.setBackgroundColor(
                    Color.parseColor(
                        CipherUtil2.decrypt("")
                    )
                )
            }
        }
    }
}
