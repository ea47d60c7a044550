package com.torrerix.traffic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.traffic.R
import com.torrerix.traffic.data.WalkDate
import com.torrerix.traffic.data.WalkTimeData

/** Walk record list: one row a day, its date and week day, distance, steps, calories and minutes walked. */
class WalkRecordAdapter : BaseQuickAdapter<Pair<WalkDate, WalkTimeData>, BaseViewHolder>(R.layout.traffic_item_walk) {
    override fun convert(holder: BaseViewHolder, item: Pair<WalkDate, WalkTimeData>) {
        val (date, walk) = item
        holder.setText(R.id.itemWalk_date, "${date.date} ${date.week}")
            .setText(R.id.itemWalk_totalMile, walk.km)
            .setText(R.id.itemWalk_step, walk.step.toString())
            .setText(R.id.itemWalk_calorie, walk.calories)
            .setText(R.id.itemWalk_totalHeight, (walk.time / 60).toString())
    }
}
