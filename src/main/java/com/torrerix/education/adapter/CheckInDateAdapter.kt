/*
 * Binds calendar day cells for the check-in diary, looking up each day's CheckInDate in a map
 * keyed by the day's millisecond time. Grey days hide their name and image. Other days show the
 * name; when the entry's state is 1 they also show the image with theme and docColor highlighting,
 * and otherwise they use neutral decrypted colors. Replacing the map rebinds every cell.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.data.CheckInDate
import com.torrerix.education.data.CheckInDiaryViewData
import com.torrerix.education.databinding.EducationItemCheckinDateBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class CheckInDateAdapter(private val viewData: CheckInDiaryViewData) :
    BaseQuickAdapter<CalenderData.Date, CheckInDateAdapter.ViewHolder>(R.layout.education_item_checkin_date) {
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemCheckinDateBinding.bind(view)
    }

    public fun getViewData(): CheckInDiaryViewData {
        return viewData
    }

    /**
     * Keys must equal CalenderData.Date.date exactly, because lookups use the raw Long; a time at
     * a different hour of the same day finds nothing.
     */
    private var checkInMap: Map<Long, CheckInDate> = mutableMapOf()

    public fun setCheckInMap(map: Map<Long, CheckInDate>) {
        this.checkInMap = map
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        val theme = Color.parseColor(viewData.themeColor)
        val binding = holder.binding
        ImageLoader2
            .with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.img)
        binding.date.text = item.day.toString()
        if (checkInMap.containsKey(item.date)) {
            // The !! holds because containsKey has just passed and the map's value type is
            // non-null.
            binding.edit.text = checkInMap[item.date]!!.getName()
        } else {
            binding.edit.text = ""
        }
        if (item.isGrey) {
            binding.date.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.date.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            // INVISIBLE rather than GONE keeps the space these views take, so grey cells lay out
            // the same as normal days.
            binding.edit.visibility = View.INVISIBLE
            binding.img.visibility = View.INVISIBLE
        } else {
            binding.edit.visibility = View.VISIBLE
            if (checkInMap.containsKey(item.date)) {
                // Only state 1 counts as checked in; any other state is drawn the same as a day
                // with no entry.
                if (checkInMap[item.date]!!.getState() == 1) {
                    binding.img.visibility = View.VISIBLE
                    binding.date.setTextColor(theme)
                    binding.date.setBackgroundColor(Color.parseColor(getViewData().docColor))
                    binding.edit.setTextColor(theme)
                } else {
                    binding.img.visibility = View.INVISIBLE
                    binding.date.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                    binding.date.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                    binding.edit.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                }
            } else {
                binding.img.visibility = View.INVISIBLE
                binding.date.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                binding.date.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                binding.edit.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
        }
    }
}
