package com.ju.lang.web.page.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.lang.web.page.data.TorreRixPacketLuckItemData

/** The 3x3 draw grid: each cell shows its prize; the cell at selectedPosition is marked selected. */
class TorreRixPacketLuckDrawAdapter(data: MutableList<TorreRixPacketLuckItemData>, var selectedPosition: Int) :
    BaseQuickAdapter<TorreRixPacketLuckItemData, BaseViewHolder>(0, data) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val cell = TextView(parent.context).apply { gravity = Gravity.CENTER }
        return createBaseViewHolder(cell)
    }

    override fun convert(holder: BaseViewHolder, item: TorreRixPacketLuckItemData) {
        val cell = holder.itemView as TextView
        cell.text = item.withdrawAmount ?: ""
        cell.isSelected = holder.bindingAdapterPosition == selectedPosition
    }
}
