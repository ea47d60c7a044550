/*
 * Shows a list of type strings and highlights the row whose position equals selectedPosition. The
 * highlighted row uses selectedColor for its text and the same colour at 0.2 alpha for its
 * background. Every other row gets two fixed decrypted colours. The AndRefresh setters rebind the
 * whole list, while the plain setters only store the value for the next bind.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemAddPhotoBinding
import unnamed.CipherUtil
import unnamed.ColorUtils2

class TravelPhotoTypeAdapter :
    BaseQuickAdapter<String, TravelPhotoTypeAdapter.TypeViewHolder>(R.layout.tool_item_add_photo) {
    /**
     * convert passes this to Color.parseColor, so it must be a format that method accepts, or
     * binding throws IllegalArgumentException.
     */
    var selectedColor = CipherUtil.decrypt("")

    fun setSelectedColorAndRefresh(selectedColor: String) {
        this.selectedColor = selectedColor
        notifyDataSetChanged()
    }

    /**
     * The value -1 matches no row, so nothing is highlighted until a position is set.
     */
    private var selectedPosition = -1
    fun setSelectedPositionAndRefresh(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    override fun convert(holder: TypeViewHolder, item: String) {
        holder.binding.apply {
            tv.text = item
            // The selected index is compared with bindingAdapterPosition, which gives this row's
            // position in the adapter.
            if (selectedPosition == holder.bindingAdapterPosition) {
                tv.setTextColor(Color.parseColor(selectedColor))
                tv.setBackgroundColor(ColorUtils2.colorWithAlpha(selectedColor, 0.2f))
            } else {
                tv.setTextColor(Color.parseColor(CipherUtil.decrypt("")))
                tv.setBackgroundColor(Color.parseColor(CipherUtil.decrypt("")))
            }
        }
    }

    class TypeViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemAddPhotoBinding = ToolItemAddPhotoBinding.bind(view)
    }


}
