/*
 * Shows a list of image source strings, one per row of the education_item_jixiang_red2 layout, by
 * loading each string into the row's img view.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemJixiangRed2Binding
import unnamed.ImageLoader2

class JiXiangRedBagPackageAdapter2 :
    BaseQuickAdapter<String, JiXiangRedBagPackageAdapter2.ViewHolder>(R.layout.education_item_jixiang_red2) {

    /**
     * The item string goes unchanged to ImageLoader2 as the source to load, using the adapter's
     * context, into the bound row's img view.
     */
    public override fun convert(holder: ViewHolder, item: String) {
        ImageLoader2.with(context).load(item).into(holder.binding.img)
    }

    /**
     * The view binding is created once per holder, so each later convert call reuses the same view
     * references.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemJixiangRed2Binding = EducationItemJixiangRed2Binding.bind(view)
    }

}
