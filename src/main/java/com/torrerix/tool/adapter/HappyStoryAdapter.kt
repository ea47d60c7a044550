/*
 * Fills each story row from a HappyStoryData. The name goes into container, date and peaple go
 * into their text views, and cancel gets an image from CipherUtil.decrypt. Taps on cancel,
 * container and check are forwarded as child clicks.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.HappyStoryData
import com.torrerix.tool.databinding.ToolItemHappyStoryBinding
import unnamed.CipherUtil
import unnamed.ImageLoader

class HappyStoryAdapter :
    BaseQuickAdapter<HappyStoryData, HappyStoryAdapter.ViewHolder>(R.layout.tool_item_happy_story) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemHappyStoryBinding = ToolItemHappyStoryBinding.bind(view)
    }

    init {
        addChildClickViewIds(R.id.cancel, R.id.container, R.id.check)
    }

    /**
     * The cancel image does not depend on item, so every row loads the same source; only the three
     * text views vary per row.
     */
    public override fun convert(holder: ViewHolder, item: HappyStoryData) {
        holder.binding.apply {
            ImageLoader.with(context)
                    .load(CipherUtil.decrypt(""))
                    .into(cancel)
            container.setText(item.name)
            date.setText(item.date)
            people.setText(item.peaple)
        }
    }

}
