/*
 * Colors each day cell of a month calendar from a hobby's check-in data. setHobby must be called
 * before any non-grey cell is bound, because convert calls isInCheckRange, which reads the
 * lateinit hobby. setCheckMap is optional and starts empty. Each cell gets one of four styles:
 * grey filler days, checked days in the theme color, scheduled days, and all other days.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.data.HobbyCheckData
import com.torrerix.education.databinding.EducationItemHobbyMonthBinding
import unnamed.CipherUtil2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

class HobbyDetailedAdapter(val viewData: BaseJsonViewData) : BaseQuickAdapter<CalenderData.Date, HobbyDetailedAdapter.ViewHolder>(R.layout.education_item_hobby_month) {

    private lateinit var hobby: HobbyCheckData
    private val dateFormat = SimpleDateFormat(CipherUtil2.decrypt("kp2cm8tdVssuj7Hh8d+ihcnroZqDgIiDjMRAgbHYdrOi1yjcvb8r"), Locale.getDefault())
    /**
     * Keys must match CalenderData.Date.date exactly, in milliseconds. A value of 1 marks that day
     * as checked.
     */
    private var checkMap : Map<Long,Int> = LinkedHashMap()

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemHobbyMonthBinding.bind(view)
    }

    fun setHobby(hobby : HobbyCheckData){
        this.hobby = hobby
    }

    fun setCheckMap(checkMap: Map<Long,Int>){
        this.checkMap = checkMap
    }

    /**
     * Returns false before the hobby's start time. Otherwise it matches slicing against the
     * weekday when isWeek is true, or against the day of the month when it is false. For example,
     * a Wednesday gives DAY_OF_WEEK 4, so slicing must contain 3.
     */
    private fun isInCheckRange(cuurentDate : Long): Boolean{
        val startTime = parseTime(hobby.startTime)
        if (cuurentDate < startTime){
            return false
        }else{
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = cuurentDate
            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
            return if (hobby.isWeek) {
                // weekdays in slicing start at 0 for Sunday
                val today = dayOfWeek-1
                hobby.slicing.contains(today)
            }else{
                val today = calendar.get(Calendar.DAY_OF_MONTH)
                hobby.slicing.contains(today)
            }
        }
    }

    private fun parseTime(time: String) : Long{
        return try {
            // A null result or a ParseException gives 0, which puts every day from the epoch
            // onward inside the range.
            dateFormat.parse(time)?.time ?: 0
        }catch (e: ParseException){
            e.printStackTrace()
            0
        }
    }

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        val binding = holder.binding
        binding.text.setText(item.day.toString())
        if (item.isGrey){
            binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("g5WVlbdLkkWvFejVquCmJD3ojjCW1IWq0ygGLPdojF2IhoWYoIuokWJ6")))
            binding.text.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("g5WVlbdLkkWvuLhDMq1rJKfkxHko8rU/")))
        }else{
            val needCheck = isInCheckRange(item.date)
            // A missing key or any value other than 1 does not count as checked.
            val canCheck = checkMap.containsKey(item.date) && checkMap[item.date] == 1
            // Checked days take priority, so a checked day outside the schedule still gets the
            // theme color.
            if (canCheck){
                binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("g5WVlbdLkkWvFT2BsaTojrr2eZn8MpSFj4CRAoXXsfQ=")))
                binding.text.setBackgroundColor(Color.parseColor(viewData.themeColor))
            }else if (needCheck){
                binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("g5WVlbdLkkWvFT2BsaTojrr2eZn8MpSFj4CRAoXXsfQ=")))
                binding.text.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("g5WVlbpHmji4op64rnJzgY/Q5qCHNtPFZleA7wiFiN8H4iDvseem7CSX")))
            }else{
                binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("g5WVlbdLkkWvNuUv/wfVNaf4iX0rUJeay4oHaplZ")))
                binding.text.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("g5WVlbpHmji4op64rnJzgY/Q5qCHNtPFZleA7wiFiN8H4iDvLgv5UDMo")))
            }
        }
    }

}
