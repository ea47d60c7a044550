package com.torrerix.traffic.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.traffic.R
import com.torrerix.traffic.data.StepCountRecordData
import com.torrerix.traffic.databinding.TrafficItemStepCountBinding
import unnamed.TimeUtils2

/** A month of days: each shows its day and a ring of its steps against the day's share of the monthly step goal. */
class StepCountDateAdapter :
    BaseQuickAdapter<CalenderData.Date, StepCountDateAdapter.ItemViewHolder>(R.layout.traffic_item_step_count) {
    private var stepGoalMap: Map<Int, Int> = emptyMap()
    private var records: Map<Long, StepCountRecordData> = emptyMap()
    private var color: String = ""
    private var selectedPosition = -1

    fun setStepGoalMap(map: Map<Int, Int>) { stepGoalMap = map }
    fun setRecords(map: Map<Long, StepCountRecordData>) { records = map }
    fun setColor(color: String) { this.color = color }
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: ItemViewHolder, item: CalenderData.Date) {
        with(holder.binding) {
            date.text = if (item.day > 0) item.day.toString() else ""
            date.alpha = if (item.isGrey) 0.4f else 1f
            date.isSelected = holder.bindingAdapterPosition == selectedPosition
            val dayGoal = (stepGoalMap[2] ?: 0) / TimeUtils2.getDaysInMonth(item.date).toFloat()
            val steps = records[item.date]?.stepCount ?: 0
            progress.setProgress(if (dayGoal > 0f) steps / dayGoal else 0f)
            if (color.isNotBlank()) progress.setFgColor(Color.parseColor(color))
        }
    }

    class ItemViewHolder(view: View) : BaseViewHolder(view) {
        val binding = TrafficItemStepCountBinding.bind(view)
    }
}
