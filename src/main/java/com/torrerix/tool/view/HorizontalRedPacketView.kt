/*
 * Shows a titled, horizontally scrolling row of red packet entries built from JSON data and
 * locally gathered images. setDataJson and setDataListJson fill viewData and dataList, and
 * loadData appends image URLs from LuckyDrawViewModel. setupViews then binds whatever those fields
 * hold at that moment to the list and title, and tapping an entry either follows its jump URL or
 * opens HorizontalRedPacketActivity.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.HorizontalRedPacketActivity
import com.torrerix.tool.adapter.HorizontalRedPacketAdapter
import com.torrerix.tool.data.RedPacketListData
import com.torrerix.tool.data.RedPacketViewData
import com.torrerix.tool.databinding.ToolViewHorizontalRedPacketViewBinding
import com.torrerix.tool.viewmodel.LuckyDrawViewModel
import unnamed.CipherUtil2
import unnamed.UrlRouter

/**
 * 横向滑动红包View
 */
class HorizontalRedPacketView(context: Context, attributeSet: AttributeSet?) :
    JsonBaseView(context, attributeSet) {
    private val adapter = HorizontalRedPacketAdapter()
    private var viewData = RedPacketViewData()
    /**
     * setDataListJson swaps in a whole new list, while loadData appends to whichever list is
     * current when it runs.
     */
    var dataList: MutableList<RedPacketListData> = mutableListOf()
    /**
     * Inflated without a parent, so the init block attaches its root to this view.
     */
    val binding = ToolViewHorizontalRedPacketViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    constructor(context: Context) : this(context, null)

    override fun onPrepare() {

    }

    override fun loadData() {
        val vm = LuckyDrawViewModel()
        val imgList = vm.getImgList(context)
        // Keeps only images whose title equals the decrypted value and whose state is non-zero.
        // Each kept URL becomes one RedPacketListData, and the contains check, which relies on
        // that type's equals, stops a URL already in the list from being added twice.
        imgList.filter {
            it.title == CipherUtil2.decrypt("") && it.state != 0
        }.map {
            it.url
        }.forEach {
            dataList.apply {
                if (!contains(RedPacketListData(it))) {
                    add(RedPacketListData(it))
                }
            }
        }
    }

    override fun setupViews() {
        binding.apply {
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            recyclerView.adapter = adapter
            adapter.setList(dataList)
            adapter.setOnItemClickListener { adapter, view, position ->
                val jumpUrl = dataList[position].jumpUrl
                // A non-blank jump URL wins; otherwise the activity opens with mode 1 and only
                // this item's redPacketUrl, whereas tapping the header text passes mode 0 and the
                // full list.
                if (!jumpUrl.isNullOrBlank()) {
                    UrlRouter.openUrl(context, jumpUrl)
                } else {
                    HorizontalRedPacketActivity.start(context, 1, viewData, viewData.title?:"", redPacketUrl = dataList[position].redPacketUrl)
                }
            }
            upText.setOnClickListener {
                HorizontalRedPacketActivity.start(context, 0, viewData, viewData.title?:"", dataList)
            }
            titleText.text = viewData.title
        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onRecycle() {

    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            // Blank input keeps the default RedPacketViewData, so a missing title reaches the
            // activity as an empty string.
            viewData = Gson().fromJson(dataJson, RedPacketViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // Replaces the list outright, dropping any entries loadData added before; blank input
            // leaves it untouched.
            dataList = Gson().fromJson(dataListJson, object : TypeToken<MutableList<RedPacketListData>>() {}.type)
        }
    }
}
