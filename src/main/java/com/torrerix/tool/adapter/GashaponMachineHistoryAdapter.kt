/*
 * Shows a list of MachineImgData images. Each URL is loaded into the row image through
 * ImageLoader. The download button is tinted with the theme colour from the shared
 * GashaponMachineViewData. Taps on review and down go to the adapter's child click listener, which
 * gets the item position.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.GashaponMachineViewData
import com.torrerix.tool.data.MachineImgData
import com.torrerix.tool.databinding.ToolItemGashaponMachineHistoryBinding

import unnamed.ImageLoader

class GashaponMachineHistoryAdapter(val viewData: GashaponMachineViewData) :
    BaseQuickAdapter<MachineImgData, GashaponMachineHistoryAdapter.ViewHolder>(R.layout.tool_item_gashapon_machine_history) {

    init {
        addChildClickViewIds(R.id.review, R.id.down)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemGashaponMachineHistoryBinding.bind(view)
    }

    public override fun convert(holder: ViewHolder, item: MachineImgData) {
        with(holder.binding) {
            ImageLoader.with(context).load(item.url).into(img)
            // The colour is read from viewData on every bind, so rows bound after themeColor
            // changes show the new value. parseColor throws if themeColor is not a valid colour
            // string.
            down.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
    }
}
