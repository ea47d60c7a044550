/*
 * Shows three image buttons whose pictures and click targets come from a RedPacketWorkShopViewData
 * parsed from JSON. setDataJson replaces data, and initView then wires the clicks and starts the
 * image loads. The click handlers read the data property at tap time, so a later setDataJson
 * changes what is sent, but the images keep the URLs seen when initView ran.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.RedPacketWorkSetActivity
import com.torrerix.tool.activity.RedPacketWorkShopActivity
import com.torrerix.tool.data.RedPacketWorkShopViewData
import com.torrerix.tool.databinding.ToolViewRedpacketWorkshopBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

class RedPacketWorkShopView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {
    val binding: ToolViewRedpacketWorkshopBinding =
        ToolViewRedpacketWorkshopBinding.inflate(LayoutInflater.from(context))


    var data = RedPacketWorkShopViewData()

    init {
        addView(binding.root)
    }

    private fun initListeners() {
        // workIv and editIv open the same activity with the same data; only the last argument
        // differs, 0 here and 1 for editIv.
        binding.workIv.setOnClickListener {
            RedPacketWorkSetActivity.launch(context, data, 0)
        }

        binding.customIv.setOnClickListener {
            Intent(context, RedPacketWorkShopActivity::class.java).apply {
                // The data travels as a JSON string under a decoded key, so the receiving activity
                // must read that same key and parse it back.
                putExtra(
                    StringDecoder.decrypt(""),
                    Gson().toJson(data)
                )
                context.startActivity(this)
            }
        }

        binding.editIv.setOnClickListener {
            RedPacketWorkSetActivity.launch(context, data, 1)
        }
    }

    private fun loadImages() {
        ImageLoader2.with(context.applicationContext)
                .load(data.workUrl)
                .into(binding.workIv)
        ImageLoader2.with(context.applicationContext)
                .load(data.editUrl)
                .into(binding.editIv)
        ImageLoader2.with(context.applicationContext)
                .load(data.customUrl)
                .into(binding.customIv)
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun initView() {
        initListeners()
        loadImages()
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current data, so the default RedPacketWorkShopViewData stays in
        // place.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, RedPacketWorkShopViewData::class.java)
        }
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onRelease () {

    }
}
