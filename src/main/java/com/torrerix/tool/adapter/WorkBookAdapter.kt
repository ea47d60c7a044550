/*
 * Binds GreetingCardType items into work-book grid cells through BaseQuickAdapter. Layout
 * positions 0 and 1 are fixed entries that always show preset images. Later positions show either
 * a CustomGreeting's title and holeUrl or a PostersDetailData's name and postersUrl. Callers
 * switch check-box mode and pass selected layout positions through the two setters, and each
 * setter rebinds every row. convert then sets the circle icon's visibility and loads the selected
 * or unselected icon, matching selection by layout position rather than by item.
 */
package com.torrerix.tool.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.GreetingCardType
import com.torrerix.tool.databinding.ToolItemWorkBookBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * 作品簿的适配器
 */
class WorkBookAdapter : BaseQuickAdapter<GreetingCardType, WorkBookAdapter.BookViewHolder>(R.layout.tool_item_work_book) {

    // 选中图标URL
    private val selectedIconUrl = StringDecoder.decrypt("")

    // 未选中图标URL
    private val unselectedIconUrl = StringDecoder.decrypt("")

    // 第一张图片的URL
    private val firstImageUrl = StringDecoder.decrypt("")

    // 第二张图片的URL
    private val secondImageUrl = StringDecoder.decrypt("")

    // 是否显示勾选框
    var showCheckBox = false

    // 已选中的项
    private var selectedPositions: List<Int> = mutableListOf()

    /**
     * The caller's list is kept as is, not copied. Its entries are layout positions, so they must
     * be rebuilt if rows are inserted or removed ahead of a selected row.
     */
    fun setSelectedPositions(selectList: MutableList<Int>) {
        selectedPositions = selectList
        notifyDataSetChanged()
    }

    /**
     * Rebinds all rows because circle icon visibility is decided only inside convert.
     */
    fun updateShowCheckBox(isShow: Boolean) {
        showCheckBox = isShow
        notifyDataSetChanged()
    }

    override fun convert(holder: BookViewHolder, item: GreetingCardType) {
        val binding = holder.binding

        // Positions 0 and 1 ignore the bound item's fields; for example, position 1 loads
        // secondImageUrl even when its item is a CustomGreeting.
        if (holder.layoutPosition == 0) {
            binding.nameText.text = ""
            ImageLoader2.with(context.applicationContext).load(firstImageUrl).into(binding.itemImage)
        } else if (holder.layoutPosition == 1) {
            binding.nameText.text = ""
            ImageLoader2.with(context.applicationContext).load(secondImageUrl).into(binding.itemImage)
        } else {
            // Any other subtype sets neither view here, so a recycled holder keeps its previous
            // name and image.
            if (item is GreetingCardType.CustomGreeting) {
                binding.nameText.text = item.title
                ImageLoader2.with(context.applicationContext).load(item.holeUrl).into(binding.itemImage)
            } else if (item is GreetingCardType.PostersDetailData) {
                binding.nameText.text = item.name
                ImageLoader2.with(context.applicationContext).load(item.postersUrl).into(binding.itemImage)
            }
        }

        // 控制圆形图标的显示与隐藏
        if (holder.layoutPosition == 0 || holder.layoutPosition == 1) {
            // The fixed entries never show the circle icon, even in check-box mode.
            binding.circleIcon.visibility = View.GONE // 隐藏圆形图标
        } else {
            if (showCheckBox) {
                binding.circleIcon.visibility = View.VISIBLE
            } else {
                binding.circleIcon.visibility = View.GONE
            }
        }

        // 根据是否选中，加载不同的图标
        if (!selectedPositions.contains(holder.layoutPosition)) {
            // The icon is loaded even while hidden, so it is already correct when showCheckBox
            // turns on; for example, with selectedPositions [3], only position 3 gets
            // selectedIconUrl.
            ImageLoader2.with(context.applicationContext).load(unselectedIconUrl).into(binding.circleIcon)
        } else {
            ImageLoader2.with(context.applicationContext).load(selectedIconUrl).into(binding.circleIcon)
        }
    }

    /**
     * The binding is created once per holder and reused on every rebind.
     */
    class BookViewHolder(itemView: View) : BaseViewHolder(itemView) {
        // 使用 DataBinding 绑定布局
        val binding: ToolItemWorkBookBinding = ToolItemWorkBookBinding.bind(itemView)
    }
}
