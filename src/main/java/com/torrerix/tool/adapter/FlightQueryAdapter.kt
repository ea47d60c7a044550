/*
 * Binds flight rows: departure and arrival times, airport names, airline and flight number, plus a
 * computed travel duration whose text colour comes from the adapter's color field. setColor
 * changes that colour and rebinds all rows, while setColorQuietly only stores it, so rows pick it
 * up on their next bind.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AliFlightDTO
import com.torrerix.tool.databinding.ToolItemFlightQueryBinding
import java.util.concurrent.TimeUnit
import unnamed.CipherUtil2.decrypt
import unnamed.ImageLoader
import unnamed.TimeUtils2.parseDateToMillis

class FlightQueryAdapter :
    BaseQuickAdapter<AliFlightDTO, FlightQueryAdapter.QueryViewHolder>(R.layout.tool_item_flight_query) {

    private var color: String = decrypt("")

    fun getColor(): String = color

    override fun convert(holder: QueryViewHolder, item: AliFlightDTO) {
        val binding = holder.binding
        ImageLoader.with(context.applicationContext).load(decrypt(""))
            .into(binding.horizontalArrow)
        binding.stayTime.setTextColor(Color.parseColor(getColor()))
        binding.startTime.text = item.startTime
        binding.startLocation.text = item.startAirportCH
        binding.endTime.text = item.endTime
        binding.endLocation.text = item.endAirportCH
        // The date and time strings are concatenated before parsing, so together they must match
        // the format parseDateToMillis expects.
        val startTimeMillis = parseDateToMillis(item.startDate + item.startTime)
        val endTimeMillis = parseDateToMillis(item.endDate + item.endTime)
        val diffTimeMillis = endTimeMillis - startTimeMillis
        var hours = TimeUnit.MILLISECONDS.toHours(diffTimeMillis)
        // Minutes are the remainder below a whole hour. For a negative difference Kotlin's
        // remainder is also negative, which the check below relies on.
        var minutes = (diffTimeMillis % TimeUnit.HOURS.toMillis(1)) / TimeUnit.MINUTES.toMillis(1)
        // A negative duration means the arrival is on the following day
        if (hours < 0 || minutes < 0) {
            // For example, a start of 23:30 and an end of 01:10 on the same date gives -22 h -20
            // min, and adding one day gives 1 h 40 min.
            val diffTimeMillis = endTimeMillis + TimeUnit.DAYS.toMillis(1) - startTimeMillis
            hours = TimeUnit.MILLISECONDS.toHours(diffTimeMillis)
            minutes = (diffTimeMillis % TimeUnit.HOURS.toMillis(1)) / TimeUnit.MINUTES.toMillis(1)
        }

        binding.stayTime.text = "" + hours + "" + minutes + ""
        binding.flightId.text = item.flightAirwaysCH + " " + item.flightAirwaysEN + item.flightId
    }

    class QueryViewHolder(item: View) : BaseViewHolder(item) {
        val binding: ToolItemFlightQueryBinding = ToolItemFlightQueryBinding.bind(item)
    }

    fun setColor(color: String) {
        this.color = color
        notifyDataSetChanged()
    }

    fun setColorQuietly(color: String) {
        this.color = color
    }
}
