/*
 * Renders a calendar grid of CalenderData.Date cells, each showing its day number. For non-grey
 * dates whose date key appears in dateIndexes, an icon is chosen by that index from the icons
 * list, loaded and shown. Grey cells and unmatched dates keep the image invisible, which holds its
 * space in the cell. Assigning a new dateIndexes map redraws the whole grid.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.CalenderData
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemEmotionTestDateBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class EmotionTestAdapter :
    BaseQuickAdapter<CalenderData.Date, EmotionTestAdapter.ViewHolder>(R.layout.education_item_emotion_test_date) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemEmotionTestDateBinding.bind(view)
    }

    /**
     * 表情mapping索引,key=时间戳,value=[0, icons.size)
     */
    var dateIndexes: Map<Long, Int> = mutableMapOf()
        /**
         * Each assignment refreshes every cell through notifyDataSetChanged, whether or not any
         * entries changed.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * list的index与dateIndexes中的value对应
     */
    private val icons = listOf(
        CipherUtil2.decryptDecrypt(""),
        CipherUtil2.decryptDecrypt(""),
        CipherUtil2.decryptDecrypt("")
    )

    override fun convert(holder: ViewHolder, item: CalenderData.Date) {
        holder.binding.run {
            container.text = item.day.toString()
            if (!item.isGrey) {
                // An index outside 0 until icons.size (3) makes icons[...] throw
                // IndexOutOfBoundsException.
                if (dateIndexes.containsKey(item.date)) {
                    ImageLoader2.fromContext(context).load(icons[dateIndexes[item.date]!!])
                        .into(image)
                    image.visibility = View.VISIBLE
                } else {
                    // Hides any icon left from a recycled holder while keeping the cell's layout
                    // space.
                    image.visibility = View.INVISIBLE
                }
                container.setTextColor(Color.parseColor(CipherUtil2.decryptDecrypt("")))
            } else {
                image.visibility = View.INVISIBLE
                container.setTextColor(Color.parseColor(CipherUtil2.decryptDecrypt("")))
            }
        }
    }
}
