/*
 * Shows a rotating banner of up to five randomly picked idioms inside a JsonBaseView. setDataJson
 * parses the view data, whose themeColor tints both the banner adapter and the detail dialog.
 * loadIdioms reads three asset JSON lists, merges and shuffles them, then builds the banner.
 * setupBanner does nothing while viewData is null, so setDataJson must run before loadIdioms for
 * the banner to appear. Tapping an item opens a cancelable dialog with that idiom's name,
 * explanation and source.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.IdiomBannerAdapter
import com.torrerix.education.data.ColumnIdiom
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.IdiomBannerViewData
import com.torrerix.education.databinding.EducationViewIdiomBannerBinding
import com.torrerix.education.dialog.IdiomBannerDialog
import com.youth.banner.indicator.CircleIndicator
import unnamed.CipherUtil2
import unnamed.TextUtil

/**
 * 成语轮播视图，继承 JsonBaseView
 */
class IdiomBannerView @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    
    /**
     * Inflated without a parent; the init block then attaches its root to this view.
     */
    private val binding: EducationViewIdiomBannerBinding = EducationViewIdiomBannerBinding.inflate(
        LayoutInflater.from(context)
    )
    
    private var viewData: IdiomBannerViewData? = null
    /**
     * The banner's click positions index into this list, so replacing it without re-running
     * setupBanner would desync clicks from the pages shown.
     */
    private var idioms: List<ColumnIdiomItem> = emptyList()
    
    init {
        addView(binding.root)
    }
    
    /**
     * Only stores the parsed data; the banner is styled later in loadIdioms, so calling this
     * afterwards does not recolor an existing banner.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, IdiomBannerViewData::class.java)
    }
    
    override fun setDataListJson(dataListJson: String) {
        // 不需要实现
    }
    
    override fun setViewJson(viewJson: String) {
        // 不需要实现
    }
    
    override fun refresh() {
        // 不需要实现
    }
    
    override fun reset() {
        // 不需要实现
    }
    
    override fun release() {
        // 不需要实现
    }
    
    override fun loadIdioms() {
        val textUtil = TextUtil
        
        // 从三个文件中加载所有成语数据
        val part1 = textUtil.parseAssetJson(context, CipherUtil2.decrypt(""), ColumnIdiom::class.java)
        val part2 = textUtil.parseAssetJson(context, CipherUtil2.decrypt(""), ColumnIdiom::class.java)
        // If the merged list holds fewer than five entries, take(5) keeps them all, so three
        // entries give a three-page banner.
        val part3 = textUtil.parseAssetJson(context, CipherUtil2.decrypt(""), ColumnIdiom::class.java)
        
        // 合并三个列表
        val allIdioms = part1 + part2 + part3
        
        // 随机选取5个成语并更新UI
        idioms = allIdioms.shuffled().take(5)
        
        setupBanner()
    }
    
    /**
     * 设置成语轮播组件
     */
    private fun setupBanner() {
        // With no view data no banner is configured; Color.parseColor throws
        // IllegalArgumentException if themeColor cannot be parsed.
        viewData?.let { data ->
            binding.banner
                .addBannerLifecycleObserver(this)
                .setAdapter(IdiomBannerAdapter(idioms, Color.parseColor(data.themeColor)))
                .setIndicator(CircleIndicator(context))
                .setIndicatorGravity(1)
                .setIndicatorSpace(20)
                .setIndicatorWidth(10, 15)
                .setIndicatorHeight(15)
                .setIndicatorRadius(15)
                .setIndicatorSelectedColor(Color.WHITE)
                .setIndicatorNormalColor(Color.parseColor(CipherUtil2.decrypt("")))
                .setLoopTime(5000)
                .setOnBannerListener { _, pos ->
                    // 点击成语时展示弹窗
                    val idiom = idioms[pos]
                    // pos comes from the adapter built on this same idioms list, so it stays in
                    // range.
                    val dialog = IdiomBannerDialog(
                        context,
                        idiom.name,
                        idiom.explanation,
                        idiom.from,
                        Color.parseColor(data.themeColor)
                    )
                    dialog.show()
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                }
        }
    }
}
