/*
 * Shows each saved idiom as a row of four single-character cells, each with its own background
 * image, plus an optional mask and selection marker over the row. BaseQuickAdapter calls convert
 * for every row it binds. The maskVisible flag is shared by all rows: setMaskVisible changes it,
 * and each convert reads it. Rows already on screen keep their old mask state until they are
 * rebound. The item's isSelect flag picks which marker picture is shown.
 */
package com.torrerix.education.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.IdiomAccData
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class IdiomNoteAdapter : BaseQuickAdapter<IdiomAccData, BaseViewHolder>(R.layout.education_item_idiom_note){

    /**
     * Drives the mask and the select marker together, and only takes effect on the next convert.
     */
    private var maskVisible: Boolean = false

    fun setMaskVisible(isVis: Boolean) {
        this.maskVisible = isVis
    }

    /**
     * Both branches of each check set the view state, so a recycled holder never keeps the mask or
     * marker of the row it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: IdiomAccData) {
        // The four cells share one inner layout, so each cell is found by its container id and its
        // parts by the common idiom_tv and idiom_bg ids.
        val idiom1 = holder.getView<View>(R.id.idiom_1)
        val idiom2 = holder.getView<View>(R.id.idiom_2)
        val idiom3 = holder.getView<View>(R.id.idiom_3)
        val idiom4 = holder.getView<View>(R.id.idiom_4)

        val idiomText1 = idiom1.findViewById<TextView>(R.id.idiom_tv)
        val idiomText2 = idiom2.findViewById<TextView>(R.id.idiom_tv)
        val idiomText3 = idiom3.findViewById<TextView>(R.id.idiom_tv)
        val idiomText4 = idiom4.findViewById<TextView>(R.id.idiom_tv)

        val idiomBg1 = idiom1.findViewById<ImageView>(R.id.idiom_bg)
        val idiomBg2 = idiom2.findViewById<ImageView>(R.id.idiom_bg)
        val idiomBg3 = idiom3.findViewById<ImageView>(R.id.idiom_bg)
        val idiomBg4 = idiom4.findViewById<ImageView>(R.id.idiom_bg)

        // One character of the idiom per cell
        idiomText1.text = item.idiom[0].toString()
        // Requires item.idiom to have at least four characters, or indexing throws; for a
        // five-character string such as "abcde" the cells show a, b, c and d, and the e is not
        // shown.
        idiomText2.text = item.idiom[1].toString()
        idiomText3.text = item.idiom[2].toString()
        idiomText4.text = item.idiom[3].toString()


        ImageLoader2.with(context).load(CipherUtil2.decrypt(""))
            .into(idiomBg1)
        ImageLoader2.with(context).load(CipherUtil2.decrypt(""))
            .into(idiomBg2)
        ImageLoader2.with(context).load(CipherUtil2.decrypt(""))
            .into(idiomBg3)
        ImageLoader2.with(context).load(CipherUtil2.decrypt(""))
            .into(idiomBg4)

        if (maskVisible) {
            holder.setVisible(R.id.ivMask, true)
            holder.setVisible(R.id.ivSelect, true)
        } else {
            holder.setVisible(R.id.ivMask, false)
            holder.setVisible(R.id.ivSelect, false)
        }
        // Selected rows get the bundled mipmap; other rows get a background loaded through
        // GlideUtils, which replaces the mipmap left on a recycled holder.
        if (item.isSelect) {
            holder.setBackgroundResource(
                R.id.ivSelect,
                R.mipmap.education_ic_driver_class_exam_selected_true
            )
        } else {
            GlideUtils.loadBackground(
                CipherUtil2.decrypt(""),
                holder.getView<View>(R.id.ivSelect)
            )
        }
    }
}
