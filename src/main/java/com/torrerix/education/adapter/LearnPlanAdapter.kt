/*
 * Colors a row of calendar dates by how much study time each date's plan records, and highlights
 * one selected row. Callers set the dates as adapter data first and then pass plans to
 * setLearnPlanList, which indexes them by date into learnPlanMap. convert then reads that map and
 * selectedPosition to pick the colors for each row.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.data.LearnPlanData
import com.torrerix.education.databinding.EducationItemLearnPlanBinding
import unnamed.CipherUtil2

class LearnPlanAdapter :
    BaseQuickAdapter<CalenderData.Date, LearnPlanAdapter.LearnPlanViewHolder>(R.layout.education_item_learn_plan) {
    private var learnPlanList : List<LearnPlanData> = ArrayList()
    /**
     * Keyed by the date value shared by CalenderData.Date and LearnPlanData, and filled only for
     * dates present in the adapter's data.
     */
    var learnPlanMap : MutableMap<Long, LearnPlanData> = mutableMapOf()
    var selectedPosition = -1  //顶部选中 

    fun updateSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Matching runs over the current data, so plans passed in before the dates are loaded are not
     * added to the map.
     */
    fun setLearnPlanList(learnPlanList : List<LearnPlanData>){
        this.learnPlanList = learnPlanList
        data.forEach {calenderData ->
            learnPlanList.forEach {
                if(calenderData.date == it.date){
                    learnPlanMap[it.date] = it
                }
            }
        }
        notifyDataSetChanged()
    }
    class LearnPlanViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemLearnPlanBinding.bind(view)
    }

    override fun convert(holder: LearnPlanViewHolder, item: CalenderData.Date) {
        //学习计划
        val color : Int = if(learnPlanMap.containsKey(item.date)){
            // Branches are tried in order. A value of 0 takes the first branch, 1 to 60 the
            // second, 61 to 120 the third (so 120 lands there), 121 to 180 the fourth, and above
            // 180 the fifth. A negative or null learnTime falls to else.
            when(learnPlanMap[item.date]?.learnTime?.toInt()){
                0 ->{
                    Color.parseColor(CipherUtil2.decrypt(""))
                }
                in 0..60 ->{
                    Color.parseColor(CipherUtil2.decrypt(""))
                }
                in 60..120 ->{
                    Color.parseColor(CipherUtil2.decrypt(""))
                }
                in 120..180 ->{
                    Color.parseColor(CipherUtil2.decrypt(""))
                }
                in 180..Int.MAX_VALUE ->{
                    Color.parseColor(CipherUtil2.decrypt(""))
                }
                else ->{
                    Color.parseColor(CipherUtil2.decrypt(""))
                }
            }
        }else Color.parseColor(CipherUtil2.decrypt(""))

        if(color == Color.parseColor(CipherUtil2.decrypt(""))){
            holder.binding.selectBg.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }else{
            holder.binding.selectBg.setBackgroundColor(color)
        }
        // The selected row swaps roles: its text gets a fixed background and the plan color moves
        // to selectBg. Other rows show the color on the text instead.
        if(selectedPosition == holder.layoutPosition){
            holder.binding.itemText.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            holder.binding.selectBg.setBackgroundColor(color)
        }else{
            holder.binding.itemText.setBackgroundColor(color)
        }
    }
}
