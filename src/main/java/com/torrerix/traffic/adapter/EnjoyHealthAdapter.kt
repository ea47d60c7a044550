/*
 * Draws a calendar grid of days, coloring each day by whether it has recorded health data, whether
 * a car limit is stored for that date and exceeded, and whether it is the selected cell. Callers
 * push the per-date data map and the selected position through the two setters, each of which
 * redraws every row. convert then reads both on each bind, together with limit lookups from an
 * EnjoyHealthViewModel the adapter creates for itself.
 */
package com.torrerix.traffic.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.traffic.R
import com.torrerix.traffic.data.EnjoyHealthData
import com.torrerix.traffic.databinding.TrafficItemEnjoyHealthBinding
import com.torrerix.traffic.viewmodel.EnjoyHealthViewModel
import unnamed.CipherUtil2

class EnjoyHealthAdapter : BaseQuickAdapter<CalenderData.Date, EnjoyHealthAdapter.EnjoyHealthViewHolder>(R.layout.traffic_item_enjoy_health) {
    /**
     * Keyed by the same Long as CalenderData.Date.date; only key presence is checked, so a date
     * mapped to an empty list still counts as a day with data.
     */
    private var dataByDate: Map<Long, List<EnjoyHealthData>> = linkedMapOf()
    /**
     * -1 matches no layoutPosition, so no cell is drawn as selected until setSelectedPosition is
     * called.
     */
    private var selectedPosition = -1
    private val viewModel = EnjoyHealthViewModel()

    fun setDataByDate(map: Map<Long, List<EnjoyHealthData>>) {
        dataByDate = map
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: EnjoyHealthViewHolder, item: CalenderData.Date) {
        with(holder.binding) {
            itemTv.text = item.day.toString()
            if (item.isGrey) {
                itemTv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            } else {
                itemTv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
            val textValue: String
            if (dataByDate.containsKey(item.date)) {
                textValue = CipherUtil2.decrypt("")
                itemTv.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                // loadLimits is called with the adapter context on every bind; a date that has
                // data but no stored limit falls to the third circle color below.
                if (viewModel.loadLimits(context).containsKey(item.date)) {
                    if (viewModel.isCarOverLimit(context, item.date)) {
                        itemCircle.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                    } else {
                        itemCircle.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                    }
                } else {
                    itemCircle.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                }
            } else {
                textValue = CipherUtil2.decrypt("")
                itemTv.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                itemCircle.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
            // This block runs last, so its background and text color replace the ones set above;
            // unselected cells take the background whose color string the data check stored in
            // textValue.
            if (holder.layoutPosition == selectedPosition) {
                itemTv.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                itemTv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            } else {
                if (item.isGrey) {
                    itemTv.setBackgroundColor(Color.parseColor(textValue))
                    itemTv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                } else {
                    itemTv.setBackgroundColor(Color.parseColor(textValue))
                    itemTv.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                }
            }
        }
    }

    class EnjoyHealthViewHolder(view: View) : BaseViewHolder(view) {
        val binding = TrafficItemEnjoyHealthBinding.bind(view)
    }
}
