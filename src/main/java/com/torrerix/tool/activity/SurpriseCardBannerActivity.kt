/*
 * initContent reads two JSON extras: a pair of picture addresses and the view's data. It then
 * tints the title with the theme colour and loads each picture of the pair into its own image.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.databinding.ToolActivitySurpriseBannerBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

/** Shows the page of two surprise cards SurpriseCardView hands over (the pair and the view's data as JSON). */
class SurpriseCardBannerActivity : BaseActivity<ToolActivitySurpriseBannerBinding>() {

    override fun inflateBinding(): ToolActivitySurpriseBannerBinding =
        ToolActivitySurpriseBannerBinding.inflate(layoutInflater)

    override fun initContent() {
        val pair: Pair<String, String>? = intent.getStringExtra(StringDecoder.decrypt(""))
            ?.let { Gson().fromJson(it, object : TypeToken<Pair<String, String>>() {}.type) }
        // Without this extra a default BaseJsonViewData stands in, so data is never null.
        val data = intent.getStringExtra(StringDecoder.decrypt(""))
            ?.let { Gson().fromJson(it, BaseJsonViewData::class.java) } ?: BaseJsonViewData()
        // Color.parseColor throws on text it cannot read, so themeColor must be in a form such as
        // "#RRGGBB".
        binding.title.setTextColor(Color.parseColor(data.themeColor))
        pair?.let {
            ImageLoader2.with(this).load(it.first).into(binding.iv1)
            ImageLoader2.with(this).load(it.second).into(binding.iv2)
        }
        binding.back.setOnClickListener { finish() }
    }
}
