/*
 * Shows a month of dates as a seven-column grid of rows from StepCountDateAdapter. setDataList
 * gives the adapter the step goals, the step records and the colour, then the dates.
 * setOnItemClickListener marks the tapped row as selected and passes its date to the caller.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.component.data.CalenderData
import com.torrerix.traffic.adapter.StepCountDateAdapter
import com.torrerix.traffic.databinding.TrafficViewStepCountCalendarBinding
import com.torrerix.traffic.viewmodel.StepCountRecordViewmodel

import unnamed.CipherUtil

class StepCountDateView : FrameLayout {

    val binding = TrafficViewStepCountCalendarBinding.inflate(LayoutInflater.from(context))
    private val adapter = StepCountDateAdapter()
    /**
     * Only setDataList copies this into the adapter, so call setColor first; a later setColor does
     * not reach rows already bound.
     */
    private var color = CipherUtil.decrypt("")
    private val viewmodel = StepCountRecordViewmodel()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        addView(binding.root)
    }

    private fun initRecyclerView() {
        // Seven columns make each row one week; this runs on every attach and replaces the layout
        // manager each time.
        binding.recycler.layoutManager = GridLayoutManager(context, 7)
        binding.recycler.adapter = adapter
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initRecyclerView()
    }

    fun setColor(mColor: String) {
        color = mColor
        invalidate()
    }

    fun setDataList(dataList: List<CalenderData.Date>) {
        // Goals and records are reloaded on every call and handed over before setList, so the new
        // rows bind with them.
        adapter.setStepGoalMap(viewmodel.loadCounts(context))
        adapter.setRecords(viewmodel.loadRecords(context))
        adapter.setColor(color)
        adapter.setList(dataList)
    }

    fun setOnItemClickListener(callback: (Long) -> Unit) {
        adapter.setOnItemClickListener { _, _, i ->
            val item = adapter.data[i]
            adapter.setSelectedPosition(i)
            callback(item.date)
        }
    }
}
