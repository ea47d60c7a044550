/*
 * Fills a banner with GoldTopTimerData pages. Each page shows a name, a formatted end date and the
 * number of whole days from today until that date. onCreateHolder inflates the page layout.
 * onBindView works out the countdown and writes all three texts, tinting the day count with
 * viewData.themeColor. refreshData replaces the pages through the banner adapter's setDatas.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.R
import com.torrerix.education.data.GoldTopTimerData
import com.torrerix.education.data.GoldTopTimerViewData
import com.torrerix.education.databinding.EducationItemGoldTopViewPagerBinding
import com.youth.banner.adapter.BannerAdapter
import java.util.Calendar
import unnamed.StringDecoder

class GoldTopTimerBannerAdapter(val viewData:GoldTopTimerViewData,ivList: List<GoldTopTimerData>):BannerAdapter<GoldTopTimerData,GoldTopTimerBannerAdapter.viewHolder>(ivList) {

    override fun onBindView(holder: viewHolder?, data: GoldTopTimerData?, position: Int, size: Int) {
        // Both calendars are set to midnight, so the difference counts whole calendar days
        // whatever the current time of day.
        val calendar0 = Calendar.getInstance()
        calendar0[Calendar.HOUR_OF_DAY] = 0
        calendar0[Calendar.MINUTE] = 0
        calendar0[Calendar.SECOND] = 0
        calendar0[Calendar.MILLISECOND] = 0

        val calendar1 = Calendar.getInstance()
        // monthOfYear is passed to Calendar as is, and Calendar counts months from 0; the display
        // below adds 1. When data or endTime is null, calendar1 stays at today and the count is 0.
        data?.endTime?.let { calendar1.set(it.year,it.monthOfYear,it.dayOfMonth) }
        calendar1[Calendar.HOUR_OF_DAY] = 0
        calendar1[Calendar.MINUTE] = 0
        calendar1[Calendar.SECOND] = 0
        calendar1[Calendar.MILLISECOND] = 0

        // For example, an end date three days ahead gives 259,200,000 ms, which divided by
        // 86,400,000 yields 3. A past date yields a negative count.
        val diff = calendar1.getTimeInMillis() - calendar0.getTimeInMillis()
        // 转换为实际时间
        val days = diff / (1000 * 60 * 60 * 24).toLong()

        holder?.let {
            holder.binding.days.setTextColor(Color.parseColor(viewData.themeColor))
            holder.binding.name.text=data?.name
            // The date is written as year, then month plus one, then day, each followed by its own
            // separator character.
            holder.binding.endTime.text=StringDecoder.decrypt("")+data?.endTime?.year+'\u5E74'+ (data?.endTime?.monthOfYear?.plus(1)) +'\u6708'+data?.endTime?.dayOfMonth+'\u65E5'
            holder.binding.days.text=days.toString()
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): viewHolder {
        val view=LayoutInflater.from(parent?.context)
            .inflate(R.layout.education_item_gold_top_view_pager,parent,false)
        return viewHolder(view)
    }

     fun refreshData(list: List<GoldTopTimerData>){
        setDatas(list)
    }

    class viewHolder(itemView:View): RecyclerView.ViewHolder(itemView) {
        val binding=EducationItemGoldTopViewPagerBinding.bind(itemView)
    }
}
