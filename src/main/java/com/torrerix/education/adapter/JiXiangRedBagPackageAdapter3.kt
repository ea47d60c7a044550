/*
 * Loads each image source string of the list into the img view of its row, built from the
 * education_item_jixiang_red3 layout.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemJixiangRed3Binding
import unnamed.ImageLoader2

class JiXiangRedBagPackageAdapter3 :
    BaseQuickAdapter<String, JiXiangRedBagPackageAdapter3.ViewHolder>(R.layout.education_item_jixiang_red3) {

    /**
     * No checks are made on the string, so an empty or malformed item is handed to ImageLoader2
     * exactly as given.
     */
    public override fun convert(holder: ViewHolder, item: String) {
        ImageLoader2.with(context).load(item).into(holder.binding.img)
    }

    /**
     * Binding happens once in the holder's constructor, and convert only reads holder.binding
     * afterwards.
     */
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemJixiangRed3Binding = EducationItemJixiangRed3Binding.bind(view)
    }

}
