/*
 * Shows one tip card (title and text) from a list given as JSON, and each tap moves to the next
 * card, wrapping back to the first after the last. The settings JSON turns daily mode on and
 * supplies the background image and theme color. In daily mode, initView loads a map from each
 * day's start time to a card out of MMKV, picks and records a random card on a day's first run, or
 * finds the index of the card already recorded for that day; saveData writes the map back.
 * setDataJson must run before initView and saveData because vData is lateinit, and setDataListJson
 * must run before initView so cards is filled.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.databinding.ToolViewTipCardBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.io.Serializable

import unnamed.CipherUtil
import unnamed.ImageLoader
import unnamed.MmkvManager

class TipCardView(context: Context, attrs: AttributeSet?) : JsonBaseView(context, attrs) {
    constructor(context: Context) : this(context,null)

    /**
     * Inflated without a parent; initView attaches the root as this view's child.
     */
    private val binding = ToolViewTipCardBinding.inflate(LayoutInflater.from(context))

    inner class TipCardData(var title: String, var text: String): Serializable
    private var cards: List<TipCardData> = ArrayList()

    /**
     * isDaily of 1 turns on daily mode; any other value, including the default 0, starts at the
     * first card each time. bgImgUrl and themeColor, read in applyBackground, come from
     * BaseJsonViewData.
     */
    inner class TipCardViewData(var isDaily: Int = 0): BaseJsonViewData()
    private lateinit var vData: TipCardViewData

    /**
     * Start-of-day timestamp fixed at construction and used as the map key, so a view built before
     * midnight keeps using the earlier day.
     */
    private var today = CalendarUtil.getDayStart(System.currentTimeMillis())
    private var dailyMap: MutableMap<Long, TipCardData> = LinkedHashMap()

    private var currentIndex = 0

    override fun initView() {
        addView(binding.root)
        //每日模式：当天首次随机选一张卡片并记录，之后沿用当天记录的卡片
        if (vData.isDaily == 1) {
            dailyMap = getMap()
            // A missing entry becomes an empty card, so the blank-title check treats it as not yet
            // chosen; a stored card with a blank title is replaced the same way.
            val card = dailyMap[today] ?: TipCardData("", "")
            if (card.title.isBlank()) {
                currentIndex = cards.indices.random()
                dailyMap[today] = cards[currentIndex]
            } else {
                // Both title and text must match. If several cards match, the last one wins; if
                // none match, currentIndex stays 0.
                cards.forEachIndexed { index, item ->
                    if (item.text == card.text && item.title == card.title) {
                        currentIndex = index
                    }
                }
            }
        }
        bindCurrentCard()
        binding.root.setOnClickListener { onItemClick(it) }
        applyBackground()
    }

    override fun initData() {}

    //设置单个数据
    override fun setDataJson(dataJson: String) {
        vData = Gson().fromJson(dataJson, TipCardViewData::class.java)
    }

    //设置列表数据
    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank())
            cards = Gson().fromJson(dataListJson, object : TypeToken<List<TipCardData>>(){}.type)
    }

    override fun setViewJson(viewJson: String) {
    }

    private fun bindCurrentCard() {
        binding.title.text = cards[currentIndex].title
        binding.text.text = cards[currentIndex].text
    }

    private fun getMap(): MutableMap<Long, TipCardData> {
        // A null result is treated as blank, and a blank value gives a new empty map.
        return (MmkvManager.getInstance(context).getString(CipherUtil.decrypt(""),"")?:"").let {
            if (it.isNotBlank())
                Gson().fromJson<MutableMap<Long, TipCardData>>(it, object : TypeToken<MutableMap<Long, TipCardData>>(){}.type)
            else
                LinkedHashMap()
        }
    }


    private fun saveMap(data: Map<Long, TipCardData>){
        val d = Gson().toJson(data)
        MmkvManager.getInstance(context).putString( CipherUtil.decrypt(""), d)
    }

    private fun applyBackground() {
        ImageLoader.with(context).load(vData.bgImgUrl).into(binding.background)
        // themeColor must be in a form Color.parseColor accepts, such as #RRGGBB, or it throws
        // IllegalArgumentException.
        binding.container.setBackgroundColor(Color.parseColor(vData.themeColor))
    }

    override fun saveData() {
        // The day's pick is only held in memory until this runs.
        if (vData.isDaily == 1) {
            saveMap(dailyMap)
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(v: View) {
        // With three cards the index goes 0, 1, 2, then back to 0.
        if (currentIndex == cards.size - 1){
            currentIndex = 0
        } else {
            currentIndex++
        }
        bindCurrentCard()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onRefresh() {
    }
}
