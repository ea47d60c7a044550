/*
 * Binds a list of image URL strings, loading each into the template row's imageView with the
 * application context.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemCustomizeGreetingTemplateBinding
import unnamed.ImageLoader2

class CustomizeGreetingTemplateAdapter : BaseQuickAdapter<String, CustomizeGreetingTemplateAdapter.TemplateViewHolder>(R.layout.tool_item_customize_greeting_template) {
    override fun convert(holder: TemplateViewHolder, item: String) {
        ImageLoader2.with(context.applicationContext).load(item).into(holder.binding.imageView)
    }

    class TemplateViewHolder(itemView: View): BaseViewHolder(itemView){
        /**
         * The binding is built once when the holder is created and is reused each time the row is
         * rebound.
         */
        val binding = ToolItemCustomizeGreetingTemplateBinding.bind(itemView)
    }
}
