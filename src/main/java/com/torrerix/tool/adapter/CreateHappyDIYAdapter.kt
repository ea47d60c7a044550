/*
 * Binds MachineImgData items as either a text tile or an icon tile, picked by comparing item.type
 * with decrypted strings.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.MachineImgData
import com.torrerix.tool.databinding.ToolItemCreateHappyDiyBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class CreateHappyDIYAdapter :
    BaseQuickAdapter<MachineImgData, CreateHappyDIYAdapter.ViewHolder>(R.layout.tool_item_create_happy_diy) {
    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemCreateHappyDiyBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: MachineImgData) {
        val binding = holder.binding
        // The branches compare in order and the first match wins. A type matching none changes
        // nothing, leaving a recycled holder's earlier visibility and content.
        when (item.type) {
            CipherUtil2.decrypt("") -> {
                // This type shows item.url as text and hides the icon.
                binding.textContainer.visibility = View.VISIBLE
                binding.icon.visibility = View.GONE
                binding.text.text = item.url
            }
            // Either of these two types hides the text and loads iconImgUrl into the icon view.
            CipherUtil2.decrypt(""), CipherUtil2.decrypt("") -> {
                binding.textContainer.visibility = View.GONE
                binding.icon.visibility = View.VISIBLE
                ImageLoader2.with(context).load(item.iconImgUrl).into(binding.icon)
            }
        }
    }
}
