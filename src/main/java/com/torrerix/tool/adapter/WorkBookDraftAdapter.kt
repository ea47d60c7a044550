/*
 * Binds draft GreetingCardType items into the same work-book cell layout and adds a day counter to
 * each cell. Unlike the work-book adapter, it has no fixed leading entries. Every position shows
 * its item's title and image, and in countdown mode it also shows 30 minus the whole days between
 * the item's timeStamp and now. Three setters store check-box mode, countdown mode and the
 * selected layout positions, and each rebinds every row so convert applies the change.
 */
package com.torrerix.tool.adapter

import android.util.Log
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.GreetingCardType
import com.torrerix.tool.databinding.ToolItemWorkBookBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.TimeUtils2

class WorkBookDraftAdapter :
    BaseQuickAdapter<GreetingCardType, WorkBookDraftAdapter.BookViewHolder>(R.layout.tool_item_work_book) {

    private val selectedIconUrl = StringDecoder.decrypt("")
    private val unselectedIconUrl = StringDecoder.decrypt("")

    var showCheckBox = false
    private var showCountdown = false
    /**
     * Holds layout positions, not item identities, and is replaced as a whole by
     * setSelectedPositions.
     */
    private var selectedPositions: List<Int> = mutableListOf() //存储已选中的项

    fun setSelectedPositions(selectList: MutableList<Int>) {
        selectedPositions = selectList
        notifyDataSetChanged()
    }

    /**
     * Rebinds all rows because the counter text is computed only in convert.
     */
    fun updateShowCountdown(isShow: Boolean) {
        showCountdown = isShow
        notifyDataSetChanged()
    }

    fun updateShowCheckBox(isShow: Boolean) {
        showCheckBox = isShow
        notifyDataSetChanged()
    }

    override fun convert(holder: BookViewHolder, item: GreetingCardType) {
        val binding = holder.binding

        if (item is GreetingCardType.CustomGreeting) {
            Log.d(StringDecoder.decrypt(""), item.toString())
            binding.nameText.text = item.title
            ImageLoader2.with(context.applicationContext).load(item.holeUrl).into(binding.itemImage)
            // The day count uses the clock at bind time, so the shown number changes only when the
            // row is rebound.
            val daysBetween = TimeUtils2.daysBetweenTimestamps(item.timeStamp, System.currentTimeMillis())
            if (showCountdown) {
                // For example, an item whose timeStamp is 12 days old shows "18"; at 30 days it
                // shows "0", and after that a negative number.
                binding.timeText.text = (30-daysBetween).toString()
            } else {
                // Clearing the text keeps a recycled holder from showing a previous item's
                // counter.
                binding.timeText.text = ""
            }
        }
        if (item is GreetingCardType.PostersDetailData) {
            binding.nameText.text = item.name
            ImageLoader2.with(context.applicationContext).load(item.postersUrl).into(binding.itemImage)
            val daysBetween = TimeUtils2.daysBetweenTimestamps(item.timeStamp, System.currentTimeMillis())
            if (showCountdown) {
                binding.timeText.text = (30-daysBetween).toString()
            } else {
                binding.timeText.text = ""
            }
        }

        // 控制圆形图标的显示与隐藏
        if (showCheckBox) {
            binding.circleIcon.visibility = View.VISIBLE
        } else {
            binding.circleIcon.visibility = View.GONE
        }

        // 根据是否选中，加载不同的图标
        if (!selectedPositions.contains(holder.layoutPosition)) {
            ImageLoader2.with(context.applicationContext).load(unselectedIconUrl).into(binding.circleIcon)
        } else {
            ImageLoader2.with(context.applicationContext).load(selectedIconUrl).into(binding.circleIcon)
        }
    }

    /**
     * The binding is created once per holder and reused across rebinds.
     */
    class BookViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val binding: ToolItemWorkBookBinding = ToolItemWorkBookBinding.bind(itemView)
    }
}
