/*
 * Shows wedding-card templates in a RecyclerView list. Each row loads a cover image and tints its
 * star and button with the theme colour from viewData. A star tap flips the star locally at once,
 * then asks the view model to save it, and blocks further taps until that call answers. A tap on
 * the row or on its button goes to itemClickListener. The list is replaced through
 * submitListWithDiff, which animates only the rows that changed, matched by id.
 */
package com.torrerix.tool.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.WeddingCardTemplateItem
import com.torrerix.tool.data.WeddingCardViewData
import com.torrerix.tool.databinding.ToolItemWeddingCardTemplateBinding
import com.torrerix.tool.viewmodel.WeddingCardTemplateViewModel
import unnamed.ImgLoader

class WeddingCardTemplateAdapter(
    private val viewData: WeddingCardViewData,
    private val viewModel: WeddingCardTemplateViewModel,
    private val showUseButton: Boolean = true,
) : BaseQuickAdapter<WeddingCardTemplateItem, WeddingCardTemplateAdapter.WeddingCardTemplateAdapterHolder>(R.layout.tool_item_wedding_card_template) {

    var itemClickListener : ((WeddingCardTemplateItem) -> Unit)? = null
    /**
     * Parsed on first use and then kept; Color.parseColor throws IllegalArgumentException if
     * viewData.themeColor is not a colour string it accepts.
     */
    private val themeColor by lazy {
        Color.parseColor(viewData.themeColor)
    }

    init {
        // Stable ids come from getItemId, so each item's id must be unique for RecyclerView to
        // keep rows and animations right.
        setHasStableIds(true)
    }

    class WeddingCardTemplateAdapterHolder(view: View): BaseViewHolder(view){
        val binding = ToolItemWeddingCardTemplateBinding.bind(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun convert(holder: WeddingCardTemplateAdapterHolder, item: WeddingCardTemplateItem) {
        holder.binding.apply {
            useTemplateButton.setTextColor(themeColor)
            coverImage.ImgLoader().load(item.coverUrl)
                .placeholder(R.mipmap.tool_wedding_card_placeholder).error(R.mipmap.tool_wedding_card_placeholder).into(coverImage)
            starIcon.setColorFilter(if (item.star) themeColor else Color.WHITE)
            // The tap position is read when the tap happens, not at bind time, so a row that moved
            // since binding still updates the right entry.
            starIcon.setOnClickListener { view ->
                holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                    // If the list shrank and the position is now out of range, the item bound here
                    // is used instead.
                    val curItem = data.getOrNull(it) ?: item
                    val newItem = curItem.copy(star = !curItem.star)
                    if (it in data.indices) {
                        data[it] = newItem
                        notifyItemChanged(it)
                    }
                    // 请求完成前禁止重复点击
                    starIcon.isEnabled = false
                    // The view model gets the item captured when this row was bound, not the
                    // toggled copy.
                    viewModel.starTemplate(item) {
                        starIcon.isEnabled = true
                    }
                } ?: run {
                    starIcon.isEnabled = false
                    viewModel.starTemplate(item) {
                        starIcon.isEnabled = true
                    }
                }
            }
            (if (showUseButton) useTemplateButton else root).setOnClickListener {
                itemClickListener?.invoke(item)
            }
            useTemplateButton.visibility = if (showUseButton) View.VISIBLE else View.GONE
        }
    }

    override fun getItemId(position: Int): Long {
        // Returns -1 when the position is out of range.
        return data.getOrNull(position)?.id ?: -1
    }

    fun submitListWithDiff(newList: List<WeddingCardTemplateItem>) {
        // A copy is taken because data is cleared and refilled below, and the diff must compare
        // against the old entries. For example, old [id1, id2] and new [id2, id3] yields one
        // removal and one insertion.
        val oldItems = ArrayList(data)
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = oldItems.size
            override fun getNewListSize() = newList.size

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldItems[oldItemPosition].id == newList[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // Compares whole items with equals, so a changed star on the same id counts as a
                // content change.
                return oldItems[oldItemPosition] == newList[newItemPosition]
            }

        })
        data.clear()
        data.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

}
