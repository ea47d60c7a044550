/*
 * Lists classification entries, each with an icon, a name, a close icon and a selection marker.
 * The marker appears only on the row whose layout position equals selectedPosition. Changing
 * selectedPosition rebinds every row, so the old marker hides and the new one shows in the same
 * pass.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TravelAccountItemData
import com.torrerix.tool.databinding.ToolItemTravelAccountAddBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class TravelClassificationAdapter : BaseQuickAdapter<TravelAccountItemData, TravelClassificationAdapter.ClassificationViewHolder>(
        R.layout.tool_item_travel_account_add
) {

    /**
     * Starts at 6, so the row at layout position 6 is selected until this is set. A full
     * notifyDataSetChanged is needed because both the previously selected row and the new one must
     * redraw.
     */
    var selectedPosition = 6
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun convert(holder: ClassificationViewHolder, item: TravelAccountItemData) {
        holder.binding.apply {
            ImageLoader2.with(context.applicationContext).load(item.iv).into(iv)
            // Every row loads the same close image, whatever its item.
            ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt("")).into(close)
            tv.text = item.name
            // The close icon shows from position 7 on, but never on the last item
            if (itemCount > 8 && holder.layoutPosition >= 7 && holder.layoutPosition != itemCount - 1) {
                close.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the icon's space in the layout, and both branches must set
                // visibility because recycled holders keep the previous state.
                close.visibility = View.INVISIBLE
            }
            // This compares the layout position, not an index into the data list.
            if (selectedPosition == holder.layoutPosition) {
                select.visibility = View.VISIBLE
            } else {
                select.visibility = View.INVISIBLE
            }
        }

    }


    class ClassificationViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemTravelAccountAddBinding.bind(view)
    }
}
