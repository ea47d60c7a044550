/*
 * Shows a list of image URL strings as puzzle-pack rows, loading each string into the row's image
 * view. The down and review views in every row are registered for child clicks, so taps on them go
 * to the adapter's child-click listener instead of being handled here.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemHappyReadPuzzlePackBinding
import unnamed.ImageLoader

class HappyReadPuzzlePackAdapter :
    BaseQuickAdapter<String, HappyReadPuzzlePackAdapter.ViewHolder>(
        R.layout.tool_item_happy_read_puzzle_pack
    ) {
    init {
        addChildClickViewIds(R.id.down, R.id.review)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemHappyReadPuzzlePackBinding =
            ToolItemHappyReadPuzzlePackBinding.bind(view)
    }

    /**
     * The item string is handed to the loader unchanged as the image source.
     */
    public override fun convert(holder: ViewHolder, item: String) {
        ImageLoader.with(context)
            .load(item)
            .into(holder.binding.image)
    }
}
