/*
 * Lays out a grid of image URLs where every cell gets the same width, height and corner radius
 * from one GridStyle. The sizes are given in dp and converted to pixels on each bind, before the
 * image is loaded into the cell.
 */
package com.torrerix.component.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.databinding.ComponentItemGridImgBinding
import unnamed.GridStyle

class GridImgAdapter(val buildData: GridStyle) :
    BaseQuickAdapter<String, GridImgAdapter.ViewHolder>(R.layout.component_item_grid_img) {
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ComponentItemGridImgBinding.bind(view)
    }

    /**
     * Scales by screen density and truncates toward zero, so 50 dp at density 2.75 gives 137.5,
     * stored as 137 px.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    override fun convert(holder: ViewHolder, item: String) {
        val height_dp = buildData.height
        val width_dp = buildData.width
        val height_px = dpToPx(height_dp, context)
        val width_px = dpToPx(width_dp, context)

        holder.binding.gridImage.layoutParams = ViewGroup.LayoutParams(width_px,height_px)
        holder.binding.gridImage.setRadius(buildData.radius)

        unnamed.ImageLoader.with(context).load(item).into(holder.binding.gridImage)
    }
}
