/*
 * Binds one achievement row per AchievementsData item, showing a progress text and a button whose
 * colours and label depend on whether the item is achieved. The shared currentLevel is set from
 * outside through setCurrentLevel, which rebinds every row so each progress text is recomputed
 * against it. Unachieved rows take their button background from viewData.themeColor.
 */
package com.torrerix.tool.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.tool.R
import com.torrerix.tool.data.AchievementsData
import com.torrerix.tool.data.DailyGoodBagViewData
import com.torrerix.tool.databinding.ToolItemDailyGoodBagBinding
import unnamed.CipherUtil2.decrypt

class DailyGoodBagAdapter(val viewData: DailyGoodBagViewData) : BaseQuickAdapter<AchievementsData, DailyGoodBagAdapter.ViewHolder>(R.layout.tool_item_daily_good_bag) {

    private var currentLevel: Int = 0

    init {
        // Registers the btn view so that taps on it reach the adapter's child-click listener
        // rather than the row click.
        addChildClickViewIds(R.id.btn)
    }

    fun setCurrentLevel(times: Int) {
        this.currentLevel = times
        notifyDataSetChanged()
    }

    override fun convert(holder: ViewHolder, item: AchievementsData) {
        val binding: ToolItemDailyGoodBagBinding = holder.binding
        if (item.isAchieved) {
            binding.button.setBackgroundColor(Color.parseColor(decrypt("")))
            binding.button.setTextColor(Color.parseColor(decrypt("")))
            binding.container.setText(
                decrypt("") + item.level + decrypt("") + item.level + "/" + item.level + ")"
            )
            binding.button.setText(decrypt(""))
        } else {
            // Progress is capped at the item's level. With currentLevel 7 and level 5 the text
            // reads 5/5, and with currentLevel 3 it reads 3/5. Equal values fall into the else
            // branch and read the same either way.
            if (currentLevel > item.level) {
                binding.container.setText(
                    decrypt("") + item.level + decrypt("") + item.level + "/" + item.level + ")"
                )

            } else {
                binding.container.setText(
                    decrypt("") + item.level + decrypt("") + currentLevel + "/" + item.level + ")"
                )

            }
            binding.button.setText(decrypt(""))
            // Color.parseColor throws IllegalArgumentException for a theme colour it cannot parse,
            // so a bad themeColor fails the bind of every unachieved row.
            binding.button.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.button.setTextColor(Color.parseColor(decrypt("")))
        }
    }

    class ViewHolder(item: View) : BaseViewHolder(item) {
        val binding: ToolItemDailyGoodBagBinding = ToolItemDailyGoodBagBinding.bind(item)
    }
}
