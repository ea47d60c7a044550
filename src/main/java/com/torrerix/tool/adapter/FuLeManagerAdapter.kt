/*
 * Binds HealthyData records into rows that show a date and three levels: height, low and sugar.
 * The two lookup helpers map each level to a label and a text colour. The delete view is
 * registered for child clicks. A level outside 1 to 5 gives an empty label and leaves that field's
 * text colour untouched.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.HealthyData
import com.torrerix.tool.databinding.ToolItemFuLeManagerBinding

import unnamed.CipherUtil

class FuLeManagerAdapter : BaseQuickAdapter<HealthyData, FuLeManagerAdapter.ViewHolder>(R.layout.tool_item_fu_le_manager) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemFuLeManagerBinding.bind(view)
    }

    // Label for a level from 1 to 5, empty for any other value
    private fun getLevelText(number: Int): String {
        return when (number) {
            1 -> CipherUtil.decode("")
            2 -> CipherUtil.decode("")
            3 -> CipherUtil.decode("")
            4 -> CipherUtil.decode("")
            5 -> CipherUtil.decode("")
            else -> ""
        }
    }

    // Colour for a level from 1 to 5, empty for any other value
    private fun getLevelColor(number: Int): String {
        return when (number) {
            1 -> CipherUtil.decode("")
            2 -> CipherUtil.decode("")
            3 -> CipherUtil.decode("")
            4 -> CipherUtil.decode("")
            5 -> CipherUtil.decode("")
            else -> ""
        }
    }

    init {
        // Registering del sends taps on the delete view to the child click listener set on this
        // adapter, together with the item position.
        addChildClickViewIds(R.id.del)
    }

    /**
     * Each level goes through both helpers. For example, level 3 takes branch 3 for its label and
     * for its colour. Level 0 gets an empty label, and setting its colour is skipped.
     */
    public override fun convert(holder: ViewHolder, item: HealthyData) {
        with(holder.binding) {
            date.text = item.date
            height.text = getLevelText(item.height)
            low.text = getLevelText(item.low)
            sugar.text = getLevelText(item.sugar)

            // The empty check keeps parseColor from being called for levels out of range, since
            // parseColor throws on an empty string.
            getLevelColor(item.height).takeIf { it.isNotEmpty() }?.let { height.setTextColor(Color.parseColor(it)) }
            getLevelColor(item.low).takeIf { it.isNotEmpty() }?.let { low.setTextColor(Color.parseColor(it)) }
            getLevelColor(item.sugar).takeIf { it.isNotEmpty() }?.let { sugar.setTextColor(Color.parseColor(it)) }
        }
    }
}
