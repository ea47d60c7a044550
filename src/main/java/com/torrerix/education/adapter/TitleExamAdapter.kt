/*
 * Binds exam category rows. Each TitleCollectData row shows its category name with a marked part
 * styled, the number of questions listed for that category in questionMap, and an icon loaded from
 * its url. The accent color used for the count and the start button is held by the adapter and
 * shared by all rows, and setHighlightColor redraws every row. questionMap should be assigned
 * before rows bind, because assigning it does not refresh the list.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.TitleCollectData
import com.torrerix.education.data.TitleType
import com.torrerix.education.databinding.EducationItemTitleCollectExamBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.highlightText

class TitleExamAdapter :
    BaseQuickAdapter<TitleCollectData, TitleExamAdapter.ExamViewHolder>(R.layout.education_item_title_collect_exam) {

    /**
     * This is the default accent color until setHighlightColor replaces it.
     */
    private var highlightColor: Int = Color.parseColor(CipherUtil2.decrypt(""))

    /**
     * The map is keyed by category, and a category with no entry counts as having no questions.
     */
    var questionMap: Map<TitleType, List<ExamQuestion>> = LinkedHashMap()

    fun setHighlightColor(color: Int) {
        highlightColor = color
        // A full refresh is needed because the color applies to every visible row, not to a single
        // item.
        notifyDataSetChanged()
    }

    override fun convert(holder: ExamViewHolder, item: TitleCollectData) {
        val binding = holder.binding
        with(binding) {
            // The category name is passed to highlightText with '(' and ')' as the start and end
            // marks, plus a decrypted color and a 13sp size.
            title.highlightText(
                fullText = item.titleType.value,
                startChar = '(',
                endChar = ')',
                color = Color.parseColor(CipherUtil2.decrypt("")),
                sizeSp = 13
            )
            // A category that is absent from questionMap falls back to an empty list, so its row
            // shows "0".
            val list: List<ExamQuestion> = questionMap[item.titleType] ?: listOf()
            val total = list.size
            totalNumber.text = "$total"
            totalNumber.setTextColor(highlightColor)
            start.setBackgroundColor(highlightColor)
            // Image loading uses the application context rather than the adapter's context.
            ImageLoader2.with(context.applicationContext).load(item.url)
                .into(icon)
        }
    }

    class ExamViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemTitleCollectExamBinding = EducationItemTitleCollectExamBinding.bind(view)
    }
}
