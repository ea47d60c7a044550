/*
 * Shows one row per dated group of account entries, rebuilding an AccountBooksPeopleView child for
 * each entry on every bind and summing their money into a row total. A theme color set through
 * setColor tints the date, weekday and total and is also passed to each child. The fixed type goes
 * to each child's setMoney, and isOld == 1 enlarges the header texts. Long presses report the
 * row's layout position and the entry index to the longClick callback.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AccountBooksItemData
import com.torrerix.tool.databinding.ToolItemAccountBooksDetailBinding
import com.torrerix.tool.view.AccountBooksPeopleView

import okhttp3.internal.format

import unnamed.StringDecoder
import unnamed.TimeUtils2

class AccountBooksDetailAdapter(
    val isOld: Int = 0,
    private val type: Int,
    private val longClick : (position: Int , itemPosition: Int) -> Unit
) : BaseQuickAdapter<AccountBooksItemData, AccountBooksDetailAdapter.DetailViewHolder>(R.layout.tool_item_account_books_detail) {

    override fun convert(helper: DetailViewHolder, item: AccountBooksItemData) {
        val binding = helper.binding
        // Rows are recycled, so the old children must be cleared first or entries from a previous
        // bind would pile up.
        binding.container.removeAllViews()
        var all = 0.0
        item.itemData.forEachIndexed { index, data ->
            val accountBooksPeopleView = AccountBooksPeopleView(context)
                .setName(data.name)
                .applyThemeColor(color)
                .setLongClickAction { longClick.invoke(helper.layoutPosition ,index) }
                .setMoney(data.money, type)
            binding.container.addView(accountBooksPeopleView)
            // For example, entries of 12.5 and 7.5 make all 20.0, which moneyTv then shows through
            // a decoded format.
            all += data.money
        }
        binding.dateTv.setTextColor(Color.parseColor(color))
        binding.week.setTextColor(Color.parseColor(color))
        binding.moneyTv.setTextColor(Color.parseColor(color))
        binding.dateTv.text = TimeUtils2.formatTimestampDefault(item.date)
        binding.week.text = TimeUtils2.getWeekdayName(item.date)
        binding.moneyTv.text = StringDecoder.decrypt("") + format(StringDecoder.decrypt(""), all)
        if (isOld == 1) {
            binding.dateTv.textSize = 20F
            binding.week.textSize = 20F
            binding.moneyTv.textSize = 20F
        }
    }

    private var color = StringDecoder.decrypt("")

    fun setColor(color: String) {
        this.color = color
        notifyDataSetChanged()
    }

    class DetailViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemAccountBooksDetailBinding = ToolItemAccountBooksDetailBinding.bind(view)
    }
}
