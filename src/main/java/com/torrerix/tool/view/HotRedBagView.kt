/*
 * Shows a titled two-column grid holding a random sample of icon URLs and opens
 * OpenHappyDetailedActivity for the tapped one. setDataJson must run before setupViews, because
 * viewData is lateinit and is read there. setDataListJson supplies the pool the sample is drawn
 * from.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.OpenHappyDetailedActivity
import com.torrerix.tool.data.IconUrlData
import com.torrerix.tool.databinding.ToolViewHotRedBagBinding
import unnamed.CipherUtil2

/**
 * 热门红包View
 */
class HotRedBagView(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private val binding = ToolViewHotRedBagBinding.inflate(LayoutInflater.from(context))
    private lateinit var viewData: HotRedBagViewData
    private var iconList: List<IconUrlData> = mutableListOf()
    constructor(context: Context) : this(context, null)

    override fun onPrepare() {}

    override fun loadData() {

    }

    override fun setupViews() {
        addView(binding.root)
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        val adapter = HotRedBagAdapter()
        binding.recyclerView.adapter = adapter
        binding.titleText.text = viewData.title
        // Shuffles the whole pool, then keeps the first count URLs. With 10 icons and count 4,
        // four distinct random icons show; if count exceeds the pool, all icons show in random
        // order; a negative count makes take throw.
        adapter.setList(iconList.shuffled().take(viewData.count).map { it.url })
        adapter.setOnItemClickListener { _, _, position ->
            context.startActivity(Intent(context, OpenHappyDetailedActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
                // Takes the URL from the adapter's own sampled data, which matches the grid
                // position, and sends it with the whole viewData under decrypted keys.
                putExtra(CipherUtil2.decrypt(""), adapter.data[position])
            })
        }
    }

    override fun onRecycle() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, HotRedBagViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            iconList = Gson().fromJson(dataListJson, object : TypeToken<List<IconUrlData>>() {}.type)
        }
    }
}
