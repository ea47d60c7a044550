/*
 * Lists state records. Each row shows the state text and its timestamp formatted by DateUtils2,
 * plus a del view whose clicks go to the adapter's child click listener.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.StateData
import com.torrerix.tool.databinding.ToolItemFuKangStateRecordMoreBinding
import unnamed.DateUtils2

class FuKangStateKidsMoreAdapter :
    BaseQuickAdapter<StateData, FuKangStateKidsMoreAdapter.ViewHolder>(R.layout.tool_item_fu_kang_state_record_more) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFuKangStateRecordMoreBinding.bind(view)
    }

    init {
        // Registering del here lets the owning screen attach a child click listener and remove the
        // tapped record by its position.
        addChildClickViewIds(R.id.del)
    }

    override fun convert(holder: ViewHolder, item: StateData) {
        val binding = holder.binding
        binding.state.text = item.state
        // item.date goes through formatTimestampDate rather than being shown raw.
        binding.date.text = DateUtils2.formatTimestampDate(item.date)
    }
}
