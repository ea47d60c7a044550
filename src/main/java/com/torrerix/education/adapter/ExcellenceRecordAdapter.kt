/*
 * Binds plan records into list rows that take one of three looks. A record with a nonzero
 * excellenceTime gets a clickTv colour chosen by its type, shows that time as a date, and is
 * dimmed to half alpha. Otherwise the start of day of planStartTime is compared with today's. An
 * earlier day disables clickTv and shows a day count. Today or later enables clickTv and shows
 * either a time (for today) or a date (for later days). Both of these branches call
 * resetItemAlpha, because recycled views can still carry the dimmed alpha.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.R
import com.torrerix.education.data.ExcellencePlanData
import com.torrerix.education.databinding.EducationItemExcellencePlanBinding

import java.text.SimpleDateFormat
import java.util.Date

import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TimeUtils2

class ExcellenceRecordAdapter:BaseQuickAdapter<ExcellencePlanData,ExcellenceRecordAdapter.RecordViewHolder>(
    R.layout.education_item_excellence_plan) {
    class RecordViewHolder(view: View):BaseViewHolder(view) {
        val binding: EducationItemExcellencePlanBinding

        init {
            binding= EducationItemExcellencePlanBinding.bind(view)
        }
    }
    /**
     * Restores full opacity on the same five views that the excellenceTime branch sets to 0.5.
     */
    private fun resetItemAlpha(binding: EducationItemExcellencePlanBinding) {
        binding.apply {
            title.alpha = 1.0f
            clickTv.alpha = 1.0f
            clickIv.alpha = 1.0f
            border.alpha = 1.0f
            dateState.alpha = 1.0f
        }
    }
   /**
    * Builds a new SimpleDateFormat on each call, so the pattern is applied with the default locale
    * and time zone.
    */
   private fun formatDate(timestamp: Long): String {
        val date = Date(timestamp)
        val sdf = SimpleDateFormat(StringDecoder.decode(""))
        return sdf.format(date)
    }

    override fun convert(holder: RecordViewHolder, item: ExcellencePlanData) {
        // Every row gets the same image in clickIv, before any state-dependent setup.
        ImageLoader2.with(context!!.applicationContext).load(StringDecoder.decode("")).into(holder.binding.clickIv)
        holder.binding.apply {
            title.text=item.name
            // Only a value of exactly 0 selects the not-done branches; any other value is
            // formatted into dateState.
            if (item.excellenceTime!=0L){
                borderTv.visibility=View.INVISIBLE
                group.visibility=View.VISIBLE
                border.visibility=View.VISIBLE
                // Only types 0 through 3 set a colour; any other type leaves clickTv with the
                // background it already had.
                when(item.type){
                    0->{
                        clickTv.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    }
                    1->{
                        clickTv.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    }
                    2->{
                        clickTv.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    }
                    3->{
                        clickTv.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                    }
                }
                dateState.setTextColor(Color.parseColor(StringDecoder.decode("")))
                dateState.setText(StringDecoder.decode("")+formatDate(item.excellenceTime))

                title.alpha = 0.5f
                clickTv.alpha = 0.5f
                clickIv.alpha = 0.5f
                border.alpha = 0.5f
                dateState.alpha = 0.5f
            }else{
                // Both timestamps are cut to the start of day, so the comparison is by calendar
                // day and not by time of day.
                val currentTime = CalendarUtil.getStartOfDay(System.currentTimeMillis())
                val calendarDayStart = CalendarUtil.getStartOfDay(item.planStartTime)
                if (calendarDayStart <currentTime){
                    border.visibility=View.INVISIBLE
                    borderTv.visibility=View.VISIBLE
                    group.visibility=View.INVISIBLE
                    clickTv.isEnabled=false
                    resetItemAlpha(this)
                    dateState.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    val day = TimeUtils2.daysBetweenTimestamps(item.planStartTime,
                        System.currentTimeMillis()
                    )
                    // The count is never shown as 0: if daysBetweenTimestamps returns 0, the text
                    // shows 1 instead.
                    dateState.setText("${StringDecoder.decode("")}${if (day==0)1 else day}天")

                }else{
                    resetItemAlpha(this)
                    border.visibility=View.INVISIBLE
                    borderTv.visibility=View.VISIBLE
                    group.visibility=View.INVISIBLE
                    clickTv.isEnabled=true
                    dateState.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    // A plan starting today shows TimeUtils2.formatTimestampLong of its start;
                    // later days use formatDate.
                    if (calendarDayStart == currentTime) {
                        dateState.text = StringDecoder.decode("") + TimeUtils2.formatTimestampLong(item.planStartTime)
                    } else {
                        dateState.text = StringDecoder.decode("") + formatDate(item.planStartTime)
                    }
                }
            }
        }
    }
}
