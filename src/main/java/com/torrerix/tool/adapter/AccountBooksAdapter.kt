/*
 * Binds each account book into a tool_item_account_books row, showing its name, date and type
 * text, a count of its entries and a money total computed from those entries. The book's type
 * chooses one of two decoded color sets for the type label, the money text and the type icon tint.
 * The date icon always gets one fixed tint.
 */
package com.torrerix.tool.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AccountBooks

import unnamed.StringDecoder

class AccountBooksAdapter : BaseQuickAdapter<AccountBooks, BaseViewHolder>(R.layout.tool_item_account_books) {

    override fun convert(holder: BaseViewHolder, item: AccountBooks) {
        // tvGroupCount is set twice in this chain, and the later value, the size of booksItem, is
        // the one that shows.
        holder.setText(R.id.booksName, item.booksName)
            .setText(R.id.booksDate, item.booksDate)
            .setText(R.id.booksType, item.booksType)
            .setText(R.id.tvGroupCount, "${item.booksCount.toString()}")
            .setText(R.id.tvMoneyCount, item.booksMoneyCount)
            .setText(R.id.tvGroupCount, "${item.booksItem.size}")
        val booksType = holder.getView<TextView>(R.id.booksType)
        val tvMoneyCount = holder.getView<TextView>(R.id.tvMoneyCount)
        if (item.booksType == StringDecoder.decrypt("")) {
            booksType.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
            tvMoneyCount.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
            ViewCompat.setBackgroundTintList(holder.getView(R.id.ivType), ColorStateList.valueOf(Color.parseColor(StringDecoder.decrypt(""))))
        } else {
            booksType.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
            tvMoneyCount.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
            ViewCompat.setBackgroundTintList(holder.getView(R.id.ivType), ColorStateList.valueOf(Color.parseColor(StringDecoder.decrypt(""))))
        }
        ViewCompat.setBackgroundTintList(holder.getView(R.id.booksIvDate), ColorStateList.valueOf(Color.parseColor(StringDecoder.decrypt(""))))
        // Sums each entry's money through toInt, so entries of 100 and 50 give 150. That total
        // replaces the booksMoneyCount text set above.
        var all = 0
        item.booksItem.map { all += it.money.toInt() }
        holder.setText(R.id.tvMoneyCount, all.toString())
    }
}
