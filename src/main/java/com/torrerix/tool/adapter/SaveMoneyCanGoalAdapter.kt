/*
 * Binds WishData items to goal rows that show the wish name, a current amount, the wish level and
 * a progress bar of amount over level. The tag and colours come from the SaveMoneyCanViewData
 * passed in. Taps on goalBtn and goalShow are registered as child clicks, so the host handles them
 * through the adapter's child click listener.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.data.WishData
import com.torrerix.tool.databinding.ToolItemSaveMoneyCanGoalBinding
import com.torrerix.tool.viewmodel.SaveMoneyCanViewModel
import unnamed.CipherUtil2

class SaveMoneyCanGoalAdapter(val viewData: SaveMoneyCanViewData) :
    BaseQuickAdapter<WishData, SaveMoneyCanGoalAdapter.ViewHolder>(R.layout.tool_item_save_money_can_goal) {
    init {
        addChildClickViewIds(R.id.goalBtn, R.id.goalShow)
    }

    override fun convert(holder: ViewHolder, item: WishData) {
        holder.binding.apply {
            goalName.text = item.wishName
            // A new SaveMoneyCanViewModel is built on every bind to read this amount, and every
            // row shows that same amount.
            val i = SaveMoneyCanViewModel().getRedBag(context)
            textView1.text = viewData.tag
            textView2.text = i.toString()
            textView3.text = CipherUtil2.decrypt("") + item.level

            // Float division, capped at 1 so the bar never overfills. For example, an amount of
            // 150 at level 100 gives 1.5, which is shown as 1.
            val f = i.toFloat() / item.level
            if (f > 1) {
                progressView.progress = 1f
            } else {
                progressView.progress = f
            }

            // Color.parseColor throws IllegalArgumentException if a colour string in viewData
            // cannot be parsed.
            textView2.setTextColor(Color.parseColor(viewData.themeColor))
            progressView.setBgColor(Color.parseColor(viewData.docColor))
            progressView.setFgColor(Color.parseColor(viewData.themeColor))

        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemSaveMoneyCanGoalBinding.bind(view)
    }
}
