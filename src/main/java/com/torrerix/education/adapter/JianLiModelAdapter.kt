/*
 * Shows each string of the list as the text of the container view in an
 * education_item_jian_li_model row.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemJianLiModelBinding

class JianLiModelAdapter :
    BaseQuickAdapter<String, JianLiModelAdapter.ViewHolder>(R.layout.education_item_jian_li_model) {

    /**
     * The item is assigned as-is, so an empty string leaves the row showing no text.
     */
    public override fun convert(holder: ViewHolder, item: String) {
        holder.binding.container.text = item
    }

    /**
     * Views are bound once per holder and reused on every later bind.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemJianLiModelBinding = EducationItemJianLiModelBinding.bind(view)
    }
}
