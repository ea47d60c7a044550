/*
 * Shows a titled, horizontally scrolling strip of image items. setDataJson parses the header
 * object and setDataListJson parses the item list. initView then sets up the RecyclerView and
 * click handling, and binds the parsed values. Because bindData runs only inside initView, both
 * setters must be called before initView for the title and items to appear. Taps on an item or on
 * the more view open that entry's jumpUrl through UrlRouter when it is non-blank, reading dataList
 * and styleData at the moment of the click.
 */
package com.torrerix.component.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.adapter.HorizontalImgStyle1Adapter
import com.torrerix.component.data.HorizontalImgStyle1Data
import com.torrerix.component.data.HorizontalStyle1Data
import com.torrerix.component.databinding.ComponentViewHorizontalImageBinding
import unnamed.StringDecoder
import unnamed.UrlRouter

class HorizontalImgStyle1View constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {
    constructor(context: Context): this(context, null)

    /**
     * Inflated without a parent and attached in init, so the layout root becomes this view's only
     * child.
     */
    val binding: ComponentViewHorizontalImageBinding = ComponentViewHorizontalImageBinding.inflate(LayoutInflater.from(context))

    private var dataList: List<HorizontalImgStyle1Data> = ArrayList()

    private var styleData = HorizontalStyle1Data()
    private val adapter = HorizontalImgStyle1Adapter()

    init {
        addView(binding.root)
    }

    private fun setupViewsInternal(){
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // position indexes dataList directly, which lines up with the adapter only because
        // bindData hands that same list to setList.
        adapter.setOnItemClickListener { adapter, view, position ->
            val url: String? = dataList[position].jumpUrl
            if(url != null) {
                if(!url.isBlank()) {
                    UrlRouter.openUrl(context, url)
                }
            }
        }
        // A null or blank jumpUrl on styleData makes this click do nothing.
        binding.tvMore.setOnClickListener {
            val url: String? = styleData.jumpUrl
            if(url != null) {
                if(!url.isBlank()) {
                    UrlRouter.openUrl(context, url)
                }
            }
        }
    }

    private fun bindData(){
        binding.tvTitle.setTextColor(Color.parseColor(StringDecoder.decode("")))
        binding.tvTitle.textSize = 16F
        binding.tvMore.text = StringDecoder.decode("")
        binding.tvTitle.text = styleData.title

        // An empty list skips setList, so an empty or never-parsed item list leaves the adapter
        // with whatever it already held.
        if(dataList.isNotEmpty()) {
            adapter.setList(dataList)
        }
    }

    override fun initView() {
        setupViewsInternal()
        bindData()
    }

    override fun setDataJson(dataJson: String) {
        if(dataJson.isNotBlank()) {
            // A blank string keeps the current styleData, which starts as a default
            // HorizontalStyle1Data.
            styleData = Gson().fromJson(dataJson, HorizontalStyle1Data::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if(dataListJson.isNotBlank()) {
            // The TypeToken keeps the generic element type, so Gson builds HorizontalImgStyle1Data
            // items rather than untyped maps.
            dataList = Gson().fromJson(dataListJson, object : TypeToken<List<HorizontalImgStyle1Data>>() {}.type)
        }
    }

    override fun onViewDestroy() {

    }

    override fun onViewResume() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onViewPause() {

    }
}
