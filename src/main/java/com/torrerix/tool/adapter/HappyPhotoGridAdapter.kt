/*
 * Renders one row per HappyPhotoDateData: a date label, then a container filled with one
 * HappyPhotosItemView per photo URL. The shared visible flag sets each item view's add button.
 * Tapping a photo reports the row position and the photo index to the onDelete callback given at
 * construction. Rows with no photos are hidden.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.HappyPhotoDateData
import com.torrerix.tool.databinding.ToolItemHappinessPhotoDateBinding
import com.torrerix.tool.view.HappyPhotosItemView
import unnamed.TimeUtils2

class HappyPhotoGridAdapter(private val onDelete: (Int, Int) -> Unit) :
    BaseQuickAdapter<HappyPhotoDateData, HappyPhotoGridAdapter.GridViewHolder>(R.layout.tool_item_happiness_photo_date) {
    
    class GridViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemHappinessPhotoDateBinding.bind(itemView)
    }
    
    var visible = false
    
    override fun convert(holder: GridViewHolder, item: HappyPhotoDateData) {
        val binding = holder.binding
        
        val timestamp = item.date
        val dateStr = TimeUtils2.formatTimestampCompact(timestamp) + " " + TimeUtils2.getWeekdayName(timestamp)
        binding.date.text = dateStr
        
        // 清空之前的内容
        binding.container.removeAllViews()
        
        // 如果没有照片，隐藏整个视图
        if (item.photoList.isEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            
            // 添加照片
            item.photoList.forEachIndexed { index, photoUrl ->
                val photoView = HappyPhotosItemView(context)
                photoView
                    .setImageUrl(photoUrl)
                    .setAddButtonVisible(visible)
                    .setOnPhotoClick {
                        // layoutPosition is read at tap time, not at bind time, so it reflects the
                        // row's current place in the layout, while index is fixed when the view is
                        // built. For example, tapping the third photo of the second row calls
                        // onDelete(1, 2).
                        onDelete(holder.layoutPosition, index)
                    }
                binding.container.addView(photoView)
            }
        }
    }
    
    fun setVisibleAndRefresh(isVis: Boolean) {
        visible = isVis
        notifyDataSetChanged()
    }
}
