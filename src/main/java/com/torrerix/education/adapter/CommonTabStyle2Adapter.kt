/*
 * Draws text tabs whose selected one gets its own background and text colour, all read as color
 * strings from a CommonTabStyle2Data. The selected index lives in this adapter:
 * setSelectedPosition changes it and rebinds every row, setPositionQuietly changes it without a
 * rebind, and convert compares it with each row's position.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.CommonTabStyle2Data
import com.torrerix.education.databinding.EducationItemTitleCollectTabBinding

class CommonTabStyle2Adapter(private val tabData: CommonTabStyle2Data = CommonTabStyle2Data()) :
    BaseQuickAdapter<String, CommonTabStyle2Adapter.Style2Adapter>(R.layout.education_item_title_collect_tab) {

    private var selectedPosition: Int = 0

    fun getCurrentPosition(): Int = selectedPosition

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Rows keep their old colours until a later rebind, such as another notify call.
     */
    fun setPositionQuietly(i: Int) {
        selectedPosition = i
    }

    fun setSelectBackgroundColor(color: String) {
        // Writes into the tabData object given to the constructor, so a caller holding it sees the
        // change.
        tabData.selectBackgroundColor = color
        notifyDataSetChanged()
    }

    override fun convert(holder: Style2Adapter, item: String) {
        val binding = holder.binding
        val data = tabData
        binding.tab.text = item
        binding.apply {
            if (getCurrentPosition() == holder.layoutPosition) {
                binding.tab.setBackgroundColor(Color.parseColor(data.selectBackgroundColor))
                binding.tab.setTextColor(Color.parseColor(data.selectTextColor))
            } else {
                binding.tab.setBackgroundColor(Color.parseColor(data.unSelectBackgroundColor))
                binding.tab.setTextColor(Color.parseColor(data.unSelectTextColor))
            }
        }
    }

    class Style2Adapter(view: View) :
        BaseViewHolder(view) {
        val binding = EducationItemTitleCollectTabBinding.bind(view)
    }
}
