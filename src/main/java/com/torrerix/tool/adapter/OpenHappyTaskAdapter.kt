/*
 * Binds each OpenHappyTaskData to a row of the tool_item_open_happy_task layout, showing the task
 * name, a level label whose text and colour depend on the item's level, and a delete icon. The
 * shared OpenHappyCalendarViewData given to the constructor decides whether the text is enlarged.
 * Taps on the del and container views go to whatever child-click listener is set on the adapter.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.OpenHappyCalendarViewData
import com.torrerix.tool.data.OpenHappyTaskData
import com.torrerix.tool.databinding.ToolItemOpenHappyTaskBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class OpenHappyTaskAdapter(val viewData: OpenHappyCalendarViewData) :
    BaseQuickAdapter<OpenHappyTaskData, OpenHappyTaskAdapter.ViewHolder>(R.layout.tool_item_open_happy_task) {
    init {
        // Without this registration, a child-click listener on the adapter would never be called
        // for these two views.
        addChildClickViewIds(R.id.del, R.id.container)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemOpenHappyTaskBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: OpenHappyTaskData) {
        holder.binding.apply {
            taskName.text = item.taskName
            // Only isBig == 1 enlarges both texts to 16; any other value leaves the sizes as they
            // are.
            if (viewData.isBig == 1) {
                taskName.textSize = 16F
                level.textSize = 16F
            }
            // Levels 0, 1 and 2 each set their own label text and parsed colour; any other level
            // leaves both unchanged.
            when (item.level) {
                0  -> {
                    level.text = CipherUtil2.decrypt("")
                    level.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                }

                1      -> {
                    level.text = CipherUtil2.decrypt("")
                    level.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                }

                2      -> {
                    level.text = CipherUtil2.decrypt("")
                    level.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                }
            }

            // The delete icon is reloaded on every bind, not only when the holder is created.
            ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(deleteIcon)
        }
    }
}
