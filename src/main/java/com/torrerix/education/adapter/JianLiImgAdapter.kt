/*
 * Shows JianLiModelData items as image rows, loading each item's url into the img view of the
 * education_item_jian_li_img layout.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.JianLiModelData
import com.torrerix.education.databinding.EducationItemJianLiImgBinding
import unnamed.ImageLoader2

class JianLiImgAdapter :
    BaseQuickAdapter<JianLiModelData, JianLiImgAdapter.ViewHolder>(R.layout.education_item_jian_li_img) {

    /**
     * Only the url field of the item is used, and it is passed to ImageLoader2 with the adapter's
     * context.
     */
    public override fun convert(holder: ViewHolder, item: JianLiModelData) {
        ImageLoader2.with(context).load(item.url).into(holder.binding.img)
    }

    /**
     * The binding is made once when the holder is created, so rebinding a recycled row only
     * reloads the image.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemJianLiImgBinding = EducationItemJianLiImgBinding.bind(view)
    }

}
