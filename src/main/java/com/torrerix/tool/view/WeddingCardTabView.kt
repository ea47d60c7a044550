/*
 * Builds a horizontal row of tabs tied to a ViewPager, with one tab for each adapter page.
 * setupWithViewPager clears old children and inflates one tab binding per page through createTab,
 * with the current item highlighted. It also wires each tab's click to select its page. A
 * page-change listener then recolors the stored bindings so only the selected tab uses the theme
 * color with a visible indicator, while the others use the color parsed from CipherUtil2.decrypt.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.torrerix.tool.data.WeddingCardViewData
import com.torrerix.tool.databinding.ToolViewWeddingCardTabViewBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.CipherUtil2

/**
 * 婚礼请柬每项模块的tab标签view
 */
class WeddingCardTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Tabs sit side by side, centered vertically in the row.
     */
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private fun createTab(
        viewData: WeddingCardViewData,
        title: String,
        selected: Boolean
    ): ToolViewWeddingCardTabViewBinding {
        // The binding is inflated without a parent, and setupWithViewPager attaches its root with
        // addView.
        val binding = ToolViewWeddingCardTabViewBinding.inflate(LayoutInflater.from(context))
        binding.label.text = title
        val primaryColor = Color.parseColor(viewData.themeColor)
        val regularColor = Color.parseColor(CipherUtil2.decrypt(""))
        // The indicator always carries the theme color, and selection only toggles its visibility.
        // INVISIBLE keeps its space, so tab widths don't shift.
        binding.indicator.setBackgroundColor(primaryColor)
        if (selected) {
            binding.label.setTextColor(primaryColor)
            binding.indicator.visibility = View.VISIBLE
        } else {
            binding.label.setTextColor(regularColor)
            binding.indicator.visibility = View.INVISIBLE
        }
        return binding
    }


    fun setupWithViewPager(
        titles: List<String>,
        viewPager: ViewPager,
        viewData: WeddingCardViewData,
    ) {

        // Drops the tabs from any earlier call before building the new set.
        removeAllViews()

        var i = 0
        val tabs = mutableListOf<ToolViewWeddingCardTabViewBinding>()
        val primaryColor = Color.parseColor(viewData.themeColor)
        val regularColor = Color.parseColor(CipherUtil2.decrypt(""))
        // The tab count follows the adapter, not titles. A missing adapter gives 0 and builds no
        // tabs.
        val count = viewPager.adapter?.count ?: 0
        val curr = viewPager.currentItem

        if (count > 0) {
            do {
                // index is fixed per iteration so each click listener selects its own page. For
                // example, with count 3 and current item 1, tabs 0, 1 and 2 are built and only tab
                // 1 starts highlighted.
                val index = i++
                val tab = createTab(viewData, titles[index], index == curr)
                addView(tab.root)
                tab.root.setOnClickListener {
                    viewPager.currentItem = index
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
                tabs.add(tab)
            } while (i < count)
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            // Resets every tab on each page change. For example, selecting position 2 highlights
            // tab 2 and returns tabs 0 and 1 to the regular color.
            override fun onPageSelected(position: Int) {
                tabs.forEachIndexed { index, binding ->
                    if (index == position) {
                        binding.label.setTextColor(primaryColor)
                        binding.indicator.visibility = View.VISIBLE
                    } else {
                        binding.label.setTextColor(regularColor)
                        binding.indicator.visibility = View.INVISIBLE
                    }
                }
            }
        })
    }
}
