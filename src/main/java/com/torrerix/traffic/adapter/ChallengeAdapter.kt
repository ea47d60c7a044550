/*
 * Binds SmallData items into list rows that stack a decrypted background image, a selection
 * overlay and the item's own image loaded from its url. The host sets a selected position and an
 * optional highlight color. Each setter stores its value and redraws every row, and convert then
 * compares the stored position with the row's layout position to pick the overlay, and tints the
 * background when a color is set.
 */
package com.torrerix.traffic.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.traffic.R
import com.torrerix.traffic.data.SmallData
import com.torrerix.traffic.databinding.TrafficItemChanllengeBinding
import unnamed.ColorUtils
import unnamed.CipherUtil
import unnamed.ImageLoader

class ChallengeAdapter : BaseQuickAdapter<SmallData, ChallengeAdapter.ChallengerViewHolder>(
    R.layout.traffic_item_chanllenge) {
    /**
     * -1 matches no row, so until setSelectedPosition is called every row gets the unselected
     * overlay.
     */
    private var selectedPosition: Int = -1
    /**
     * A blank value means no tint; convert applies the color filter only when this is non-blank.
     */
    private var highlightColor: String = ""

    fun setHighlightColor(mColor: String) {
        highlightColor = mColor
        notifyDataSetChanged()
    }
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged() // 更新数据
    }

    override fun convert(holder: ChallengerViewHolder, item: SmallData) {
        ImageLoader.with(context.applicationContext)
            .load(CipherUtil.decrypt(""))
            .into(holder.binding.itemBg)
        // Both branches load into itemClick, so a recycled row's overlay is always replaced rather
        // than left from its previous item.
        if(selectedPosition == holder.layoutPosition) {

            ImageLoader.with(context.applicationContext)
                .load(CipherUtil.decrypt(""))
                .into(holder.binding.itemClick)
        } else {

            ImageLoader.with(context.applicationContext)
                .load(CipherUtil.decrypt(""))
                .into(holder.binding.itemClick)
        }

        ImageLoader.with(context.applicationContext)
            .load(item.url)
            .into(holder.binding.itemIv)
        // The stored color string and 0.3f are handed to the factory, whose filter is set on the
        // background image only.
        if (!highlightColor.isBlank()) {
            holder.binding.itemBg.colorFilter =
                ColorUtils.ColorFilterFactory.createColorFilter(highlightColor, 0.3f)
        }
    }

    class ChallengerViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The layout is bound once per holder, so convert reaches views through binding without
         * repeated lookups.
         */
        val binding = TrafficItemChanllengeBinding.bind(view)
    }

}
