/*
 * Builds each cell in code: a 220 dp frame holding a centre-cropped image that fills it and a 36
 * dp labelled bar along its bottom edge. convert loads only the template's background image into
 * the frame's first child. The bar's text and colour are fixed when the cell is created.
 */
package com.torrerix.component.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.data.GreetingCardTempleData
import com.torrerix.component.data.GreetingCardTempleViewData
import unnamed.ImageLoader2

/** The greeting-card template grid: each template's picture with a use button (R.id.btn_confirm) in the theme colour. */
class GreetingCardTempleTypeAdapter(private val viewData: GreetingCardTempleViewData) :
    BaseQuickAdapter<GreetingCardTempleData.TempleData, BaseViewHolder>(0) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val density = parent.resources.displayMetrics.density
        val item = FrameLayout(parent.context).apply {
            // Heights are dp converted to pixels: at density 2 the cell is 440 px tall and the bar
            // 72 px.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (220 * density).toInt())
            addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            addView(TextView(context).apply {
                // The bar is given R.id.btn_confirm so that the holder can find it by that id.
                id = R.id.btn_confirm
                text = "使用"
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                // viewData.themeColor is parsed for every new cell; a malformed string makes
                // parseColor throw.
                setBackgroundColor(Color.parseColor(viewData.themeColor))
            }, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (36 * density).toInt(), Gravity.BOTTOM))
        }
        return createBaseViewHolder(item)
    }

    override fun convert(holder: BaseViewHolder, item: GreetingCardTempleData.TempleData) {
        // Child 0 is the ImageView, because it was added to the frame before the bar.
        ImageLoader2.with(context).load(item.templeBgImg).into((holder.itemView as FrameLayout).getChildAt(0) as ImageView)
    }
}
