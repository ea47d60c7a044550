/*
 * Shows a list of cover image choices: each item is an image location string, and the image loader
 * loads it into the row's image view.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemMemoryCoverPickerBinding
import unnamed.ImageLoader2

class MemoryCoverPickerAdapter: BaseQuickAdapter<String,MemoryCoverPickerAdapter.ViewHolder>(R.layout.tool_item_memory_cover_picker) {
    /**
     * There is no empty check or placeholder here; the string goes to the loader unchanged.
     */
    override fun convert(holder: ViewHolder, item: String) {
        ImageLoader2.with(context).load(item).into(holder.binding.image)
    }
    class ViewHolder(view: View):BaseViewHolder(view){
        val binding=ToolItemMemoryCoverPickerBinding.bind(view)
    }
}
