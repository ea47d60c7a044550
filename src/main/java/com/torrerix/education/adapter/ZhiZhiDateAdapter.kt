/*
 * Binds calendar dates into items that show the day number and a decoded weekday label, and
 * outlines the selected item in the theme color from viewData. The selection is a single index set
 * through setSelectedPosition, which rebinds every item so that both the old and the new selection
 * repaint. Its starting value of -1 leaves every item unselected.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemZhizhiDateBinding
import java.util.Calendar
import unnamed.CipherUtil2

class ZhiZhiDateAdapter(
    val viewData: BaseJsonViewData
) : BaseQuickAdapter<CalenderData.Date, ZhiZhiDateAdapter.ViewHolder>(R.layout.education_item_zhizhi_date) {

    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemZhizhiDateBinding = EducationItemZhizhiDateBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        // This is parsed on every bind, and Color.parseColor throws IllegalArgumentException if
        // themeColor is not a valid color string.
        val themeColor = Color.parseColor(viewData.themeColor)
        holder.binding.run {
            dayText.text = item.day.toString()
            weekText.text = Calendar.getInstance().run {
                // item.date is read as epoch milliseconds, and the weekday is worked out in the
                // device's default time zone.
                timeInMillis = item.date
                return@run when (get(Calendar.DAY_OF_WEEK)) {
                    Calendar.SUNDAY -> CipherUtil2.decode("")
                    Calendar.MONDAY -> CipherUtil2.decode("")
                    Calendar.TUESDAY -> CipherUtil2.decode("")
                    Calendar.WEDNESDAY -> CipherUtil2.decode("")
                    Calendar.THURSDAY -> CipherUtil2.decode("")
                    Calendar.FRIDAY -> CipherUtil2.decode("")
                    Calendar.SATURDAY -> CipherUtil2.decode("")
                    else -> ""
                }
            }
            // The selection is matched against layoutPosition, which is the holder's position in
            // the adapter.
            if (holder.layoutPosition == selectedPosition) {
                container.strokeColor = themeColor
                weekText.setTextColor(themeColor)
                dayText.setTextColor(themeColor)
            }
            else {
                // Unselected items use fixed decoded colors for the outline and for both texts.
                container.strokeColor = Color.parseColor(CipherUtil2.decode(""))
                weekText.setTextColor(Color.parseColor(CipherUtil2.decode("")))
                dayText.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            }
        }
    }
}
