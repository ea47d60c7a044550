/*
 * Renders each flight DTO as a grid row. BaseQuickAdapter inflates the item layout, builds a
 * QueryViewHolder that holds the view binding, and calls convert for each item. convert loads a
 * fixed decrypted image and copies the departure and arrival times, airport names and a flight
 * label into the bound views.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AliFlightDTO
import com.torrerix.tool.databinding.ToolItemGridFligtQueryBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class GridFlightQueryAdapter :
    BaseQuickAdapter<AliFlightDTO, GridFlightQueryAdapter.QueryViewHolder>(R.layout.tool_item_grid_fligt_query) {
    override fun convert(holder: QueryViewHolder, item: AliFlightDTO) {
        holder.binding.apply {
            // The image is loaded with the application context rather than the item view's
            // context.
            ImageLoader2.with(context.applicationContext)
                .load(CipherUtil2.decrypt(""))
                .into(lineIv)

            startTime.text = item.startTime
            startStation.text = item.startAirportCH
            endTime.text = item.endTime
            endStation.text = item.endAirportCH
            // There is no separator between the English airline text and flightId, so "AB" and
            // "123" join as "AB123", placed after the Chinese name and one space.
            id.text = item.flightAirwaysCH + " " + item.flightAirwaysEN + item.flightId
        }
    }

    class QueryViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The binding is made once per holder, so each convert call reuses the same views.
         */
        val binding = ToolItemGridFligtQueryBinding.bind(view)
    }
}
