/*
 * Lists hobbies, each with a checkbox that reflects whether the hobby's map marks today as
 * checked, and loads a cancel icon into every row. Taps on the name, checkbox and cancel views go
 * to the child-click listener, and convert reads the map without changing it.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.R
import com.torrerix.education.data.HobbyCheckData
import com.torrerix.education.databinding.EducationItemHobbyRecord1Binding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HobbyRecordAdapter1 : BaseQuickAdapter<HobbyCheckData, HobbyRecordAdapter1.ViewHolder>(
    R.layout.education_item_hobby_record1) {

    /**
     * Fixed when the adapter is created, so every row is compared with the start of that same day.
     */
    private val today = CalendarUtil.startOfDay(System.currentTimeMillis())

    init {
        addChildClickViewIds(R.id.container, R.id.box, R.id.cancel)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemHobbyRecord1Binding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: HobbyCheckData) {
        val binding = holder.binding
        ImageLoader2.with(context).load(CipherUtil2.decrypt("g5WVlbdLkkWvFT2BhqKqI4y/kCdozo6iFdf59GQGEvFgpIfoGpaYkyqHnMw1xHDC5b4=")).into(binding.cancel)
        binding.container.setText(item.name)
        // The box is checked only when today's key holds 1. A missing key or any other value
        // unchecks it, which also clears a recycled row's earlier state.
        if (item.map.containsKey(today)){
            if (item.map[today] == 1){
                binding.box.isChecked = true
            }else{
                binding.box.isChecked = false
            }
        }else{
            binding.box.isChecked = false
        }
    }
}
