/*
 * Renders a list of month labels as text cells and highlights one chosen cell. The caller sets the
 * selected index, which triggers a full rebind. convert then compares each holder's layout
 * position with that index and picks either the theme colour from viewData or a fixed colour from
 * CipherUtil2.decrypt.
 */
package com.torrerix.tool.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemPregnancyDietPlanMonthBinding
import unnamed.CipherUtil2

class PregnancyDietPlanMonthAdapter(val viewData:BaseJsonViewData):BaseQuickAdapter<String, PregnancyDietPlanMonthAdapter.ViewHolder>(
    R.layout.tool_item_pregnancy_diet_plan_month) {
    /**
     * -1 matches no row, so every cell uses the unselected colour until setSelectedPosition is
     * first called.
     */
    private var selectedPosition = -1

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(i:Int){
        selectedPosition = i
        // A full refresh redraws both the old and the new selected cell; moving from 2 to 5, for
        // example, changes two rows.
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: String) {
        val itemText = holder.binding.itemText
        itemText.text = item
        if (holder.layoutPosition == selectedPosition){
            // Color.parseColor throws IllegalArgumentException if themeColor is not a colour
            // string it can parse.
            itemText.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
        else{
            itemText.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

    class ViewHolder(view: View):BaseViewHolder(view) {
        val binding = ToolItemPregnancyDietPlanMonthBinding.bind(view)
    }
}
