/*
 * Binds a list of image URL strings, loading each into colorImage through ImageLoader2 with the
 * application context.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemCustomizeGreetingCardsBinding
import unnamed.ImageLoader2

class CustomizeGreetingCardsAdapter : BaseQuickAdapter<String, CustomizeGreetingCardsAdapter.CustomizeViewHolder>(R.layout.tool_item_customize_greeting_cards) {

    override fun convert(holder: CustomizeViewHolder, item: String) {
        ImageLoader2.with(context.applicationContext).load(item).into(holder.binding.colorImage)
    }

    /**
     * The binding is created once per holder, so convert reuses its views instead of looking them
     * up on every bind.
     */
    class CustomizeViewHolder(itemView: View): BaseViewHolder(itemView){
        val binding = ToolItemCustomizeGreetingCardsBinding.bind(itemView)
    }
}
