/*
 * Lists date strings and highlights at most one of them with the theme color from viewData.
 * setSelectedPosition stores the chosen position and rebinds every row. convert then compares each
 * holder's layout position with that value to pick the highlighted or plain colors.
 */
package com.torrerix.tool.view

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemMoneyRecordDateBinding
import unnamed.CipherUtil2

class MoneyRecordDateAdapter(val viewData: BaseJsonViewData) : BaseQuickAdapter<String, MoneyRecordDateAdapter.ViewHolder>(R.layout.tool_item_money_record_date) {
    // Highlighted item position, -1 when nothing is selected
    private var selectedPosition: Int = -1

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // Rebinding every row also returns the previously highlighted row to plain colors. Passing
        // -1, or any position with no row, leaves all rows plain.
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemMoneyRecordDateBinding = ToolItemMoneyRecordDateBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: String) {
        val binding = holder.binding
        binding.text.text = item
        if (holder.layoutPosition == selectedPosition) {
            // Color.parseColor throws IllegalArgumentException if themeColor is not a color string
            // it can parse.
            binding.text.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        } else {
            binding.text.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

}
