/*
 * Lists OptionData answers as lettered rows. Rows whose state is 1 are highlighted with the theme
 * color from viewData, and all others get a fixed background color.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.R
import com.torrerix.education.data.OptionData
import com.torrerix.education.databinding.EducationItemExamOptionBinding
import unnamed.CipherUtil2

class EmotionTestOptionsAdapter(val viewData: BaseJsonViewData) : BaseQuickAdapter<OptionData, EmotionTestOptionsAdapter.ViewHolder>(R.layout.education_item_exam_option) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemExamOptionBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: OptionData) {
        holder.binding.apply {
            // Adding 65 to layoutPosition gives the letter: position 0 becomes 'A' and 1 becomes
            // 'B'. Past position 25 the characters run beyond 'Z'.
            option.text = (holder.layoutPosition + 65).toChar().toString() + CipherUtil2.decryptDecrypt("") + item.option
            // Only state 1 counts as highlighted, and any other value gets the default background.
            if (item.state == 1) {
                container.setBackgroundColor(Color.parseColor(viewData.themeColor))
            } else {
                container.setBackgroundColor(Color.parseColor(CipherUtil2.decryptDecrypt("")))
            }
        }
    }
}
