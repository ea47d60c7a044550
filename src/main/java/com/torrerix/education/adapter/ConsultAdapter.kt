/*
 * Binds a ConsultData into an article row: a title, a classify-and-time line, and an optional
 * image.
 */
package com.torrerix.education.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.ConsultData
import com.torrerix.education.databinding.EducationItemConsultBinding
import android.view.View
import unnamed.ImageLoader

class ConsultAdapter :
    BaseQuickAdapter<ConsultData, ConsultAdapter.ConsultViewHolder>(R.layout.education_item_consult_style) {
    override fun convert(holder: ConsultViewHolder, item: ConsultData) {
        val binding = holder.binding
        binding.titleText.text = item.title
        // The line is shown only with a time, as classify, a space, then time; otherwise it is
        // cleared so a recycled row keeps no old text.
        if (item.time.isNullOrBlank()) {
            binding.statementText.text = ""
        } else {
            binding.statementText.text = item.classify + " " + item.time
        }
        // Visibility is set in both branches, so a recycled row never keeps an old icon; a blank
        // img hides the icon instead of loading.
        if (item.img.isNullOrBlank()) {
            binding.icon.visibility = View.GONE
        } else {
            ImageLoader.with(context.applicationContext).load(item.img).into(binding.icon)
            binding.icon.visibility = View.VISIBLE
        }
    }

    class ConsultViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemConsultBinding.bind(view)
    }

}
