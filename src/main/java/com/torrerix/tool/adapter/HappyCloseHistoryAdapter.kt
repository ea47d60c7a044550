/*
 * Lists history strings, each with a delete icon loaded from a fixed decrypted URL.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemHappyCloseHistoryBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyCloseHistoryAdapter : BaseQuickAdapter<String, HappyCloseHistoryAdapter.ViewHolder>(R.layout.tool_item_happy_close_history) {
    init {
        // Registers the del view for BaseQuickAdapter's child click callback, so a listener set
        // with setOnItemChildClickListener gets taps on it along with the row position.
        addChildClickViewIds(R.id.del)
    }

    override fun convert(holder: ViewHolder, item: String) {
        holder.binding.apply {
            text.text = item
            ImageLoader2.with(context)
                .load(CipherUtil2.decrypt(""))
                .into(del)
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemHappyCloseHistoryBinding.bind(view)
    }
}
