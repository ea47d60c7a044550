/*
 * Binds each lucky-draw entry to one cell of the center grid. The button background depends on
 * whether the entry's state is 2, and the button and caption both take the theme color from the
 * shared view data. The title decides the layout: either the entry's own image shown large with no
 * small icon or caption, or a fixed big image plus a title-specific small image and caption. Taps
 * on the child view with id btn are registered so the host can handle them through the adapter's
 * child-click listener.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.LuckyDrawImgData
import com.torrerix.tool.data.LuckyDrawViewData
import com.torrerix.tool.databinding.ToolItemLuckyDrawCenterBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class LuckyDrawCenterAdapter(val viewData: LuckyDrawViewData):
    BaseQuickAdapter<LuckyDrawImgData, LuckyDrawCenterAdapter.ViewHolder>(R.layout.tool_item_lucky_draw_center)
{
    /**
     * Registering the id once here lets BaseQuickAdapter route taps on that child in every cell to
     * its item-child-click listener.
     */
    init{
        addChildClickViewIds(R.id.btn)
    }

    override fun convert(holder: ViewHolder, item: LuckyDrawImgData) {
        val binding=holder.binding
        // State 2 selects the first background; any other state value gets the second color.
        if(item.state==2){
            binding.button.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
        }else{
            binding.button.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
        }
        binding.button.setTextColor(Color.parseColor(viewData.themeColor))
        binding.text.setTextColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(context).load(StringDecoder.decrypt("")).into(binding.icon)
        binding.button.setText(item.prize.toString()+StringDecoder.decrypt(""))
        // For this title only the entry's own image is shown, large; the small image and caption
        // are hidden with INVISIBLE, so they still keep their space in the layout.
        if(item.title== StringDecoder.decrypt("")){
            binding.smallImage.visibility= View.INVISIBLE
            binding.text.visibility=View.INVISIBLE
            ImageLoader2.with(context).load(item.url).into(binding.bigImage)
        }else{
            binding.smallImage.visibility= View.VISIBLE
            binding.text.visibility=View.VISIBLE
            ImageLoader2.with(context).load(StringDecoder.decrypt("")).into(binding.bigImage)
            // A title that matches none of these branches leaves the caption text and small image
            // as they were from the last entry bound into this reused holder.
            when(item.title){
                StringDecoder.decrypt("")-> {
                    binding.text.setText(StringDecoder.decrypt(""))
                    ImageLoader2.with(context).load(StringDecoder.decrypt("")).into(binding.smallImage)
                }
                StringDecoder.decrypt("")-> {
                    ImageLoader2.with(context).load(StringDecoder.decrypt("")).into(binding.smallImage)
                    binding.text.setText(StringDecoder.decrypt(""))
                }
                StringDecoder.decrypt("")-> {
                    binding.text.setText(StringDecoder.decrypt(""))
                    ImageLoader2.with(context).load(StringDecoder.decrypt("")).into(binding.smallImage)
                }
                // These titles show the item's own image without a caption
                StringDecoder.decrypt(""), StringDecoder.decrypt("")-> {
                    ImageLoader2.with(context).load(item.url).into(binding.smallImage)
                    binding.text.setText("")
                }
            }
        }
    }

    class ViewHolder(view: View):BaseViewHolder(view){
        val binding=ToolItemLuckyDrawCenterBinding.bind(view)
    }
}
