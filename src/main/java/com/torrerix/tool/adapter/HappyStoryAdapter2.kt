/*
 * Fills each row from a StoryData, putting the title into container and the date into its text
 * view. The cancel view gets an image from CipherUtil.decrypt. Taps on cancel and container are
 * forwarded as child clicks.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.StoryData
import com.torrerix.tool.databinding.ToolItemHappyStory2Binding
import unnamed.CipherUtil
import unnamed.ImageLoader

class HappyStoryAdapter2 :
    BaseQuickAdapter<StoryData, HappyStoryAdapter2.ViewHolder>(R.layout.tool_item_happy_story2) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemHappyStory2Binding = ToolItemHappyStory2Binding.bind(view)
    }

    init {
        addChildClickViewIds(R.id.cancel, R.id.container)
    }

    /**
     * The title is written into container, the same view that reports child clicks, so tapping the
     * title counts as a container click.
     */
    public override fun convert(holder: ViewHolder, item: StoryData) {
        holder.binding.apply {
            container.setText(item.title)
            date.setText(item.date)
            ImageLoader.with(context)
                    .load(CipherUtil.decrypt(""))
                    .into(cancel)
        }
    }

}
