/*
 * Shows a banner of items parsed from a JSON list, paged by hand with two image buttons that step
 * one page back or forward. setDataListJson fills the list and setupViews hands it to the adapter,
 * so the list must be set before setup. The other lifecycle overrides do nothing.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.BannerTurnAdapter
import com.torrerix.component.data.BannerTurnViewData
import com.torrerix.component.databinding.ComponentViewBannerTurnBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.youth.banner.indicator.CircleIndicator
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class BannerTurnView(
    context: Context,
    attributeSet: AttributeSet?
) : JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    private lateinit var adapter: BannerTurnAdapter

    /**
     * Inflated without a parent and then added as this view's child, so the layout exists as soon
     * as the view is constructed.
     */
    val binding = ComponentViewBannerTurnBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root)
    }

    /**
     * Starts empty. setDataListJson replaces this reference rather than filling it, so the adapter
     * keeps whichever list existed at setup.
     */
    private var dataList: MutableList<BannerTurnViewData> = arrayListOf()

    override fun setupViews() {
        adapter = BannerTurnAdapter(dataList, context)
        val banner = binding.banner.addBannerLifecycleObserver(this)
        banner.setAdapter(adapter)
        binding.banner.setIndicator(CircleIndicator(context))
        // Auto looping is turned off and the banner is stopped, so pages change only through the
        // two buttons.
        binding.banner.isAutoLoop(false)
        binding.banner.stop()
        ImageLoader2.with(context.applicationContext).load(
            CipherUtil2.aesDecryptSet("")
        ).into(binding.back)
        ImageLoader2.with(context.applicationContext).load(
            CipherUtil2.aesDecryptSet("")
        ).into(binding.up)
        binding.up.setOnClickListener(View.OnClickListener {
            // Each button moves the current item by one. For example, on item 2, up goes to 3 and
            // back goes to 1.
            binding.banner.setCurrentItem(binding.banner.currentItem + 1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
        binding.back.setOnClickListener(View.OnClickListener {
            binding.banner.setCurrentItem(binding.banner.currentItem - 1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
    }

    override fun saveState() {
    }

    override fun restoreState() {
    }

    override fun setDataListJson(dataListJson: String) {
        // Blank input leaves the current list unchanged instead of being parsed.
        if (dataListJson.isNotBlank()) {
            val type = object : TypeToken<MutableList<BannerTurnViewData>>() {}.type
            dataList = Gson().fromJson(dataListJson, type)
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
    }

    override fun release() {
    }

}
