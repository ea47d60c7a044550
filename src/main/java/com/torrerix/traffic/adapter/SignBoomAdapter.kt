/*
 * Lists small sign items, each row showing the item's text and an image loaded from its url with
 * ImageLoader2.
 */
package com.torrerix.traffic.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.traffic.R
import com.torrerix.traffic.data.SmallData
import com.torrerix.traffic.databinding.TrafficSignBoomItemFirstBinding
import unnamed.ImageLoader2

class SignBoomAdapter :
    BaseQuickAdapter<SmallData, SignBoomAdapter.ItemViewHolder>(R.layout.traffic_sign_boom_item_first) {

    override fun convert(holder: ItemViewHolder, item: SmallData) {
        with(holder.binding) {
            textView.text = item.text
            ImageLoader2.with(context).load(item.url).into(image)
        }
    }

    /**
     * The view binding is created once per holder, so convert reuses it each time the row is
     * rebound.
     */
    class ItemViewHolder(view: View) : BaseViewHolder(view) {
        val binding = TrafficSignBoomItemFirstBinding.bind(view)
    }
}
