/*
 * Binds a list of strings to rate rows, painting the selected row with the theme color and every
 * other row with a fixed color, and enlarging the text when code is 1.
 */
package com.torrerix.tool.view

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemExchangeRateBinding
import unnamed.CipherUtil2

class ExchangeAdapter(val viewData: BaseJsonViewData, var code:Int = 0) :
    BaseQuickAdapter<String, ExchangeAdapter.ViewHolder>(R.layout.tool_item_exchange_rate, null) {


    /**
     * Starts as NO_POSITION, so no row is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemExchangeRateBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: String) {
        // Only code 1 changes the size; any other code keeps the size from the layout.
        if (code == 1){
            holder.binding.money.textSize = 22f
        }
        if (holder.layoutPosition == selectedPosition) {
            holder.binding.money.setBackgroundColor(Color.parseColor(viewData.themeColor))
        } else {
            holder.binding.money.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
        }
        holder.binding.money.text = item
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Rebinds every row, so the old selection loses its highlight and the new one gains it.
        notifyDataSetChanged()
    }

}
