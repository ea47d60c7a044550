/*
 * Shows a perpetual-calendar card with a date, a calendar line and suitable and unsuitable texts
 * fetched over HTTP, styled from JSON view settings. setDataJson parses the JSON into viewData,
 * and setupView then starts the fetch and applies images and theme colors, so viewData must be set
 * before setupView for its themeColor to be used. The OkHttp callback runs off the main thread, so
 * the response is parsed there and view updates are posted to the main dispatcher. The other
 * lifecycle and JSON hooks do nothing.
 */
package com.torrerix.tool.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.data.PerpetualCalendarData
import com.torrerix.tool.databinding.ToolViewPerpetualCalendarViewBinding
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import unnamed.ImageLoader2
import unnamed.StringDecoder
import unnamed.ThemeApplier

class PerpetualCalendarView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Holds the parsed view settings; it starts as a default instance until setDataJson or the
     * data setter replaces it.
     */
    private var viewData: BaseJsonViewData = BaseJsonViewData()

    var data: BaseJsonViewData
        get() {
            return viewData
        }
        set(value) {
            viewData = value
        }

    /**
     * Inflated without a parent and added as this view's child during construction, so every bound
     * view exists before any setup call.
     */
    val binding =
        ToolViewPerpetualCalendarViewBinding.inflate(LayoutInflater.from(context)).apply {
            addView(root)
        }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current viewData instead of resetting it.
        if (dataJson.isBlank()) {
            return
        }

        val gson = Gson()
        val entity = gson.fromJson(dataJson, BaseJsonViewData::class.java)
        viewData = entity
    }

    override fun onViewRecycled() {

    }

    override fun onViewShown() {

    }

    override fun onViewHidden() {

    }

    override fun setupView() {
        // The fetch only enqueues and returns, so styling runs before the response arrives;
        // styling sets colors and images while the response sets only texts.
        loadCalendarData()
        applyViewStyle()
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    private fun loadCalendarData() {
        val url = StringDecoder.decrypt("")
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                // Non-success responses are dropped without touching the view, just as network
                // failures in onFailure are only printed.
                if (response.isSuccessful) {
                    val gson = Gson()
                    val entity = gson.fromJson(response.body?.string(), PerpetualCalendarData::class.java)
                    // Views must only be changed on the main thread, while this callback runs on
                    // an OkHttp worker thread.
                    lifecycleScope.launch(Dispatchers.Main) {
                        entity?.run {
                            // Month and day are left-padded to two digits, so month "3" becomes
                            // "03"; year is used as is.
                            binding.date.text = "${year}" + "" + "${month.padStart(2, '0')}" + "" + "${day.padStart(2, '0')}" + ""
                            binding.calender.text = "${StringDecoder.decrypt("")}${lMonth}${StringDecoder.decrypt("")}${lDate}"
                            binding.suitableTv.text = suit.toString()
                            binding.unsuitableTv.text = avoid.toString()
                        }
                    }
                }
            }
        })
    }

    private fun applyViewStyle() {
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt(""))
            .into(binding.suitable)

        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt(""))
            .into(binding.divider)

        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decrypt(""))
            .into(binding.unsuitable)

        // Every color comes from the same themeColor string through Color.parseColor, so "#FF0000"
        // gives opaque red on all five views.
        viewData.also {
            ThemeApplier.apply(it, binding.layout)
            binding.date.setBackgroundColor(Color.parseColor(it.themeColor))
            binding.calender.setTextColor(Color.parseColor(it.themeColor))
            binding.border.setStrokeColor(Color.parseColor(it.themeColor))
            binding.suitableTv.setTextColor(Color.parseColor(it.themeColor))
            binding.unsuitableTv.setTextColor(Color.parseColor(it.themeColor))
        }
    }
}
