/*
 * Binds each TravelAccountData row in a list. It shows the formatted date and amount, then builds
 * one TravelAccountItemView for every entry in accountList and stacks them in the row's container.
 * The container is emptied on every bind, so a recycled row shows only the current item's entries.
 */
package com.torrerix.tool.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.TravelAccountData
import com.torrerix.tool.data.TravelAccountItemData
import com.torrerix.tool.databinding.ToolItemTravelAccountBinding
import com.torrerix.tool.view.TravelAccountItemView
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.internal.format
import unnamed.CipherUtil2

class TravelAccountAdapter : BaseQuickAdapter<TravelAccountData, TravelAccountAdapter.AccountViewHolder>(
    R.layout.tool_item_travel_account
) {

    /**
     * The timestamp becomes a java.util.Date, read as milliseconds since the epoch. A new
     * SimpleDateFormat is built on every call from the pattern that CipherUtil2.decrypt returns.
     */
    private fun formatDate(timestamp: Long): String {
        val date = Date(timestamp)
        val format = SimpleDateFormat(CipherUtil2.decrypt(""))
        return format.format(date)
    }

    override fun convert(holder: AccountViewHolder, item: TravelAccountData) {
        holder.binding.apply {
            date.text = formatDate(item.date)
            // okhttp's internal format helper applies the returned pattern to item.money.
            money.text = format(CipherUtil2.decrypt(""), item.money)
            // Recycled holders still hold the previous item's child views, so without this call
            // the entries from earlier binds would pile up.
            container.removeAllViews()
            item.accountList.forEach { itemData: TravelAccountItemData ->
                TravelAccountItemView(context).bindData(itemData).apply {
                    container.addView(this)
                }
            }
        }
    }

    class AccountViewHolder(view: View) : BaseViewHolder(view) {

        /**
         * The view binding is created once for each holder and reused across binds.
         */
        val binding = ToolItemTravelAccountBinding.bind(view)
    }

}
