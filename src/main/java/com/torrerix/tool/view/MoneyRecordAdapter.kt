/*
 * Shows money records as list rows. The adapter inflates the record item layout for each row, its
 * ViewHolder binds that layout once, and convert fills the row's delete image, icon image and
 * amount text whenever the row is displayed or rebound.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemMoneyRecordBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class MoneyRecordAdapter : BaseQuickAdapter<MoneyRecordView.MoneyRecordData, MoneyRecordAdapter.ViewHolder>(R.layout.tool_item_money_record) {
    init {
        // Delete button clicks are delivered through the child click listener
        addChildClickViewIds(R.id.del)
    }

    @SuppressLint("DefaultLocale")
    override fun convert(holder: ViewHolder, item: MoneyRecordView.MoneyRecordData) {
        val binding = holder.binding
        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.del)
        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.icon)
        // The amount text is a decrypted prefix joined to item.money, which is formatted with a
        // decrypted pattern. String.format without a locale uses the device default, which is why
        // the DefaultLocale lint warning is suppressed.
        binding.money.text = CipherUtil2.decrypt("") + String.format(CipherUtil2.decrypt(""), item.money)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: ToolItemMoneyRecordBinding

        init {
            binding = ToolItemMoneyRecordBinding.bind(view)
        }
    }

}
