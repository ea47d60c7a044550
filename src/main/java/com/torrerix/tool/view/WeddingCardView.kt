/*
 * Shows a wedding-card module with a gradient header and a ViewPager of three template fragments
 * below it. The header holds an icon, a title and an action that opens the edit screen, and a
 * matching tab row sits with the pager. setDataJson parses the JSON into viewData, and
 * inflateAndSetup then attaches the layout and runs header, pager and tab setup in that order.
 * themeColor, pages and pagerAdapter are lazy, so they read viewData and the host fragment only on
 * first use, during setup.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.WeddingCardEditActivity
import com.torrerix.tool.adapter.WeddingCardPagerAdapter
import com.torrerix.tool.data.WeddingCardScene
import com.torrerix.tool.data.WeddingCardViewData
import com.torrerix.tool.databinding.ToolViewWeddingCardBinding
import com.torrerix.tool.fragment.WeddingCardTemplateFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2
import unnamed.ImageLoader2

/**
 * 婚礼请柬，包含子tab的viewpager
 */
class WeddingCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs), View.OnClickListener {

    /**
     * Inflated without a parent, and inflateAndSetup adds its root to this view.
     */
    private val binding: ToolViewWeddingCardBinding =
        ToolViewWeddingCardBinding.inflate(LayoutInflater.from(context))

    /**
     * Must be assigned by setDataJson before inflateAndSetup runs, or the first read throws.
     */
    private lateinit var viewData: WeddingCardViewData

    /**
     * Parsed once on first use, so a later reassignment of viewData does not change it.
     */
    private val themeColor: Int by lazy { Color.parseColor(viewData.themeColor) }

    /**
     * One fragment per scene type, HOT, CATEGORY and STAR, each given the same viewData. List
     * order is page order.
     */
    private val pages by lazy {
        listOf(
            WeddingCardTemplateFragment.newInstance(WeddingCardScene.HOT.type, viewData),
            WeddingCardTemplateFragment.newInstance(WeddingCardScene.CATEGORY.type, viewData),
            WeddingCardTemplateFragment.newInstance(WeddingCardScene.STAR.type, viewData)
        )
    }

    /**
     * 子tab的viewpager的PagerAdapter
     */
    private val pagerAdapter by lazy {
        // The child fragment manager of the host fragment makes the pages nested fragments of that
        // host.
        WeddingCardPagerAdapter(
            getHostFragment().childFragmentManager, pages
        )
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank JSON leaves viewData unassigned.
        if (!dataJson.isBlank()) {
            viewData = Gson().fromJson(dataJson, WeddingCardViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun inflateAndSetup() {
        addView(binding.root)
        initViewInternal()
    }

    /**
     * 初始化view
     */
    private fun initViewInternal() {
        // Tabs must come after the pager, because the tab row reads the adapter count. Without an
        // adapter there would be zero tabs.
        setupHeader()
        setupViewPager()
        setupTabs()
    }

    override fun onBindData() {

    }

    /**
     * 设置子tab的viewpager
     */
    private fun setupViewPager() {
        binding.viewPager.adapter = pagerAdapter
        // Keeps all three pages alive rather than the default of one off-screen page on each side.
        binding.viewPager.offscreenPageLimit = pages.size
    }

    private fun setupHeader() {

        // Splits the color string on the CipherUtil2 separator and parses each trimmed part. For
        // example, two parts give a two-stop left-to-right gradient. Any part that can't be parsed
        // makes Color.parseColor throw.
        val headerColors = viewData.customContainerGradientColors
            .split(CipherUtil2.decrypt("")).map { Color.parseColor(it.trim()) }
            .toIntArray()
        binding.customContainer.background =
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, headerColors)

        ImageLoader2.with(binding.customContainerIcon)
            .load(viewData.customContainerIconUrl)
            .into(binding.customContainerIcon)

        binding.customContainerTitle.text = viewData.customContainerTitle
        binding.customContainerTitle.setTextColor(themeColor)

        binding.customContainerActionLabel.text = viewData.customContainerActionLabel
        binding.customContainerActionLabel.setTextColor(themeColor)

        ImageLoader2.with(binding.customContainerActionIcon)
            .load(viewData.customContainerActionIconUrl)
            .into(binding.customContainerActionIcon)
        // Tints the loaded action icon with the theme color to match the label.
        binding.customContainerActionIcon.setColorFilter(themeColor)

        binding.customContainerActionContainer.setOnClickListener(this)
    }

    private fun setupTabs() {
        // Three titles, one for each of the three pages.
        binding.tabLayout.setupWithViewPager(
            listOf(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
            binding.viewPager, viewData
        )
    }

    override fun onClear() {

    }

    override fun onUnbind() {

    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only the action container opens the editor, but the click is reported to the tracking
        // helper for any view.
        if (v == binding.customContainerActionContainer) {
            // 进入编辑界面
            WeddingCardEditActivity.start(context, viewData, null)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    companion object {
        /**
         * Holds six titles at class level, apart from the three used by setupTabs.
         */
        val tabTitles =
            listOf(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""))
    }
}
