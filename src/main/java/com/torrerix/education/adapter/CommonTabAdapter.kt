/*
 * Draws a row of text tabs where one position is highlighted by text colour, size, optional bold
 * and a coloured underline, with styles taken from a CommonTabData. setSelectedPosition and
 * setSelectedColor each store a value and rebind every row, and convert compares each row's
 * position with the stored one.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.CommonTabData
import com.torrerix.education.databinding.EducationItemConsultTabBinding
import unnamed.CipherUtil

class CommonTabAdapter(private val tabData: CommonTabData = CommonTabData()) :
    BaseQuickAdapter<String, CommonTabAdapter.TabViewHolder>(R.layout.education_item_consult_tab2) {

    /**
     * Starts at 0, so the first tab is highlighted before any call.
     */
    private var selectedPosition: Int = 0
    /**
     * Parsed once when the adapter is built; setSelectedColor takes an already parsed color int
     * and replaces it.
     */
    private var selectedColor = Color.parseColor(CipherUtil.decrypt(""))


    fun setSelectedColor(selectedColor: Int) {
        this.selectedColor = selectedColor
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: TabViewHolder, item: String) {
        val binding = holder.binding
        binding.textView.text = item
        if (selectedPosition == holder.layoutPosition) {
            binding.textView.setTextColor(Color.parseColor(tabData.selectColor))
            binding.textView.textSize = tabData.selectTextSize
            if (tabData.isBold) {
                binding.textView.paint.isFakeBoldText = true
            }
            // 设置下划线
            binding.selectView.setBackgroundColor(selectedColor)
            binding.selectView.visibility = View.VISIBLE
        } else {
            // Every style is reset here because rows are recycled and may still carry the selected
            // look.
            binding.textView.textSize = tabData.unSelectTextSize
            binding.textView.paint.isFakeBoldText = false
            binding.textView.setTextColor(Color.parseColor(tabData.unSelectColor))
            binding.selectView.visibility = View.GONE
        }

    }

    class TabViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemConsultTabBinding.bind(view)
    }

}
