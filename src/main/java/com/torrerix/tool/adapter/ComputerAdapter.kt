/*
 * Renders each ComputeView.ComputeItem as a calculator key in a grid. The view binding is created
 * once per holder. For each item, convert then decides whether the key shows text or an icon,
 * whether the text is bold, and which background drawable it gets. No state is kept between items,
 * so every branch sets visibility and style explicitly to overwrite what a recycled holder showed
 * before.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolItemComputeNumberBinding
import com.torrerix.tool.view.ComputeView
import unnamed.CipherUtil2

class ComputerAdapter: BaseQuickAdapter<ComputeView.ComputeItem, ComputerAdapter.ComputerViewHolder>(R.layout.tool_item_compute_number) {
    class ComputerViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Bound once from the inflated item view, so convert reaches numberText, deleteIcon and
         * itemContainer without repeated lookups.
         */
        val binding = ToolItemComputeNumberBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComputerViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * Builds the new style from the view's current typeface rather than a fresh one, so the font
     * family set in the layout is kept.
     */
    fun applyBoldStyle(textView: TextView, isBold: Boolean) {
        if (isBold) {
            // 设置字体粗体
            textView.setTypeface(textView.typeface, Typeface.BOLD)
        } else {
            // 设置字体为常规字体
            textView.setTypeface(textView.typeface, Typeface.NORMAL)
        }
    }

    override fun convert(holder: ComputerViewHolder, item: ComputeView.ComputeItem) {
        // Empty text marks an icon key: the text view is hidden and the item's drawableId is
        // shown, tinted with a colour parsed from a decrypted string.
        if (TextUtils.isEmpty(item.text)) {
            holder.binding.numberText.visibility = View.GONE
            holder.binding.deleteIcon.visibility = View.VISIBLE
            holder.binding.deleteIcon.setImageResource(item.drawableId)
            holder.binding.deleteIcon.setColorFilter(Color.parseColor(CipherUtil2.decrypt("")))
        } else {
            // Text equal to any of three decrypted strings is bold; all other text is explicitly
            // set back to normal because the holder may have been bold for an earlier item.
            if (TextUtils.equals(item.text, CipherUtil2.decrypt("")) || TextUtils.equals(
                    item.text,
                    CipherUtil2.decrypt("")
                ) || TextUtils.equals(item.text, CipherUtil2.decrypt(""))
            ) {
                applyBoldStyle(holder.binding.numberText, true)
            } else {
                applyBoldStyle(holder.binding.numberText, false)
            }
            holder.binding.numberText.visibility = View.VISIBLE
            holder.binding.deleteIcon.visibility = View.GONE
        }
        // Types 1 and 2 share the operation background; every other type falls through to the
        // number background.
        if (item.type == 1) {
            holder.binding.itemContainer.setBackgroundResource(R.drawable.component_item_operation)
        } else if (item.type == 2) {
            holder.binding.itemContainer.setBackgroundResource(R.drawable.component_item_operation)
        } else {
            holder.binding.itemContainer.setBackgroundResource(R.drawable.component_item_number)
        }
        // Checked after the type branch so that this key's background overrides whatever the type
        // chose.
        if (item.text == CipherUtil2.decrypt("")) {
            holder.binding.itemContainer.setBackgroundResource(R.drawable.item_equal)
        }
        // Set in both branches; for an icon key the text is empty and the view is already gone.
        holder.binding.numberText.text = item.text
    }
}
