/*
 * Shows TravelManifestData rows as a name with a background and a status icon chosen by isPlan.
 * The color string and both icon URLs are read once per adapter. Every bind sets both background
 * and icon, so a recycled row never keeps the other state.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TravelManifestData
import com.torrerix.tool.databinding.ToolItemTravelMainfestBinding
import unnamed.CipherUtil2
import unnamed.ColorUtils2
import unnamed.ImageLoader2

class TravelManifestAdapter: BaseQuickAdapter<TravelManifestData, TravelManifestAdapter.ManifestViewHolder>(
    R.layout.tool_item_travel_mainfest
) {

    /**
     * These three values are computed once when the adapter is built, not on every bind.
     */
    private val color = CipherUtil2.decrypt("")
    private val planImageUrl = CipherUtil2.decrypt("")
    private val defaultImageUrl = CipherUtil2.decrypt("")

    override fun convert(holder: ManifestViewHolder, item: TravelManifestData) {
        holder.binding.apply {
            itemText.text = item.name
            if (item.isPlan) {
                // Plan rows get a background from ColorUtils2 applyAlpha, applied to color with
                // 0.1f.
                itemText.setBackgroundColor(ColorUtils2.ColorFilterFactory.applyAlpha(color, 0.1f))
                ImageLoader2.with(context.applicationContext).load(planImageUrl).into(selectIcon)
            } else {
                // This string is decrypted and parsed on every bind, and parseColor throws if it
                // is not a color it recognizes.
                itemText.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                ImageLoader2.with(context.applicationContext).load(defaultImageUrl)
                    .into(selectIcon)
            }
        }
    }

    class ManifestViewHolder(view: View): BaseViewHolder(view) {

        /**
         * Bound once for each holder and reused across binds.
         */
        val binding = ToolItemTravelMainfestBinding.bind(view)
    }
}
