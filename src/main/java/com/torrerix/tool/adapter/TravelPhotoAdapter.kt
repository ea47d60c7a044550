/*
 * Binds a list of travel photo groups to grid cells. The cell at position 0 is always an add-photo
 * button. Every other cell shows a group's name, its cover image and its photo count. Delete mode
 * is one flag shared by the whole adapter. refreshDeleteVisible sets the flag and rebinds every
 * cell, while setDeleteVisible only stores it, so cells on screen keep their old state until they
 * are bound again.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TravelPhotoData
import com.torrerix.tool.data.TravelPhotoItemData
import com.torrerix.tool.databinding.ToolItemTravelPhotoBinding
import unnamed.CipherUtil
import unnamed.ImageLoader

class TravelPhotoAdapter :
    BaseQuickAdapter<TravelPhotoData, TravelPhotoAdapter.TravelPhotoViewHolder>(
        R.layout.tool_item_travel_photo
    ) {
    private var isDeleteVisible: Boolean = false
    fun isDeleteVisible(): Boolean {
        return isDeleteVisible
    }

    fun setDeleteVisible(visible: Boolean) {
        isDeleteVisible = visible
    }

    fun refreshDeleteVisible(isVisible: Boolean) {
        isDeleteVisible = isVisible
        notifyDataSetChanged()
    }

    private val addPhotoUrl = CipherUtil.decrypt("")

    private val placeholderUrl = CipherUtil.decrypt("")
    override fun convert(holder: TravelPhotoViewHolder, item: TravelPhotoData) {
        holder.binding.apply {
            ImageLoader.with(context.applicationContext)
                .load(CipherUtil.decrypt(""))
                .into(close)

            // Position 0 is the add button, so it never gets a close icon, even in delete mode.
            close.visibility = if (isDeleteVisible() && holder.layoutPosition != 0) {
                //当显示删除图标的时候，+按钮不允许删除
                View.VISIBLE
            } else {
                View.GONE
            }

            //显示最后一组的最后一张图片
            val url =
                if (item.itemList.isNotEmpty()) {
                    // The cover is the last image of the group's last item. An empty itemList
                    // yields a blank url instead.
                    val itemData: TravelPhotoItemData = item.itemList.last()
                    itemData.imgList.last()
                } else {
                    ""
                }
            //第一个是增加图片，其他的都是展示图片
            if (holder.layoutPosition == 0) {
                ImageLoader.with(context.applicationContext)
                    .load(addPhotoUrl)
                    .into(photo)
                title.visibility = View.INVISIBLE
                number.visibility = View.INVISIBLE
            } else {
                // A blank url falls back to placeholderUrl, so a group with no items still shows
                // an image.
                ImageLoader.with(context.applicationContext)
                    .load(url.ifBlank { placeholderUrl })
                    .into(photo)
                title.visibility = View.VISIBLE
                number.visibility = View.VISIBLE
            }

            title.text = item.name
            // The count sums imgList sizes across all items. For example, items holding 3 and 2
            // images show "5".
            var totalPhotoSize = 0
            //计算总的照片数量
            item.itemList.forEach { itemData: TravelPhotoItemData ->
                totalPhotoSize += itemData.imgList.size
            }
            number.text = "$totalPhotoSize"
        }
    }

    class TravelPhotoViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemTravelPhotoBinding = ToolItemTravelPhotoBinding.bind(view)
    }


}
