/*
 * Shows a banner of random images, two per page, with a title and a button in the theme color that
 * opens a detail screen for the current page. The host passes data as JSON through setDataJson,
 * which must come before initView because initBanner reads the theme color and title only once.
 * initView wires the button and builds the banner. On click, the page's image pair and the whole
 * data object are written to the intent as JSON. The other JsonBaseView hooks are left empty.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.SurpriseCardBannerActivity
import com.torrerix.tool.adapter.SurpriseCardAdapter
import com.torrerix.tool.data.SurpriseCardProvider
import com.torrerix.tool.databinding.ToolViewSurpriseCardBinding
import unnamed.StringDecoder

class SurpriseCardView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Inflated without a parent and attached in init, so the layout is part of the view from
     * construction.
     */
    val binding: ToolViewSurpriseCardBinding = ToolViewSurpriseCardBinding.inflate(
        LayoutInflater.from(
            context
        )
    )

    /**
     * Replaced only when setDataJson gets non-blank input; until then the defaults are shown.
     */
    var data: BaseJsonViewData = BaseJsonViewData()
    /**
     * Set in initBanner; the click handler reads it, so initBanner must have run before the button
     * is tapped.
     */
    private lateinit var adapter: SurpriseCardAdapter

    init {
        addView(binding.root)
    }

    override fun initView() {
        bindClickListener()
        initBanner()
    }

    private fun bindClickListener() {
        binding.check.setOnClickListener {
            openBannerActivity()
        }
    }

    private fun openBannerActivity() {
        val intent = Intent(context, SurpriseCardBannerActivity::class.java)
        // Shifted down by one from the banner position, e.g. currentItem 3 reads pair 2 of the
        // adapter's list.
        var index = binding.banner.currentItem - 1
        Log.d(
            StringDecoder.decrypt(""), index.toString()
        )
        intent.putExtra(StringDecoder.decrypt(""), Gson().toJson(
            adapter.getImgList()[index]
        )
        )
        intent.putExtra(StringDecoder.decrypt(""), Gson().toJson(data))
        context.startActivity(intent)
    }

    private fun initBanner() {
        // Color.parseColor throws IllegalArgumentException when themeColor is not a parsable color
        // string.
        binding.check.setBackgroundColor(
            Color.parseColor(
                data.themeColor
            )
        )
        binding.title.text = data.bgColorStart
        // Takes up to six entries from a random ordering, or fewer if the provider holds fewer.
        val raw = SurpriseCardProvider.imgList.shuffled().take(6)
        val formatList = mutableListOf<Pair<String, String>>()
        var state = 0
        // 相邻两张图片组成一页
        raw.forEach {
            // Pairs each even index with the next one. With five images this gives (0,1) and
            // (2,3), and the fifth image is dropped.
            if (state % 2 == 0 && state + 1 < raw.size) {
                formatList.add(Pair(it, raw[state + 1]))
            }
            state++
        }
        adapter = SurpriseCardAdapter(formatList, context)
        binding.banner.addBannerLifecycleObserver(this).setAdapter(
            adapter
        )
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data; malformed JSON makes Gson throw here.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun refreshView() {

    }

    override fun initListener() {

    }

    override fun initData() {

    }
}
