/*
 * Shows two icons that open the text study page and the record page, each carrying the parsed view
 * data. In initView, a cached string is read through MmkvManager. If it is null or blank, texts
 * are requested with the arguments 1 and 500. When the LiveData delivers the list, it is
 * serialised with Gson and passed to GoldGeniusTextViewModel.saveTexts. setDataJson must run
 * before either icon is tapped, because both click handlers read the lateinit viewData.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.GoldGeniusRecordActivity
import com.torrerix.education.activity.GoldGeniusTextActivity
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.databinding.EducationViewGoldGeniusTextBinding
import com.torrerix.education.viewmodel.GoldGeniusTextViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

class GoldGeniusTextView(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    constructor(context: Context) : this(context, null)

    private lateinit var viewData: BaseJsonViewData

    /**
     * Inflated without a parent and attached in initView.
     */
    private val binding = EducationViewGoldGeniusTextBinding.inflate(LayoutInflater.from(context))

    /**
     * Nothing to refresh, because the icons are fixed and the texts are fetched only from
     * initView.
     */
    override fun refreshItems() {

    }

    override fun initView() {
        addView(binding.root)

        ImageLoader2.with(context)
            .load(CipherUtil2.decode(""))
            .into(binding.historyIcon)
        ImageLoader2.with(context)
            .load(CipherUtil2.decode(""))
            .into(binding.studyIcon)

        // A missing entry returns the default given here, which isNullOrBlank also treats as
        // absent, so a fetch starts.
        val vocabularyCache =
            MmkvManager.getInstance4(context).getString(CipherUtil2.decode(""), "")

        // Nothing cached yet, so fetch the texts once
        if (vocabularyCache.isNullOrBlank()) {
            loadRecords()
        }

        // Listeners are set whether or not a fetch started, so taps work before any texts arrive.
        binding.studyIcon.setOnClickListener { v ->
            openTextPage(v)
        }
        binding.historyIcon.setOnClickListener { view ->
            openRecordPage(view)
        }
    }

    override fun onDataReady() {

    }

    override fun onRecycle() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    private fun loadRecords() {
        val viewModel = JsonEducationViewModel()
        // Each list posted to goldGeniusTexts is saved. This LiveData is also the target passed to
        // requestSplitData below.
        viewModel.goldGeniusTexts.observe(this) { goldGeniusTexts ->
            saveRecords(goldGeniusTexts)
        }
        // The element class and the target LiveData are passed in together, which is why the
        // observer above receives a List of GoldGeniusTextData.
        JsonEducationViewModel().requestSplitData(
            CipherUtil2.decode(""),
            1,
            500,
            GoldGeniusTextData::class.java,
            viewModel.goldGeniusTexts
        )
    }

    /**
     * The whole list is stored as one Gson JSON array string, with the view's context passed on to
     * saveTexts.
     */
    private fun saveRecords(goldGeniusTexts: List<GoldGeniusTextData>) {
        val goldGeniusTextViewModel = GoldGeniusTextViewModel()
        goldGeniusTextViewModel.saveTexts(context, Gson().toJson(goldGeniusTexts))
    }

    @SensorsDataInstrumented
    private fun openTextPage(view: View) {
        // The text page gets viewData as its extra, and the tap is tracked after startActivity.
        val textActivity = Intent(context, GoldGeniusTextActivity::class.java)
        textActivity.putExtra(CipherUtil2.decode(""), viewData)
        context.startActivity(textActivity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun openRecordPage(view: View) {
        // The record page gets the same viewData extra as the text page.
        val recordActivity = Intent(context, GoldGeniusRecordActivity::class.java)
        recordActivity.putExtra(CipherUtil2.decode(""), viewData)
        context.startActivity(recordActivity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
