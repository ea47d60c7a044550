/*
 * Shows each FuLeSleepRecordData as a row with its sleep time and its date. Both values are copied
 * into the text views as they are, with no formatting. The ViewHolder binds the row layout once,
 * so convert only assigns the two fields.
 */
package com.torrerix.tool.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.FuLeSleepRecordData
import com.torrerix.tool.databinding.ToolItemFuLeSleepRecordBinding

class FuLeSleepRecordAdapter : BaseQuickAdapter<FuLeSleepRecordData, FuLeSleepRecordAdapter.ViewHolder>(
    R.layout.tool_item_fu_le_sleep_record
) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFuLeSleepRecordBinding.bind(view)
    }

    public override fun convert(holder: ViewHolder, item: FuLeSleepRecordData) {
        with(holder.binding) {
            sleepTime.text = item.sleepTime
            date.text = item.date
        }
    }
}
