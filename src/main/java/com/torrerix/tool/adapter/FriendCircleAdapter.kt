/*
 * Binds text chips and sizes each one after layout. Under a FlexboxLayoutManager, a chip wider
 * than half the screen stretches to fill its line and a narrower one wraps its text. Under any
 * other layout manager, the text view is made full width. These width decisions run in a posted
 * callback because measuredWidth is only meaningful once the view has been measured.
 */
package com.torrerix.tool.adapter

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemFriendCircleBinding

class FriendCircleAdapter :
    BaseQuickAdapter<String, FriendCircleAdapter.FriendViewHolder>(R.layout.tool_item_friend_circle) {

    override fun convert(holder: FriendViewHolder, item: String) {
        holder.binding.itemTv.text = item

        val params = holder.itemView.layoutParams

        // The type of the layout params shows which layout manager owns the item. adjustItemWidth
        // casts to the flexbox type, so it is only reached through this check.
        if (params is FlexboxLayoutManager.LayoutParams) {
            holder.binding.itemTv.post {
                adjustItemWidth(holder)
            }
        } else {
            holder.binding.itemTv.post {
                setFullWidth(holder)
            }
        }
    }

    class FriendViewHolder(item: View) : BaseViewHolder(item) {
        val binding: ToolItemFriendCircleBinding = ToolItemFriendCircleBinding.bind(item)
    }

    companion object {
        private fun adjustItemWidth(holder: FriendViewHolder) {
            val textWidth = holder.binding.itemTv.measuredWidth
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels
            val halfScreenWidth = screenWidth / 2

            val layoutParams = holder.itemView.layoutParams
            val flexLayoutParams = layoutParams as FlexboxLayoutManager.LayoutParams
            // For example, on a 1080 px wide screen the threshold is 540 px, so a 600 px text
            // grows to a full line and a 300 px text wraps.
            if (textWidth > halfScreenWidth) {
                flexLayoutParams.flexGrow = 1f
                flexLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                flexLayoutParams.rightMargin = 16
            } else {
                flexLayoutParams.flexGrow = 0f
                flexLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Reassigning the params requests a new layout with the changed width and grow factor.
            holder.itemView.layoutParams = flexLayoutParams
        }

        private fun setFullWidth(holder: FriendViewHolder) {
            val params = holder.binding.itemTv.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.binding.itemTv.layoutParams = params
        }

    }
}
