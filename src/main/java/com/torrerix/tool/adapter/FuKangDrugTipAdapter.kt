/*
 * Lists drug reminder entries. Each row's date, time and descriptive text come from a
 * FuKangDrugTipData item, and each row has a deletable del view.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.FuKangDrugTipData
import com.torrerix.tool.databinding.ToolItemFuKangDrugTipBinding
import unnamed.CipherUtil2

class FuKangDrugTipAdapter :
    BaseQuickAdapter<FuKangDrugTipData, FuKangDrugTipAdapter.ViewHolder>(R.layout.tool_item_fu_kang_drug_tip) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFuKangDrugTipBinding.bind(view)
    }

    init {
        // Registers the del view for child clicks, so taps on it go to any child click listener
        // the owner sets on this adapter. Nothing in this class handles them.
        addChildClickViewIds(R.id.del)
    }

    override fun convert(holder: ViewHolder, item: FuKangDrugTipData) {
        val binding = holder.binding
        binding.date.text = item.date
        binding.time.text = item.date
        binding.text.text =
            CipherUtil2.decrypt("") + item.name + CipherUtil2.decrypt(
                ""
            ) + item.much
    }
}
