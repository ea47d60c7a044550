/*
 * Binds SaveMoneyTaskData items to task rows showing the task name, end time and level, styled
 * with the colours in SaveMoneyCanViewData. The code constructor value picks the row mode for the
 * adapter's whole life. With 2, the give-up button is hidden and the finish button gets one label.
 * With any other value, give-up is shown and finish gets another label. Taps on finish and giveUp
 * arrive as child clicks.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.data.SaveMoneyTaskData
import com.torrerix.tool.databinding.ToolItemSaveMoneyCanTaskBinding
import unnamed.CipherUtil2

class SaveMoneyCanTaskAdapter(val viewData: SaveMoneyCanViewData, val code: Int) :
    BaseQuickAdapter<SaveMoneyTaskData, SaveMoneyCanTaskAdapter.ViewHolder>(R.layout.tool_item_save_money_can_task) {
    init {
        addChildClickViewIds(R.id.finish, R.id.giveUp)
    }

    override fun convert(holder: ViewHolder, item: SaveMoneyTaskData) {
        holder.binding.apply {
            container.text = item.taskName
            date.text = item.endTime + CipherUtil2.decrypt("")
            level.text = viewData.tag + CipherUtil2.decrypt("") + item.level

            giveUp.setBackgroundColor(Color.parseColor(viewData.docColor))
            giveUp.setTextColor(Color.parseColor(viewData.themeColor))
            level.setTextColor(Color.parseColor(viewData.themeColor))

            // INVISIBLE keeps the give-up button's space, so the finish button stays where it is
            // in both modes.
            if (code == 2) {
                giveUp.visibility = View.INVISIBLE
                finish.text = CipherUtil2.decrypt("")
            } else {
                giveUp.visibility = View.VISIBLE
                finish.text = CipherUtil2.decrypt("")
            }
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemSaveMoneyCanTaskBinding.bind(view)
    }
}
