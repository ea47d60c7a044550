/*
 * Binds daily forecast rows, each with max and min temperatures, a short date, a weekday label, an
 * SVG icon and a left-to-right gradient bar. colorList must hold at least two colours that
 * Color.parseColor accepts. The first colour is blended toward red by an amount stepped from the
 * day's temperature spread, and the second is the bar's end colour. Position 0 shows a fixed
 * decrypted label instead of the weekday name.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.Daily
import com.torrerix.tool.databinding.ToolItemWeatherForecastBinding
import java.util.Calendar
import kotlin.math.abs
import unnamed.CipherUtil
import unnamed.TimeUtils

class WeatherForecastAdapter(private val colorList: List<String>) :
    BaseQuickAdapter<Daily, WeatherForecastAdapter.ForecastViewHolder>(
        R.layout.tool_item_weather_forecast
    ) {
    class ForecastViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemWeatherForecastBinding = ToolItemWeatherForecastBinding.bind(view)
    }

    /**
     * The absolute spread sets the blend amount: 1–4 gives 0.1, 5–9 gives 0.4 and 10–19 gives 0.6.
     * A spread of 0 or of 20 and above falls to 1.0, which is full red.
     */
    private fun alphaForTempDiff(temperatureDiff: Int): Float {
        val range = abs(temperatureDiff)
        return when {
            range in 1 until 5 -> 0.1f
            range in 5 until 10 -> 0.4f
            range in 10 until 20 -> 0.6f
            else -> 1.0f
        }
    }

    /**
     * The first three sections are read as year, month and day. Only those date fields are set, so
     * the time of day stays at the current time.
     */
    private fun parseDateMillis(input: String): Long {
        val sections = input.split(*charArrayOf())
        val calendar = Calendar.getInstance()
        calendar[Calendar.YEAR] = sections[0].toInt()
        // Calendar months are zero-based, so a month section of "3" is stored as 2.
        calendar[Calendar.MONTH] = sections[1].toInt() - 1
        calendar[Calendar.DAY_OF_MONTH] = sections[2].toInt()
        return calendar.timeInMillis
    }

    override fun convert(holder: ForecastViewHolder, item: Daily) {
        val dateMillis = parseDateMillis(item.fxDate)
        val endColor = Color.RED
        // tempMax and tempMin are strings. toInt throws NumberFormatException if either is not a
        // whole number. For example, 28 and 21 give a spread of 7 and an alpha of 0.4.
        val alpha = alphaForTempDiff(item.tempMax.toInt() - item.tempMin.toInt())
        val alphaStartColor = Color.parseColor(colorList[0])
        // At an alpha of 0.4, the start colour keeps 60 percent of its own colour and takes 40
        // percent red.
        val newStartColor = ColorUtils.blendARGB(alphaStartColor, endColor, alpha)
        val drawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                newStartColor, Color.parseColor(colorList[1])
            )
        )
        holder.binding.apply {
            top.text = item.tempMax + CipherUtil.decrypt("")
            min.text = item.tempMin + CipherUtil.decrypt("")
            date.text = TimeUtils.formatTimestampShort(dateMillis)
            week.text = if (holder.layoutPosition == 0) {
                CipherUtil.decrypt("")
            } else {
                TimeUtils.getWeekdayName(dateMillis)
            }
            progress.background = drawable
            icon.setSVG(item.svg)
        }

    }
}
