/*
 * Binds each HappyPhotoData as an album row showing a cover image, its name, and the total number
 * of photos across its nested groups. The cover is the first photo of the first group, with a
 * fixed image used when no such photo exists.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.HappyPhotoData
import com.torrerix.tool.databinding.ToolItemHappyPhotoBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class PhotoItemAdapter : BaseQuickAdapter<HappyPhotoData, PhotoItemAdapter.ItemViewHolder>(R.layout.tool_item_happy_photo) {

    class ItemViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemHappyPhotoBinding.bind(view)
    }

    override fun convert(holder: ItemViewHolder, item: HappyPhotoData) {
        holder.binding.apply {
            // The fallback image loads when either the outer list or the first group is empty.
            if (item.photoList.isNotEmpty()) {
                if (item.photoList.first().photoList.isNotEmpty()) {
                    ImageLoader2.with(context.applicationContext)
                        .load(item.photoList.first().photoList.first()).into(image)
                } else {
                    ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt("")).into(image)
                }
            } else {
                ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt("")).into(image)
            }
            name.text = item.name
            // Counts the photos in all groups; for example, groups of 2 and 3 photos give 5.
            var count = 0
            for (data in item.photoList) {
                for (photoData in data.photoList) {
                    count++
                }
            }

            // The count is followed by a fixed suffix character; an empty outer list shows 0,
            // which matches what the loop would give.
            number.text = "${if (item.photoList.isNotEmpty()) count else 0}\u5f20"
        }
    }
}
