package com.torrerix.traffic.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.traffic.R
import com.torrerix.traffic.data.EveryDayTraget
import com.torrerix.traffic.data.WalkDataLast
import com.torrerix.traffic.databinding.TrafficWalkEverydayItemBinding
import unnamed.TrafficStore

/** The days of the chosen month (0 = an empty cell); a tap hands on the walk target saved for that day, if any. */
class WalkEveryDayAdapter(private val onDayClick: (EveryDayTraget?) -> Unit) :
    BaseQuickAdapter<WalkDataLast, WalkEveryDayAdapter.ItemViewHolder>(R.layout.traffic_walk_everyday_item) {

    init {
        setOnItemClickListener { _, _, position ->
            val day = data[position].item
            if (day > 0) onDayClick(findTarget(day))
        }
    }

    private fun findTarget(day: Int): EveryDayTraget? {
        val year = TrafficStore.countData.value ?: return null
        val month = TrafficStore.messageData.value?.filter { it.isDigit() }?.toIntOrNull() ?: return null
        val date = String.format("%04d%02d%02d", year, month, day)
        return TrafficStore.days.lastOrNull { it.date == date }?.everyDayTraget
    }

    override fun convert(holder: ItemViewHolder, item: WalkDataLast) {
        holder.binding.label.text = if (item.item > 0) item.item.toString() else ""
    }

    class ItemViewHolder(view: View) : BaseViewHolder(view) {
        val binding = TrafficWalkEverydayItemBinding.bind(view)
    }
}
