/*
 * A custom JSON-driven view that shows a daily calendar card with four season icons. setDataJson
 * parses the icon URLs into removeViewData, and initView starts a network fetch whose JSON body
 * becomes calendarData. Once the response is handled on the main thread, the view loads every
 * season's unselected icon, fills the date, lunar and suit/avoid texts, and then swaps in the
 * selected icon and shows the label for the current month's season. Nothing is drawn unless
 * removeViewData is already set when the response arrives.
 */
package com.torrerix.traffic.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.data.LuckyCalendarData
import com.torrerix.traffic.data.LuckyRemoveCalendarViewData
import com.torrerix.traffic.databinding.TrafficLuckyRemoveViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.CipherUtil2
import unnamed.ImageLoader2

internal class LuckyCalendarRemoveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    /**
     * Inflated without a parent, so the root is attached by hand in init.
     */
    private val binding = TrafficLuckyRemoveViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds the season icon URLs; while null, a fetched calendar is stored but never shown.
     */
    private var removeViewData: LuckyRemoveCalendarViewData? = null
    /**
     * Written only on the main thread after a successful fetch.
     */
    private var calendarData: LuckyCalendarData? = null

    init {
        addView(binding.root)
    }

    @SuppressLint("")
    private fun loadCalendarData() {
        // Runs on IO because execute() blocks the calling thread until the response arrives.
        lifecycleScope.launch(Dispatchers.IO) {
            val okHttpClient = OkHttpClient()
            val request = Request.Builder()
                .url(CipherUtil2.decrypt(""))
                .build()
            val response = okHttpClient.newCall(request).execute()
            // Only a successful response is handled; any other status leaves the view unchanged.
            when {
                response.isSuccessful -> {
                    // Views may only be touched on the main thread, so parsing and binding move
                    // there.
                    withContext(Dispatchers.Main) {
                        calendarData = Gson().fromJson(response.body?.string(), LuckyCalendarData::class.java)
                        // The four unselected icons are loaded first, so the seasons not picked
                        // below keep their plain images.
                        removeViewData?.let { viewData ->
                            ImageLoader2.with(context)
                                .load(viewData.unselectSpringUrl)
                                .into(binding.springIcon)
                            ImageLoader2.with(context)
                                .load(viewData.unselectSummerUrl)
                                .into(binding.summerIcon)
                            ImageLoader2.with(context)
                                .load(viewData.unselectAutumnUrl)
                                .into(binding.autumnIcon)
                            ImageLoader2.with(context)
                                .load(viewData.unselectWinterUrl)
                                .into(binding.winterIcon)
                            // The texts are filled only if parsing produced an object.
                            calendarData?.let {
                                binding.dateText.text = "${CipherUtil2.decrypt("")}${it.year}${it.month}${it.day}"
                                binding.dayText.text = it.day
                                binding.oldDateText.text = "${it.animal}${CipherUtil2.decrypt("")}${it.lMonth}${it.lDate}"
                                binding.gzDateText.text =
                                    "${it.gzYear} ${it.gzMonth} ${it.gzDate}"
                                binding.suitContentText.text = it.suit
                                binding.avoidContentText.text = it.avoid
                                // Highlight the season of the current month
                                if (it.month.toInt() in 3..5) {
                                    ImageLoader2.with(context)
                                        .load(viewData.selectSpringUrl)
                                        .into(binding.springIcon)
                                    // Labels are only ever made visible here, never hidden again.
                                    binding.springText.visibility = View.VISIBLE
                                } else if (it.month.toInt() in 6..8) {
                                    ImageLoader2.with(context)
                                        .load(viewData.selectSummerUrl)
                                        .into(binding.summerIcon)
                                    binding.summerText.visibility = View.VISIBLE
                                } else if (it.month.toInt() in 9..11) {
                                    ImageLoader2.with(context)
                                        .load(viewData.selectAutumnUrl)
                                        .into(binding.autumnIcon)
                                    binding.autumnText.visibility = View.VISIBLE
                                } else {
                                    ImageLoader2.with(context)
                                        .load(viewData.selectWinterUrl)
                                        .into(binding.winterIcon)
                                    binding.winterText.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                }
            }

        }
    }

    /**
     * Starts the fetch as soon as the view is initialised.
     */
    override fun initView() {
        loadCalendarData()
    }

    override fun onDataBound() {

    }

    override fun onViewDetached() {

    }

    override fun onViewReady() {

    }

    /**
     * Stores the data without redrawing, so it only takes effect if it is set before the fetch
     * finishes.
     */
    override fun setDataJson(dataJson: String) {
        removeViewData =
            Gson().fromJson(dataJson, LuckyRemoveCalendarViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }
}
