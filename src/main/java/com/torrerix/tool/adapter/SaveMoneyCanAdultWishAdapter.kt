/*
 * Lists wishes by name with a dis button and an agree button, both registered for child clicks so
 * the host handles taps per row. The code passed at construction picks the mode: with code 2 the
 * agree button is hidden, otherwise it is shown. In each case the dis button's label comes from
 * CipherUtil.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.data.WishData
import com.torrerix.tool.databinding.ToolItemSaveMoneyCanAdaultWishBinding
import unnamed.CipherUtil

class SaveMoneyCanAdultWishAdapter(val viewData: SaveMoneyCanViewData, val code: Int) :
    BaseQuickAdapter<WishData, SaveMoneyCanAdultWishAdapter.ViewHolder>(R.layout.tool_item_save_money_can_adault_wish) {

    init {
        addChildClickViewIds(
            R.id.dis, R.id.agree
        )
    }

    override fun convert(holder: ViewHolder, item: WishData) {
        val binding = holder.binding
        binding.nameText.text = item.wishName
        binding.disButton.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.disButton.setTextColor(Color.parseColor(viewData.themeColor))
        // Both branches set visibility explicitly, so a recycled row never keeps the other mode's
        // state. Because code is fixed per adapter, every row takes the same branch.
        if (code == 2) {
            binding.agreeButton.visibility = View.GONE
            binding.disButton.text = CipherUtil.decrypt("")
        } else {
            binding.agreeButton.visibility = View.VISIBLE
            binding.disButton.text = CipherUtil.decrypt("")
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemSaveMoneyCanAdaultWishBinding.bind(view)
    }
}
