/*
 * Shows one idiom at a time from a remotely loaded list and moves to the next entry on each tap of
 * the control. setDataJson supplies the theme colors and images, and setupViews applies them and
 * starts the load. The list LiveData observer redraws once entries arrive. The current index is
 * persisted through saveState and restoreState, so the position survives recreation.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.CleverSmartSayingShowData
import com.torrerix.component.data.CleverSmartSayingViewData
import com.torrerix.component.databinding.ComponentCleverSmartSayingViewBinding
import com.torrerix.component.viewmodel.JsonViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

/**
 * 成语展示视图，点击切换到下一条
 */
class CleverSmartSayingView(
    context: Context,
    attributeSet: AttributeSet? = null,
) : JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    private val binding =
        ComponentCleverSmartSayingViewBinding.inflate(LayoutInflater.from(context)).also {
            addView(it.root)
        }

    private var data: CleverSmartSayingViewData? = null
    /**
     * Stays empty until the observer delivers the loaded list.
     */
    private var items: List<CleverSmartSayingShowData> = arrayListOf()
    /**
     * Position in items. It can exceed the list size after a tap or a restore, and showCurrentItem
     * wraps it.
     */
    private var index = 0

    override fun restoreState() {
        // Reads the saved index from MMKV and defaults to 0 when nothing was stored.
        index = MmkvManager.getInstance(context).getInt(CipherUtil2.aesDecryptSet(""), 0)
    }

    override fun saveState() {
        MmkvManager.getInstance(context).putInt(CipherUtil2.aesDecryptSet(""), index)
    }

    override fun setupViews() {
        ImageLoader2.with(context).load(CipherUtil2.aesDecryptSet(""))
            .into(binding.sayingBtmTitleImg)
        applyTheme()
        // If items is still empty here, this call starts another load instead of drawing anything.
        showCurrentItem()
        binding.sayingControl.setOnClickListener {
            // The index only grows here, and showCurrentItem wraps it back to the start.
            index += 1
            showCurrentItem()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    private fun applyTheme() {
        val sayingThemePrimaryColor = Color.parseColor(data?.themeColor)
        val sayingThemeSecondaryColor = Color.parseColor(data?.docColor)
        ImageLoader2.with(context).load(data?.docImgUrl)
            .into(binding.sayingTopDecorateImg)
        ImageLoader2.with(context).load(data?.docImgUrl)
            .into(binding.sayingBtmDecorateImg)
        ImageLoader2.with(context).load(data?.titleImgUrl)
            .into(binding.sayingTopTitleImg)
        binding.sayingTopTitleText.setTextColor(sayingThemePrimaryColor)
        binding.sayingTopTitleOut.setTextColor(sayingThemePrimaryColor)
        binding.sayingTopTitleExplain.setTextColor(sayingThemePrimaryColor)
        binding.sayingBtmTitleText.setTextColor(sayingThemePrimaryColor)
        binding.sayingControl.setTextColor(sayingThemePrimaryColor)
        binding.sayingContentContainer.setBackgroundColor(sayingThemeSecondaryColor)
        binding.sayingBtmContentContainer.setBackgroundColor(sayingThemeSecondaryColor)
        getHttpData()
    }

    private fun getHttpData() {
        JsonViewModel().apply {
            // The view itself is passed as the lifecycle owner. An empty result leaves the current
            // display unchanged.
            getListLiveData().observe(this@CleverSmartSayingView) {
                items = it.orEmpty() as List<CleverSmartSayingShowData>
                if (items.isNotEmpty()) showCurrentItem()
            }
            loadListData(
                CipherUtil2.aesDecryptSet(""), 1, 50, CleverSmartSayingShowData::class.java,
                getListLiveData(),
            )
        }
    }

    private fun showCurrentItem() {
        // Set on every call so the introduction text can scroll when it is longer than its box.
        binding.sayingBtmContentText.movementMethod = ScrollingMovementMethod.getInstance()
        if (items.isNotEmpty()) {
            // Wraps an out-of-range index. For example, with 50 items, an index of 50 becomes 0,
            // so the fiftieth tap returns to the first entry.
            if (items.size <= index) {
                index = 0
            }
            binding.sayingTopTitleText.text = items[index].idiom
            binding.sayingTopTitleOutText.text =
                items[index].origin
            binding.sayingTopTitleExplainText.text =
                items[index].explanation
            binding.sayingBtmContentText.text =
                items[index].introduction
        } else {
            // With nothing loaded yet, another request is made. The observer calls back here once
            // entries exist.
            getHttpData()
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // There is no blank check here, and Gson yields null for blank input, so data then becomes
        // null.
        data = Gson().fromJson(dataJson, CleverSmartSayingViewData::class.java)
    }

    override fun release() {
    }
}
