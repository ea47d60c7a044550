/*
 * Draws text tabs with one selected position, shown by a different text colour and a visible
 * underline. setSelectedPosition and setSelectedColor store a value and rebind every row; convert
 * then compares each row's position with the stored index.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemConsultTabBinding
import unnamed.CipherUtil

class ConsultTabAdapter :
    BaseQuickAdapter<String, ConsultTabAdapter.ConsultViewHolder>(R.layout.education_item_consult_tab) {

    /**
     * Starts at 0, so the first tab is selected before any call.
     */
    private var selectedPosition: Int = 0
    private var selectedColor = Color.parseColor(CipherUtil.decrypt(""))

    fun setSelectedColor(selectedColor: Int) {
        this.selectedColor = selectedColor
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: ConsultViewHolder, item: String) {
        val binding = holder.binding
        // The underline colour is applied to every row, but only the selected row makes it
        // visible.
        binding.selectView.setBackgroundColor(selectedColor)
        // 根据 selectedPosition 更新 UI
        if (holder.layoutPosition == selectedPosition) {
            binding.textView.setTextColor(Color.parseColor(CipherUtil.decrypt("")))
            binding.selectView.visibility = View.VISIBLE
        } else {
            binding.textView.setTextColor(Color.parseColor(CipherUtil.decrypt("")))
            // INVISIBLE keeps the underline's space, so the row layout does not shift between
            // states.
            binding.selectView.visibility = View.INVISIBLE
        }
        binding.textView.text = item
    }


    class ConsultViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemConsultTabBinding.bind(view)
    }

}
