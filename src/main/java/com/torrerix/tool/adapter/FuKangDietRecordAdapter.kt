/*
 * Shows diet records in a list. BaseQuickAdapter inflates tool_item_fu_kang_diet_record, wraps
 * each row in the nested ViewHolder and calls convert for every visible item. Each row shows one
 * of two things: a placeholder image taken from the shared viewData, or the record's own picture
 * with its type and date.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.FuKangDiewtRecordData
import com.torrerix.tool.data.FuKangLiveAndDietViewData
import com.torrerix.tool.databinding.ToolItemFuKangDietRecordBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class FuKangDietRecordAdapter(val viewData: FuKangLiveAndDietViewData) :
    BaseQuickAdapter<FuKangDiewtRecordData, FuKangDietRecordAdapter.ViewHolder>(R.layout.tool_item_fu_kang_diet_record) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFuKangDietRecordBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: FuKangDiewtRecordData) {
        val binding = holder.binding
        // A record counts as an empty slot only when date, type and img all equal the values
        // returned by CipherUtil2.decrypt. If any one of the three differs, the full record branch
        // runs instead.
        if (item.date == CipherUtil2.decrypt("")
            && item.type == CipherUtil2.decrypt("")
            && item.img == CipherUtil2.decrypt("")
        ) {
            // Both branches set all three views' visibility because a recycled holder keeps
            // whatever state the row it last showed had.
            binding.diet.visibility = View.INVISIBLE
            binding.emp.visibility = View.VISIBLE
            binding.text.visibility = View.INVISIBLE
            ImageLoader2.with(context).load(viewData.empImgUrl).into(binding.emp)
        } else {
            binding.diet.visibility = View.VISIBLE
            binding.emp.visibility = View.INVISIBLE
            binding.text.visibility = View.VISIBLE
            ImageLoader2.with(context).load(item.img).into(binding.diet)
            binding.text.text = "${item.type}\n${item.date}"
        }
    }
}
