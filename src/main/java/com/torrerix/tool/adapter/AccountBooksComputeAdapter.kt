/*
 * Fills each tool_item_account_books_compute row by putting the item's iv value into the tv text
 * view. ComputeViewHolder binds the row layout once, when the holder is created, so convert only
 * reuses that binding.
 */
package com.torrerix.tool.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TravelAccountComputeData
import com.torrerix.tool.databinding.ToolItemAccountBooksComputeBinding

class AccountBooksComputeAdapter :
    BaseQuickAdapter<TravelAccountComputeData, AccountBooksComputeAdapter.ComputeViewHolder>(R.layout.tool_item_account_books_compute) {

    override fun convert(helper: ComputeViewHolder, item: TravelAccountComputeData) {
        helper.binding.tv.text = item.iv
    }

    class ComputeViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemAccountBooksComputeBinding = ToolItemAccountBooksComputeBinding.bind(view)
    }
}
