/*
 * Binds DriverTwoDataItem entries into a quick-adapter list. Each row loads the item's icon into
 * the ivIcon image view and writes its title into tvTitle.
 */
package com.torrerix.traffic.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.traffic.data.DriverTwoDataItem

import unnamed.ImageLoader

class DriverTwoAdapter : BaseQuickAdapter<DriverTwoDataItem, BaseViewHolder>(R.layout.component_item_driver_two) {
    override fun convert(holder: BaseViewHolder, item: DriverTwoDataItem) {
        val view = holder.getView<ImageView>(R.id.ivIcon)
        // The icon loader is bound to the target view itself, and the same view is the image's
        // destination.
        ImageLoader.with(view)
            .load(item.icon)
            .into(view)
        holder.setText(R.id.tvTitle, item.title)
    }
}
