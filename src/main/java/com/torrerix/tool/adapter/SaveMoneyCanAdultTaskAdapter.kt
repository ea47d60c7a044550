/*
 * Lists savings tasks with a name, an end time followed by a suffix from CipherUtil, and a delete
 * button colored from the shared view data. The delete view is registered for child clicks, so a
 * tap on it goes to the adapter's child click listener with the row position rather than to the
 * item click.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.data.SaveMoneyTaskData
import com.torrerix.tool.databinding.ToolItemSaveMoneyCanAdultTaskBinding
import unnamed.CipherUtil

class SaveMoneyCanAdultTaskAdapter(val viewData: SaveMoneyCanViewData) :
    BaseQuickAdapter<SaveMoneyTaskData, SaveMoneyCanAdultTaskAdapter.ViewHolder>(R.layout.tool_item_save_money_can_adult_task) {

    /**
     * Runs at construction, so the child click id is registered before any row is created.
     */
    init {
        addChildClickViewIds(
            R.id.del
        )
    }

    override fun convert(holder: ViewHolder, item: SaveMoneyTaskData) {
        val binding = holder.binding
        binding.containerButton.text = item.taskName
        binding.dateText.text = item.endTime.toString() + CipherUtil.decrypt("")
        // docColor fills the button and themeColor colors its text, and both are parsed again on
        // each bind.
        binding.delButton.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.delButton.setTextColor(Color.parseColor(viewData.themeColor))
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemSaveMoneyCanAdultTaskBinding.bind(view)
    }
}
