/*
 * Renders a list of strings as buttons, one per row, with each string as the button's label. Each
 * button gets one of two background colours, depending on whether its string matches either of two
 * decrypted values.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemMoneyBookComputerBinding
import unnamed.CipherUtil2

class MoneyBookComputerAdapter : BaseQuickAdapter<String, MoneyBookComputerAdapter.ViewHolder>(R.layout.tool_item_money_book_computer){
    override fun convert(holder: ViewHolder, item: String) {
        holder.binding.btn.text = item
        // Items equal to either decrypted string get one background and every other item gets the
        // other. Both branches set a colour, so a recycled button never keeps the previous row's
        // background.
        if(item == CipherUtil2.decrypt("") || item == CipherUtil2.decrypt("")){
            holder.binding.btn.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }else{
            holder.binding.btn.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

    /**
     * The binding is created once per holder, so convert reuses it instead of looking views up on
     * every rebind.
     */
    class ViewHolder(item: View) : BaseViewHolder(item){
        val binding = ToolItemMoneyBookComputerBinding.bind(item)
    }
}
