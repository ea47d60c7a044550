/*
 * Shows a card summarising today's intake. It sums the c, protein, fat and car fields of today's
 * entries from EnjoyHealthViewModel and draws them against the current limit in three
 * EnjoyHealthProgressView bars and one arc. initialize sets default titles and maxima, registers
 * the click and LiveData listeners, then loads the image, recomputes the totals and applies the
 * theme. data should be set through setDataJson before initialize, because initialize reads
 * data.themeColor. Any emission from WalkDataViewModel's dialog or syncing LiveData resets the
 * date to today and recomputes, and tapping the card opens EnjoyHealthViewActivity with data as
 * JSON.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.activity.EnjoyHealthViewActivity
import com.torrerix.traffic.databinding.TrafficViewEnjoyHealthEntryBinding
import com.torrerix.traffic.viewmodel.EnjoyHealthViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ThemeApplier
import unnamed.WalkDataViewModel

class EnjoyHealthEntryView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : JsonBaseView(context, attributeSet) {
    val binding = TrafficViewEnjoyHealthEntryBinding.inflate(LayoutInflater.from(context))
    /**
     * setDataJson replaces this whole object. Color.parseColor reads its themeColor in
     * loadDataInternal, so it must hold a parsable colour string by then.
     */
    var data: BaseJsonViewData = BaseJsonViewData()
    val viewmodel = EnjoyHealthViewModel()

    init {
        addView(binding.root)
    }

    /**
     * Runs once from initialize, after bindListeners. refreshInternal replaces the default maxima
     * set there with the real limit and totals.
     */
    private fun loadDataInternal() {
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.up)
        // 初始化刷新UI
        refreshInternal()
        // 属性UI主题
        binding.cProgress.setProgressColor(Color.parseColor(data.themeColor))
        binding.proteinProgress.setProgressColor(Color.parseColor(data.themeColor))
        binding.fatProgress.setProgressColor(Color.parseColor(data.themeColor))
        binding.progress.setFgColor(Color.parseColor(data.themeColor))
        ThemeApplier.applyTheme(data, binding.root)
        viewmodel.setCurrentDate(CalendarUtil.formatDate(System.currentTimeMillis()))
    }


    private fun updateSummary() {
        // Entries are keyed by the formatted date. A day with no entries gives null, so every
        // total stays 0.
        val data = viewmodel.loadHealthData(context)[CalendarUtil.formatDate(System.currentTimeMillis())]
        var totalCar = 0
        var totalC = 0
        var totalProtein = 0
        var totalFat = 0
        data?.forEach {
            totalC +=  it.c
            totalProtein += it.protein
            totalFat += it.fat
            totalCar += it.car
        }
        // The bar maxima and the remaining budget both come from this limit, so the bars and the
        // arc always agree on one limit.
        val limit = viewmodel.getCurrentLimit(context)
        binding.limitToday.text = CipherUtil2.decrypt("") + limit.car
        // 根据已摄入的摄入更新
        binding.cProgress.setMax(limit.c)
        binding.proteinProgress.setMax(limit.protein)
        binding.fatProgress.setMax(limit.fat)
        binding.cProgress.setConsume(totalC)
        binding.proteinProgress.setConsume(totalProtein)
        binding.fatProgress.setConsume(totalFat)
        // Float division, so 1500 of 2000 gives 0.75. If limit.car is 0, the result is Infinity or
        // NaN, both fail the <= 1.0f test, and the arc shows full.
        val ratio = totalCar.toFloat() / limit.car
        Log.d(CipherUtil2.decrypt(""), limit.car.toString())
        // Shows the remaining budget, clamped at 0: a limit of 2000 with 2300 consumed shows 0,
        // not -300.
        binding.consumeTotal.text = (limit.car - totalCar).let{if(it >= 0) it else 0}.toString()
        binding.progress.setProgress(
            if(ratio <= 1.0f) ratio else 1.0f
        )
    }

    /**
     * Pins the view model to today before recomputing, so each refresh resets a day chosen with
     * previousDay or nextDay.
     */
    private fun refreshInternal() {
        viewmodel.setCurrentDate(CalendarUtil.formatDate(System.currentTimeMillis()))
        updateSummary()
    }

    private fun bindListeners() {
        // 前一天
        binding.back.setOnClickListener {
            viewmodel.previousDay()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // 后一天
        binding.up.setOnClickListener {
            viewmodel.nextDay()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }

        // These are placeholder maxima until updateSummary sets them from the current limit.
        binding.cProgress.setTitle(CipherUtil2.decrypt(""))
        binding.cProgress.setMax(170)
        binding.cProgress.setConsume(0)

        binding.proteinProgress.setTitle(CipherUtil2.decrypt(""))
        binding.proteinProgress.setMax(70)
        binding.proteinProgress.setConsume(0)

        binding.fatProgress.setTitle(CipherUtil2.decrypt(""))
        binding.fatProgress.setMax(45)
        binding.fatProgress.setConsume(0)

        // The arc starts at 240 degrees and sweeps 240 degrees, which leaves a 120-degree gap.
        binding.progress.setStartAngle(240f)
        binding.progress.setSweepAngle(240f)

        binding.consumeTotal.text = CipherUtil2.decrypt("")
        binding.limitToday.text = CipherUtil2.decrypt("")
        // Uses this view as the lifecycle owner. Each emission reruns refreshInternal, whatever
        // its value.
        WalkDataViewModel.dialogVisible.observe(this) {
            refreshInternal()
        }
        binding.root.setOnClickListener {
            val intent = Intent(context, EnjoyHealthViewActivity::class.java)
            // Serialises data when the card is clicked, so a later setDataJson is also passed on.
            val json = Gson().toJson(data)
            intent.putExtra(CipherUtil2.decrypt(""), json)
            context.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
        WalkDataViewModel.getSyncing().observe(this) {
            refreshInternal()
        }
    }

    override fun initialize() {
        bindListeners()
        loadDataInternal()
    }

    override fun onRelease() {
    }

    override fun onDetach() {
    }

    override fun onResume() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data, which starts as a default BaseJsonViewData.
        if(!dataJson.isBlank()) {
            data = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {
    }


}
