package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ExamQuestion
import com.torrerix.education.data.ZhengFengExmViewData
import com.torrerix.education.databinding.EducationItemKillBinding

/**
 * Lists exam questions by their question text, each row having a del view tinted with the theme
 * color of viewData.
 */
class KillAdapter(val viewData: ZhengFengExmViewData) :
    BaseQuickAdapter<ExamQuestion, KillAdapter.ViewHolder>(R.layout.education_item_kill) {

    /**
     * Registering del as a child click view lets the adapter's item child click listener receive
     * taps on it.
     */
    init {
        addChildClickViewIds(R.id.del)
    }

    public override fun convert(holder: ViewHolder, item: ExamQuestion) {
        holder.binding.container.text = item.question
        // Color.parseColor throws IllegalArgumentException if themeColor is not a color string it
        // can parse.
        holder.binding.del.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemKillBinding = EducationItemKillBinding.bind(view)
    }
}
