/*
 * Binds diet helper rows. Each FuKangDietHelperData supplies an image, loaded through ImageLoader,
 * and a name. Every row's tip label is tinted with the themeColor of the BaseJsonViewData passed
 * to the constructor.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.data.FuKangDietHelperData
import com.torrerix.tool.databinding.ToolItemFuKangDietHelperBinding
import unnamed.ImageLoader

class FuKangDietHelperAdapter(val viewData: BaseJsonViewData) :
    BaseQuickAdapter<FuKangDietHelperData, FuKangDietHelperAdapter.ViewHolder>(R.layout.tool_item_fu_kang_diet_helper) {
    override fun convert(holder: ViewHolder, item: FuKangDietHelperData) {
        val binding = holder.binding
        ImageLoader.with(context).load(item.img).into(binding.img)
        binding.name.text = item.name
        binding.tip.text = binding.tip.text
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable colour
        // string, which fails the bind.
        binding.tip.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    class ViewHolder(item: View) : BaseViewHolder(item) {
        val binding: ToolItemFuKangDietHelperBinding = ToolItemFuKangDietHelperBinding.bind(item)
    }

}
