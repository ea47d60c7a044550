/*
 * Fills each category row with its own horizontal template list and relays template taps to one
 * listener. convert builds a fresh inner adapter on every bind. updateCategoriesWithDiff replaces
 * the whole list while notifying only the rows that changed.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.activity.WeddingCardCategoryActivity
import com.torrerix.tool.data.WeddingCardTemplateCategory
import com.torrerix.tool.data.WeddingCardTemplateItem
import com.torrerix.tool.data.WeddingCardViewData
import com.torrerix.tool.databinding.ToolItemWeddingCardCategoryBinding
import com.torrerix.tool.viewmodel.WeddingCardTemplateViewModel

/** The category tab: one row a kind, with its templates side by side; the row's link opens the whole kind. */
class WeddingCardCategoryAdapter(
    private val viewData: WeddingCardViewData,
    private val viewModel: WeddingCardTemplateViewModel
) : BaseQuickAdapter<WeddingCardTemplateCategory, WeddingCardCategoryAdapter.Holder>(R.layout.tool_item_wedding_card_category) {

    private var onItemClick: ((WeddingCardTemplateItem) -> Unit)? = null

    class Holder(view: View) : BaseViewHolder(view) {
        val binding = ToolItemWeddingCardCategoryBinding.bind(view)
    }

    fun setOnItemClick(listener: (WeddingCardTemplateItem) -> Unit) { onItemClick = listener }

    override fun convert(holder: Holder, item: WeddingCardTemplateCategory) {
        holder.binding.apply {
            label.text = item.type
            label.setTextColor(Color.parseColor(viewData.textColor))
            // A new adapter and layout manager are made on every bind, so a recycled row keeps
            // nothing from its last category.
            val templates = WeddingCardTemplateAdapter(viewData, viewModel)
            // The lambda reads onItemClick at tap time, so a listener set after binding still
            // receives taps; while the listener is null, taps are dropped.
            templates.itemClickListener = { onItemClick?.invoke(it) }
            templateList.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
            templateList.adapter = templates
            templates.submitListWithDiff(item.items)
            gotoInfo.setOnClickListener { WeddingCardCategoryActivity.start(root.context, viewData, item.type) }
        }
    }

    fun updateCategoriesWithDiff(newList: List<WeddingCardTemplateCategory>) {
        // The old items are copied first because data is cleared below while the callback still
        // reads them.
        val oldItems = ArrayList(data)
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newList.size
            // Rows match by type and differ by data-class equality. For example, going from old
            // [A, B] to new [B, C] gives A removed, C inserted, and B unchanged if its items are
            // equal.
            override fun areItemsTheSame(o: Int, n: Int) = oldItems[o].type == newList[n].type
            override fun areContentsTheSame(o: Int, n: Int) = oldItems[o] == newList[n]
        })
        data.clear()
        data.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }
}
