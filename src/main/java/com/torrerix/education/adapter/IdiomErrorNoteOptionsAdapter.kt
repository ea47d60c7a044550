/*
 * Lists answer options, each prefixed with a letter taken from its position, and highlights at
 * most one selected option in the theme color. Callers move the highlight through
 * setSelectedPosition and clearSelection, and each of these redraws only one row.
 */
package com.torrerix.education.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationItemZhuangYuanAnswerOptionBinding
import unnamed.CipherUtil2

class IdiomErrorNoteOptionsAdapter(val viewData: KnowledgeParkourViewData) : BaseQuickAdapter<String, IdiomErrorNoteOptionsAdapter.ViewHolder>(R.layout.education_item_zhuang_yuan_answer_option, null) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemZhuangYuanAnswerOptionBinding.bind(view)
    }

    /**
     * -1 equals RecyclerView.NO_POSITION and means no option is selected.
     */
    private var selectedPosition = -1

    fun clearSelection() {
        // The old position is captured before being reset, so the formerly selected row is redrawn
        // without its highlight.
        val position = selectedPosition
        selectedPosition = RecyclerView.NO_POSITION
        notifyItemChanged(position)
    }

    /**
     * Only the given row is redrawn, and the previously selected row loses its highlight only
     * through clearSelection, so call that first when moving the selection.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyItemChanged(position)
    }

    override fun convert(holder: ViewHolder, item: String) {
        // Char plus Int yields a Char, so layoutPosition 2 gives 'C'; positions past 25 run beyond
        // 'Z'.
        holder.binding.option.text = ('A' + holder.layoutPosition) + CipherUtil2.decrypt("") + item
        // Unselected rows use TRANSPARENT for both the fill and the border stroke, so only the
        // selected row shows either.
        val color = if (holder.layoutPosition == selectedPosition) android.graphics.Color.parseColor(viewData.themeColor) else android.graphics.Color.TRANSPARENT
        holder.binding.container.setBackgroundColor(color)
        holder.binding.border.setStrokeColor(color)
    }
}
