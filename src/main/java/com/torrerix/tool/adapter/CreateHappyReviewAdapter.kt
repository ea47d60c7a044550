/*
 * Binds each CreateHappyDIYData item to a row that shows the image from bitUrl, a review label and
 * a down button tinted with viewData's theme color. Taps on review and down go to the adapter's
 * child click listener, so the host screen decides what they do.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.data.CreateHappyDIYData
import com.torrerix.tool.databinding.ToolItemHappyCloseManagerBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class CreateHappyReviewAdapter(val viewData: BaseJsonViewData, val type: Int = 0) :
    BaseQuickAdapter<CreateHappyDIYData, CreateHappyReviewAdapter.ViewHolder>(R.layout.tool_item_happy_close_manager) {

    init {
        addChildClickViewIds(R.id.review, R.id.down)
    }

    override fun convert(holder: ViewHolder, item: CreateHappyDIYData) {
        holder.binding.apply {
            review.text = CipherUtil2.encrypt("")
            ImageLoader2.with(context).load(item.bitUrl).into(img)
            // Color.parseColor throws IllegalArgumentException when themeColor is not a parsable
            // color string, so viewData must supply a valid one before any row binds.
            down.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
    }

    class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding = ToolItemHappyCloseManagerBinding.bind(itemView)
    }
}
