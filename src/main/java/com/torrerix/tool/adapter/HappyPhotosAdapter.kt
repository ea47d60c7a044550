/*
 * Binds HappyPhotoData rows whose layout depends on position. Position 0 always shows coverUrl and
 * hides the count group and the delete icon. Every other row shows its total photo count and a
 * thumbnail. The delete icon follows the shared visible flag except on the first and last rows.
 * The three image URLs are decrypted once per adapter instance.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.HappyPhotoData
import com.torrerix.tool.databinding.ToolItemHappyPhotosBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyPhotosAdapter : BaseQuickAdapter<HappyPhotoData, HappyPhotosAdapter.PhotosViewHolder>(R.layout.tool_item_happy_photos) {
    class PhotosViewHolder(view: View) : BaseViewHolder(view){
        val binding = ToolItemHappyPhotosBinding.bind(itemView)
    }

    var visible = false

    private val coverUrl = CipherUtil2.decrypt("")

    private val placeholderUrl = CipherUtil2.decrypt("")

    private val backgroundUrl = CipherUtil2.decrypt("")

    /**
     * convert is the only place rows read visible, so notifyDataSetChanged is needed to rebind
     * them all.
     */
    fun setVisibleAndRefresh(isVis: Boolean) {
        visible = isVis
        notifyDataSetChanged()
    }

    override fun convert(holder: PhotosViewHolder, item: HappyPhotoData) {
        val binding = holder.binding
        ImageLoader2.with(context.applicationContext).load(backgroundUrl).into(binding.delete)
        binding.name.text = item.name
        if (holder.layoutPosition == 0) {
            ImageLoader2.with(context.applicationContext).load(coverUrl).into(binding.image)
            binding.group.visibility = View.GONE
            binding.delete.visibility = View.GONE
        } else {
            binding.group.visibility = View.VISIBLE
            // Sums photos across all nested date groups. For example, groups of sizes 3, 0 and 2
            // give 5.
            var number = 0
            item.photoList.forEach {
                it.photoList.forEach { _ ->
                    number++
                }
            }
            binding.number.text = "$number"
            if (holder.layoutPosition == itemCount - 1) {
                binding.delete.visibility = View.GONE
            } else {
                binding.delete.visibility = if (visible) View.VISIBLE else View.GONE
            }
            // The thumbnail is the first photo of the first date group only. If that group is
            // empty, placeholderUrl is shown even when later groups hold photos.
            if (item.photoList.isNotEmpty() && item.photoList.first().photoList.isNotEmpty()) {
                ImageLoader2.with(context.applicationContext).load(item.photoList.first().photoList.first())
                    .into(binding.image)
            } else {
                ImageLoader2.with(context.applicationContext).load(placeholderUrl).into(binding.image)
            }
        }
    }
}
