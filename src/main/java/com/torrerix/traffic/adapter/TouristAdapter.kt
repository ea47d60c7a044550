package com.torrerix.traffic.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.Travel
import com.torrerix.traffic.R
import com.torrerix.traffic.databinding.TrafficItemTouristBinding
import unnamed.ImageLoader2

/** Tourist spots: photo, name, route, rank and the user's star rating. */
class TouristAdapter : BaseQuickAdapter<Travel, TouristAdapter.ItemViewHolder>(R.layout.traffic_item_tourist) {

    override fun convert(holder: ItemViewHolder, item: Travel) {
        with(holder.binding) {
            name.text = item.name
            route.text = item.bar
            rank.text = item.rank
            star.rating = item.rating
            ImageLoader2.with(context).load(item.photos).into(bg)
        }
    }

    class ItemViewHolder(view: View) : BaseViewHolder(view) {
        val binding = TrafficItemTouristBinding.bind(view)
    }
}
