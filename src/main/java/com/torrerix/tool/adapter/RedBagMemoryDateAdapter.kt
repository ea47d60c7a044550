/*
 * Lists date labels as selectable chips. setSelectedPosition stores the index and rebinds every
 * row. convert then gives each row either the selected look, with viewData.btnImgUrl as the
 * background image and one text colour, or the default look, with an image and a colour from
 * CipherUtil2.decrypt.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.RedBagMemoryViewData
import com.torrerix.tool.databinding.ToolItemRedBagMemoryDateBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class RedBagMemoryDateAdapter(val viewData:RedBagMemoryViewData) : BaseQuickAdapter<String, RedBagMemoryDateAdapter.ViewHolder>(R.layout.tool_item_red_bag_memory_date) {


    /**
     * -1 means nothing is selected, so all rows start in the default look.
     */
    private var selectedPosition = -1
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }


    class ViewHolder(view: View): BaseViewHolder(view){
        val binding = ToolItemRedBagMemoryDateBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: String) {
        with(holder.binding){
            dateText.text = item
            // bindingAdapterPosition is the row's position within this adapter, which stays
            // correct even if the adapter is nested in a ConcatAdapter.
            if(holder.bindingAdapterPosition == selectedPosition){
                ImageLoader2.with(context).load(viewData.btnImgUrl).into(container)
                dateText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
            else{
                // Every path sets both the background image and the text colour, so a recycled
                // holder carries no look over from its last row.
                ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(container)
                dateText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
        }
    }
}
