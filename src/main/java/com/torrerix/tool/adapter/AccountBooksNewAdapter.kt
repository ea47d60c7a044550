/*
 * Binds one account-book entry per row: its title, formatted date, category icon and name, and the
 * count and money total of every entry nested under it. Six fixed images, the same on every row,
 * fill the decorative image views. When isOld is 1 the texts are enlarged. setTextColor stores a
 * color string that each bind parses and applies to the three numeric fields, then rebinds every
 * row.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AccountBooksNewData
import com.torrerix.tool.databinding.ToolItemAccountBooksAccountBinding

import okhttp3.internal.format

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.TimeUtils2

/**
 * Only isOld == 1 enlarges the text; any other value keeps the sizes from the layout. The value is
 * fixed for the adapter's lifetime.
 */
class AccountBooksNewAdapter constructor(val isOld: Int = 0) :
    BaseQuickAdapter<AccountBooksNewData, AccountBooksNewAdapter.NewViewHolder>(
        R.layout.tool_item_account_books_account
    ) {

    /**
     * Passed to Color.parseColor on every bind, so it must be a string that method accepts, such
     * as "#RRGGBB".
     */
    private var textColor = CipherUtil2.decrypt("")

    fun setTextColor(color: String) {
        this.textColor = color
        // Rebinds every row so the new color also reaches rows already on screen; without it only
        // rows bound later would change.
        notifyDataSetChanged()
    }

    /**
     * These sources are resolved once per adapter and reloaded into the same views on every bind.
     */
    private val headerImage = CipherUtil2.decrypt("")
    private val bannerImage = CipherUtil2.decrypt("")
    private val avatarImage = CipherUtil2.decrypt("")
    private val backgroundImage = CipherUtil2.decrypt("")
    private val cardImage = CipherUtil2.decrypt("")
    private val footerImage = CipherUtil2.decrypt("")


    override fun convert(helper: NewViewHolder, item: AccountBooksNewData) {
        helper.binding.apply {
            // Larger text for the elder-friendly layout
            if (isOld == 1) {
                // Recycled rows need no reset to default sizes, because isOld never changes and so
                // every row takes the same branch.
                title.setTextSize(22f)
                dateTv.setTextSize(18f)
                type.setTextSize(18f)
                number.setTextSize(18f)
                numberTv.setTextSize(18f)
                money.setTextSize(18f)
                moneyTv.setTextSize(18f)
                count.setTextSize(18f)
                countTv.setTextSize(18f)
            }
            // headerImage goes into numberIv, bannerImage into moneyIv and avatarImage into
            // countIv.
            ImageLoader2.with(context.applicationContext)
                .load(headerImage).into(numberIv)
            ImageLoader2.with(context.applicationContext)
                .load(bannerImage).into(moneyIv)
            ImageLoader2.with(context.applicationContext)
                .load(avatarImage).into(countIv)

            ImageLoader2.with(context.applicationContext)
                .load(backgroundImage).into(dateIv)
            ImageLoader2.with(context.applicationContext)
                .load(cardImage).into(edit)
            ImageLoader2.with(context.applicationContext)
                .load(footerImage).into(expand)

            title.text = item.title
            dateTv.text = TimeUtils2.formatTimestampDefault(item.date)
            // Counts each itemData entry across all dataList groups and sums their money. Groups
            // [[10.0, 2.5], [7.5]] give number 3 and sumMoney 20.0; an empty dataList gives 0 and
            // 0.0.
            var number = 0
            var sumMoney = 0.0
            item.dataList.forEach {
                it.itemData.forEach {
                    number++
                    sumMoney += it.money
                }
            }
            // this. is needed because the local number shadows the binding's number view.
            this.number.text = number.toString()
            money.text = format(CipherUtil2.decrypt(""), sumMoney)
            // count shows the same total as number.
            count.text = number.toString()

            ImageLoader2.with(context.applicationContext)
                .load(item.data.iv).into(typeIv)
            type.text = item.data.name
            this.number.setTextColor(Color.parseColor(textColor))
            money.setTextColor(Color.parseColor(textColor))
            count.setTextColor(Color.parseColor(textColor))
        }


    }

    class NewViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemAccountBooksAccountBinding.bind(view)
    }
}
