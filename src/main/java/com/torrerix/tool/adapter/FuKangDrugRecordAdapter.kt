/*
 * Shows drug records as rows of tool_item_fu_kang_drug_record, each with the drug's picture and
 * name. The binding is looked up once when a ViewHolder is created, and BaseQuickAdapter then
 * calls convert to fill it for each item.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.FuKangDrugRecordData
import com.torrerix.tool.databinding.ToolItemFuKangDrugRecordBinding
import unnamed.ImageLoader2

class FuKangDrugRecordAdapter : BaseQuickAdapter<FuKangDrugRecordData, FuKangDrugRecordAdapter.ViewHolder>(
    R.layout.tool_item_fu_kang_drug_record
) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFuKangDrugRecordBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: FuKangDrugRecordData) {
        val binding = holder.binding
        ImageLoader2.with(context).load(item.img).into(binding.image)
        binding.name.text = item.name
    }
}
