/*
 * Shows StoryData rows in a zigzag. Each row holds two copies of the title, date and picture
 * views, and only one copy is visible, chosen by whether the row position is even or odd. Text
 * color and the side picture come from the shared HappyStoryViewData. The icon cycles through
 * iconUrls by row position.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.util.Log
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.HappyStoryViewData
import com.torrerix.tool.data.IconUrlData
import com.torrerix.tool.data.StoryData
import com.torrerix.tool.databinding.ToolItemHappyStoryIconBinding
import unnamed.CipherUtil
import unnamed.ImageLoader

/**
 * iconUrls must not be empty, because the icon index is the row position modulo its size.
 * viewData.textColor must be a string Color.parseColor accepts, or binding throws.
 */
class HappyStoryIconAdapter(val viewData: HappyStoryViewData, val iconUrls: List<IconUrlData>) :
    BaseQuickAdapter<StoryData, HappyStoryIconAdapter.ViewHolder>(R.layout.tool_item_happy_story_icon) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemHappyStoryIconBinding = ToolItemHappyStoryIconBinding.bind(view)
    }

    public override fun convert(holder: ViewHolder, item: StoryData) {
        holder.binding.apply {
            // The position wraps around the icon list. With three URLs, row 4 gives 4 % 3 = 1, so
            // it uses the second URL, and row 3 wraps back to the first.
            ImageLoader.with(context)
                .load(iconUrls[holder.layoutPosition % iconUrls.size].url)
                .into(icon)
            Log.d(
                CipherUtil.decrypt(""),
                iconUrls[holder.layoutPosition % iconUrls.size].toString()
            )
            storyName1.setTextColor(Color.parseColor(viewData.textColor))
            storyName2.setTextColor(Color.parseColor(viewData.textColor))
            date1.setTextColor(Color.parseColor(viewData.textColor))
            date2.setTextColor(Color.parseColor(viewData.textColor))

            ImageLoader.with(context)
                .load(viewData.container2ImgUrl)
                .into(img1)
            ImageLoader.with(context)
                .load(viewData.container2ImgUrl)
                .into(img2)

            // Both copies get the same text, so switching visibility never shows stale or missing
            // data.
            storyName1.setText(item.title)
            storyName2.setText(item.title)
            date1.setText(item.date)
            date2.setText(item.date)

            // Even rows show the second set of views, odd rows the first
            if (holder.layoutPosition % 2 == 0) {
                // INVISIBLE keeps the hidden copy's space, so every row keeps the same size
                // whichever side shows. Both branches set all six views because a recycled holder
                // keeps the visibility of its last position. Row 4, for example, is even and shows
                // the second copy.
                img1.visibility = View.INVISIBLE
                storyName1.visibility = View.INVISIBLE
                date1.visibility = View.INVISIBLE
                img2.visibility = View.VISIBLE
                storyName2.visibility = View.VISIBLE
                date2.visibility = View.VISIBLE
            } else {
                img1.visibility = View.VISIBLE
                storyName1.visibility = View.VISIBLE
                date1.visibility = View.VISIBLE
                img2.visibility = View.INVISIBLE
                storyName2.visibility = View.INVISIBLE
                date2.visibility = View.INVISIBLE
            }
        }
    }

}
