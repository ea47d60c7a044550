/*
 * Shows a strip of photos in which position 0 always displays a fixed image instead of its item.
 * Every later position loads its item into image and a fixed image into the cancel view. Clicks on
 * both cancel and img go to the adapter's child click listener, which can tell the clicked view by
 * its id and the row by its position.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemPhotoBannerBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class PhotoBannerAdapter :
    BaseQuickAdapter<String, PhotoBannerAdapter.ViewHolder>(R.layout.education_item_photo_banner) {
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemPhotoBannerBinding.bind(view)
    }

    init {
        addChildClickViewIds(R.id.cancel,R.id.img)
    }

    override fun convert(holder: ViewHolder, item: String) {
        holder.binding.run {
            if (holder.layoutPosition == 0) {
                ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(image)
            } else {
                ImageLoader2.with(context).load(item).into(image)
                ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(cancel)
            }
        }
    }
}
