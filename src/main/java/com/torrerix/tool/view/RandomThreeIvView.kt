/*
 * Fills three image slots, each with one randomly chosen entry of its type from a JSON-supplied
 * list. setDataListJson stores the list, and initView then shuffles it and loads one URL per slot,
 * so the list must be set before initView.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.RandomThreeIvData
import com.torrerix.tool.databinding.ToolViewRandomThreeIvBinding

import java.util.Collections

import unnamed.CipherUtil2
import unnamed.ImageLoader2

/**
 * 随机展示三张图片
 */
class RandomThreeIvView : JsonBaseView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    val binding = ToolViewRandomThreeIvBinding.inflate(
        LayoutInflater.from(context)
    )

    /**
     * Must allow in-place changes, because loadThreeImages shuffles it, and a read-only list makes
     * shuffle throw UnsupportedOperationException.
     */
    var dataList: List<RandomThreeIvData> = ArrayList()

    init {
        addView(binding.root)
    }

    override fun initView() {
        loadThreeImages()
    }

    override fun loadData() {}

    override fun saveData() {}

    override fun setViewJson(viewJson: String) {}

    override fun setDataListJson(dataListJson: String) {
        // A blank string keeps the previous list instead of clearing it.
        if (dataListJson.isNotBlank()) {
            val type = object : TypeToken<List<RandomThreeIvData>>() {}.type
            dataList = Gson().fromJson(dataListJson, type)
        }
    }

    override fun setDataJson(dataJson: String) {}

    override fun unregisterReceiver() {}

    private fun loadThreeImages() {
        // 随机
        Collections.shuffle(dataList)
        var firstImg = ""
        var secondImg = ""
        var thirdImg = ""
        // Later matches overwrite earlier ones, so each slot ends up with a random entry of its
        // type. For example, with entries A and B of the first type, whichever lands last after
        // the shuffle is shown. Entries of other types are skipped, and a slot with no match or a
        // null imgUrl loads "".
        dataList.forEach {
            when(it.type) {
                CipherUtil2.decrypt("") -> firstImg = it.imgUrl?:""
                CipherUtil2.decrypt("") -> secondImg = it.imgUrl?:""
                CipherUtil2.decrypt("") -> thirdImg = it.imgUrl?:""
            }
        }

        ImageLoader2.with(context.applicationContext)
            .load(firstImg)
            .into(binding.firstImage)

        ImageLoader2.with(context.applicationContext)
            .load(secondImg)
            .into(binding.secondImage)

        ImageLoader2.with(context.applicationContext)
            .load(thirdImg)
            .into(binding.thirdImage)
    }
}
