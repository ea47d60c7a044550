/*
 * Shows image URL strings one per row, each with a delete icon whose visibility is shared by all
 * rows through the visible flag.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemHappyPhotoIvBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyPhotoDateAdapter : BaseQuickAdapter<String, HappyPhotoDateAdapter.DateViewHolder>(R.layout.tool_item_happy_photo_iv) {
    class DateViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemHappyPhotoIvBinding.bind(itemView)
    }

    var visible = false

    /**
     * Setting visible directly leaves already bound rows unchanged until they happen to rebind.
     * notifyDataSetChanged forces every row through convert again, so every row re-reads the flag.
     */
    fun setVisibleAndRefresh(isVis: Boolean) {
        visible = isVis
        notifyDataSetChanged()
    }

    override fun convert(holder: DateViewHolder, item: String) {
        val binding = holder.binding
        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt("")).into(binding.delete)
        ImageLoader2.with(context.applicationContext).load(item).into(binding.image)
        binding.delete.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
