/*
 * Binds a home list of rules, numbering each row from its adapter position and tinting the number
 * badge with a color chosen by that position. The title and content come straight from each
 * DriverTypeRuleFetchData item, and the only per-row logic is the position lookup below.
 */
package com.torrerix.traffic.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.traffic.R
import com.torrerix.traffic.data.DriverTypeRuleFetchData
import unnamed.CipherUtil2

class DriverTypeRuleHomeAdapter : BaseQuickAdapter<DriverTypeRuleFetchData, BaseViewHolder>(R.layout.traffic_item_home_rule) {
    override fun convert(holder: BaseViewHolder, item: DriverTypeRuleFetchData) {
        holder.setText(R.id.tvTitle, item.ruleTitle)
            .setText(R.id.tvContent, item.ruleContent)
            .setText(R.id.tvOrder, (holder.layoutPosition + 1).toString())
        // Positions 0 through 11 each decrypt their own color string and pass it to
        // Color.parseColor, which throws IllegalArgumentException if the text is not a color it
        // understands. Any position from 12 on matches no branch, so no background call is made
        // for that row.
        when (holder.layoutPosition) {
            0 -> {
                holder.setBackgroundColor(R.id.tvOrder, Color.parseColor(CipherUtil2.decrypt("")))
            }
            1 -> {
                holder.setBackgroundColor(R.id.tvOrder, Color.parseColor(CipherUtil2.decrypt("")))
            }
            2 -> {
                holder.setBackgroundColor(R.id.tvOrder, Color.parseColor(CipherUtil2.decrypt("")))
            }
            3 -> {
                holder.setBackgroundColor(R.id.tvOrder, Color.parseColor(CipherUtil2.decrypt("")))
            }
            4 -> {
                holder.setBackgroundColor(R.id.tvOrder, Color.parseColor(CipherUtil2.decrypt("")))
            }
            5 -> {
                holder.setBackgroundColor(R.id.tvOrder, Color.parseColor(CipherUtil2.decrypt("")))
            }
            6 -> {
                holder.setBackgroundColor(R.id.tvOrder, Color.parseColor(CipherUtil2.decrypt("")))
            }
            7 -> {
                holder.setBackgroundColor(R.id.tvOrder, Color.parseColor(CipherUtil2.decrypt("")))
            }
            8 -> {
                holder.setBackgroundColor(R.id.tvOrder, Color.parseColor(CipherUtil2.decrypt("")))
            }
            9 -> {
                holder.setBackgroundColor(R.id.tvOrder, Color.parseColor(CipherUtil2.decrypt("")))
            }
            10 -> {
                holder.setBackgroundColor(R.id.tvOrder, Color.parseColor(CipherUtil2.decrypt("")))
            }
            11 -> {
                holder.setBackgroundColor(R.id.tvOrder, Color.parseColor(CipherUtil2.decrypt("")))
            }
        }
    }
}
