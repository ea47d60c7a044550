/*
 * Binds each StateData record into a list row. The state text is shown as it is, the timestamp is
 * formatted through DateUtils, and the row background is chosen by matching the state text against
 * a set of decoded names. The ViewHolder creates the view binding once, so convert can reach the
 * child views directly.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.StateData
import com.torrerix.tool.databinding.ToolItemFuKangStateStateRecordBinding

import unnamed.CipherUtil
import unnamed.DateUtils

class FuKangStateStateRecordAdapter : BaseQuickAdapter<StateData, FuKangStateStateRecordAdapter.ViewHolder>(R.layout.tool_item_fu_kang_state_state_record) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * The binding is made once per holder when the row view is created, so recycled rows reuse
         * it instead of looking up views on each bind.
         */
        val binding = ToolItemFuKangStateStateRecordBinding.bind(view)
    }

    /**
     * Called for each position as it is bound. Every branch of the colour choice sets a
     * background, so a recycled row never keeps the colour of its previous item.
     */
    public override fun convert(holder: ViewHolder, item: StateData) {
        with(holder.binding) {
            state.text = item.state
            date.text = DateUtils.instance.formatTimestampDate(item.date)
            // Each known state gets its own background colour, anything else the default one
            root.setBackgroundColor(
                when (item.state) {
                    CipherUtil.decode("") -> Color.parseColor(CipherUtil.decode(""))
                    CipherUtil.decode("") -> Color.parseColor(CipherUtil.decode(""))
                    CipherUtil.decode("") -> Color.parseColor(CipherUtil.decode(""))
                    CipherUtil.decode("") -> Color.parseColor(CipherUtil.decode(""))
                    else -> Color.parseColor(CipherUtil.decode(""))
                }
            )
        }
    }
}
