/*
 * Shows each saying in a row whose copy button is tinted with the theme color from viewData. Taps
 * on the view with id copy go to the child-click listener.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.data.GoodSayingData
import com.torrerix.tool.databinding.ToolItemCvGoodSayingBinding

/**
 * 自定义了复制图标的文案适配器
 */
class CVGoodSayingAdapter constructor(val viewData: BaseJsonViewData) :
    BaseQuickAdapter<GoodSayingData, CVGoodSayingAdapter.ViewHolder>(
        R.layout.tool_item_cv_good_saying
    ) {

    init {
        addChildClickViewIds(R.id.copy)
    }

    override fun convert(holder: ViewHolder, item: GoodSayingData) {
        holder.binding.apply {
            container.text = item.saying
            // themeColor is parsed on every bind, so it must be a string Color.parseColor accepts,
            // such as "#RRGGBB".
            copyButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemCvGoodSayingBinding.bind(view)
    }
}
