/*
 * Binds each DailyIdiomData into a list row, filling the idiom, spell, explain, situation and
 * mistakes texts, and tints the four field labels with the theme color from the shared viewData.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.DailyIdiomData
import com.torrerix.education.data.DailyNewIdiomViewData
import com.torrerix.education.databinding.EducationItemControlIdiomBinding

class ControlIdiomAdapter(val viewData: DailyNewIdiomViewData) : BaseQuickAdapter<DailyIdiomData, ControlIdiomAdapter.ViewHolder>(R.layout.education_item_control_idiom) {

    override fun convert(holder: ViewHolder, item: DailyIdiomData) {
        holder.binding.apply {
            idiomText.text = item.idiom
            pyValue.text = item.spell
            jsValue.text = item.explain
            dhValue.text = item.situation
            wjValue.text = item.mistakes
            // Color.parseColor throws IllegalArgumentException if themeColor is not a parseable
            // color string, and the same string is parsed again for each label on every bind.
            pyLabel.setTextColor(Color.parseColor(viewData.themeColor))
            jsLabel.setTextColor(Color.parseColor(viewData.themeColor))
            dhLabel.setTextColor(Color.parseColor(viewData.themeColor))
            wjLabel.setTextColor(Color.parseColor(viewData.themeColor))
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The view binding is created once per holder, so rebinding a recycled row reuses the same
         * view references.
         */
        val binding = EducationItemControlIdiomBinding.bind(view)
    }
}
