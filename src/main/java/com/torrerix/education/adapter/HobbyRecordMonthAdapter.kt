/*
 * Renders each HobbyRecordActivity3.monthData item as a day-number cell colored by item.state.
 * When state is true, the background uses viewData's theme color with a fixed text color. When it
 * is false, both colors are fixed. The adapter registers no child clicks and keeps no state beyond
 * viewData.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.R
import com.torrerix.education.activity.HobbyRecordActivity3
import com.torrerix.education.databinding.EducationItemHobbyMonthBinding
import unnamed.CipherUtil2

class HobbyRecordMonthAdapter(val viewData : BaseJsonViewData)
    : BaseQuickAdapter<HobbyRecordActivity3.monthData, HobbyRecordMonthAdapter.ViewHolder>(R.layout.education_item_hobby_month) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemHobbyMonthBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: HobbyRecordActivity3.monthData) {
        val binding = holder.binding
        binding.text.setText(item.date.toString())
        // Both branches set the background and the text color, so a recycled cell never keeps the
        // other state's colors.
        if (item.state){
            // themeColor must be a string Color.parseColor accepts, or binding a true-state cell
            // throws IllegalArgumentException.
            binding.text.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("g5WVlbdLkkWvFT2BsaTojrr2eZn8MpSFj4CRAoXXsfQ=")))
        }else{
            binding.text.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("g5WVlbpHmji4op64rnJzgY/Q5qCHNtPFZleA7wiFiN8H4iDv")))
            binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("g5WVlbdLkkWvvgYip8QndqdAfz+W6J55ssyJ")))

        }
    }

}
