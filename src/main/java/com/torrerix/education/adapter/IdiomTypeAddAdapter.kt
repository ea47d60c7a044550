/*
 * Renders idiom-note category titles as chips in a multi-type list, and binds only item type 0,
 * which is cast to IdiomNoteTypeTitle. A selected chip takes the theme colour from the
 * IdiomNoteViewData it is given, with white text; an unselected chip has a white background. The
 * maskVisible flag is set through setMaskVisible and read on each bind. When it is on, every row
 * except the first shows a delete mask and a marker whose picture follows isSelectDelete.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.R
import com.torrerix.component.adapter.BaseMultiItemAdapter
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.component.data.IdiomNoteTypeTitle
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomNoteViewData
import unnamed.CipherUtil2

/**
 * viewData.themeColor goes to Color.parseColor, which throws IllegalArgumentException for text it
 * cannot parse, such as a colour without the leading '#'.
 */
class IdiomTypeAddAdapter(private val viewData: IdiomNoteViewData) :
    BaseMultiItemAdapter<BaseMultiItemData>() {

    private var maskVisible: Boolean = false

    override fun convert(holder: BaseViewHolder, item: BaseMultiItemData, itemType: Int) {
        // Any other itemType leaves the holder unbound.
        when (itemType) {
            0 -> {
                // The cast throws ClassCastException if a type-0 item is not an
                // IdiomNoteTypeTitle; once it succeeds, the smart cast lets the lines below read
                // item.isSelect and item.isSelectDelete.
                holder.setText(R.id.idiomTypeTv, (item as IdiomNoteTypeTitle).title)

                if (item.isSelect) {
                    holder.setBackgroundColor(
                        R.id.typeRoot, Color.parseColor(
                            viewData.themeColor
                        )
                    )
                    holder.setTextColor(R.id.idiomTypeTv, Color.WHITE)
                } else {
                    holder.setBackgroundColor(
                        R.id.typeRoot, Color.WHITE
                    )
                    holder.setTextColor(
                        R.id.idiomTypeTv, Color.parseColor(
                            CipherUtil2.decrypt("")
                        )
                    )
                }

                if (maskVisible) {
                    // The first type gets no selection mask
                    if (holder.layoutPosition == 0) {
                        return
                    }
                    holder.setVisible(R.id.ivMask, true)
                    holder.setVisible(R.id.ivSelect, true)
                } else {
                    holder.setVisible(R.id.ivMask, false)
                    holder.setVisible(R.id.ivSelect, false)
                }
                // Rows marked for deletion get the bundled mipmap; other rows get a background
                // loaded through GlideUtils.
                if (item.isSelectDelete) {
                    holder.setBackgroundResource(
                        R.id.ivSelect,
                        R.mipmap.ic_driver_class_exam_selected_true
                    )
                } else {
                    GlideUtils.loadBackground(
                        CipherUtil2.decrypt(""),
                        holder.getView<View>(R.id.ivSelect)
                    )
                }
            }
        }
    }

    fun setMaskVisible(isVis: Boolean) {
        this.maskVisible = isVis
    }

}
