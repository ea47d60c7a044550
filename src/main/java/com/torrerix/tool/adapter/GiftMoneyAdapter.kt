/*
 * Binds GiftMoneyData records into rows showing name, tag, date and amount, styled from the shared
 * GiftMoneyViewData. The tag and amount use the theme and doc colours, and sizes grow when isOld
 * is 1. The sendOrReceive badge takes its text and colours from isSend. Taps on container and
 * cancel go to the child click listener.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.GiftMoneyData
import com.torrerix.tool.data.GiftMoneyViewData
import com.torrerix.tool.databinding.ToolItemGiftMoneyBinding

import unnamed.CipherUtil
import unnamed.ImageLoader

class GiftMoneyAdapter(val viewData: GiftMoneyViewData) :
    BaseQuickAdapter<GiftMoneyData, GiftMoneyAdapter.ViewHolder>(R.layout.tool_item_gift_money) {

    init {
        addChildClickViewIds(R.id.container, R.id.cancel)
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemGiftMoneyBinding.bind(view)
    }

    public override fun convert(holder: ViewHolder, item: GiftMoneyData) {
        with(holder.binding) {
            // The cancel image is loaded from one fixed decoded source, the same for every row.
            ImageLoader.with(context).load(CipherUtil.decode("")).into(cancel)
            container.text = item.name
            tag.text = item.tag
            date.text = item.date
            number.text = item.amount
            // Larger texts for the elderly mode
            if (viewData.isOld == 1) {
                // The textSize values are in scaled pixels, while the width and height values are
                // raw pixels. So a badge of 56 by 26 takes up less space on denser screens.
                container.textSize = 20.0f
                number.textSize = 32.0f
                date.textSize = 16.0f

                sendOrReceive.width = 56
                sendOrReceive.height = 26
                sendOrReceive.textSize = 18.0f

                this.tag.width = 56
                this.tag.height = 26
                this.tag.textSize = 18.0f
            }
            // The tag text and the amount share themeColor, and the tag background uses docColor.
            // Both strings must parse, or binding the row throws.
            this.tag.setTextColor(Color.parseColor(viewData.themeColor))
            this.tag.setBackgroundColor(Color.parseColor(viewData.docColor))
            number.setTextColor(Color.parseColor(viewData.themeColor))
            // Both branches set the text, the text colour and the background, so a recycled row
            // never keeps the badge of its previous item.
            if (item.isSend) {
                sendOrReceive.text = CipherUtil.decode("")
                sendOrReceive.setTextColor(Color.parseColor(CipherUtil.decode("")))
                sendOrReceive.setBackgroundColor(Color.parseColor(CipherUtil.decode("")))
            } else {
                sendOrReceive.text = CipherUtil.decode("")
                sendOrReceive.setTextColor(Color.parseColor(CipherUtil.decode("")))
                sendOrReceive.setBackgroundColor(Color.parseColor(CipherUtil.decode("")))
            }
        }
    }
}
