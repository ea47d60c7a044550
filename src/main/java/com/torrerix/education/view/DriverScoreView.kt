/*
 * Shows a per-filter history of driver score records, stored as a JSON list in MMKV, both as a
 * list and as a seven-day line chart. setDataJson supplies the theme color, which onViewCreated
 * applies before it loads the list for currentFilter. The two tab handlers change currentFilter
 * and reload. Adding or deleting a record goes through a dialog whose callback edits scoreList,
 * rewrites the stored list under the current filter's key and redraws the chart. scoreList is the
 * state shared by the adapter, the storage and the chart.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.DriverScoreAdapter
import com.torrerix.education.data.DriverScoreData
import com.torrerix.education.databinding.EducationViewDriverTrackBinding
import com.torrerix.education.dialog.DriverDeleteDialog
import com.torrerix.education.dialog.DriverScoreDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import java.util.Calendar

import unnamed.CipherUtil2
import unnamed.MmkvManager

class DriverScoreView(
    context: Context,
    attrs: AttributeSet?,
) : JsonBaseView(context, attrs) {
    constructor(context: Context) : this(context, null)

    val binding: EducationViewDriverTrackBinding = EducationViewDriverTrackBinding.inflate(LayoutInflater.from(context))

    private var viewData = BaseJsonViewData()
    /**
     * Chooses which stored list is shown and forms part of the storage key, so every read and
     * write follows the selected tab.
     */
    private var currentFilter = CipherUtil2.decrypt("")
    /**
     * Replaced on each loadScores; adds keep it sorted newest first, which updateChart relies on.
     */
    private var scoreList: MutableList<DriverScoreData> = mutableListOf()
    private val adapter = DriverScoreAdapter()
    /**
     * First part of every storage key built in loadScores and saveScoresToStorage.
     */
    private val storageKeyPrefix = CipherUtil2.decrypt("")

    override fun onViewStop() {}

    init {
        addView(binding.root)
    }

    /**
     * Listeners are wired before applyTheme, because applyTheme loads and displays the stored
     * list.
     */
    override fun onViewCreated() {
        setupListeners()
        applyTheme()
    }

    private fun setupListeners() {
        binding.subTitle1Text.setOnClickListener { onFirstTabClick(this, it) }
        binding.subTitle4Text.setOnClickListener { onSecondTabClick(this, it) }
        binding.addScoreButton.setOnClickListener { onAddScoreClick(this, it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.addChildClickViewIds(R.id.delete_icon)
        adapter.addChildClickViewIds(R.id.delete_tv)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            showDeleteDialog(
                this,
                adapter,
                view,
                position
            )
        }
    }

    private fun applyTheme() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a valid color
        // string, so setDataJson should have supplied one before this runs.
        binding.addScoreButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.scoreTitleText.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.historyTitleText.setBackgroundColor(Color.parseColor(viewData.themeColor))
        loadScores(currentFilter)
        adapter.setList(scoreList)
        configureChart()
        updateChart()
    }

    /**
     * Re-reads storage for the current filter and redraws both the list and the chart, matching
     * the tail of applyTheme.
     */
    override fun refresh() {
        loadScores(currentFilter)
        adapter.setList(scoreList)
        configureChart()
        updateChart()
    }

    override fun onViewStart() {}

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    /**
     * Blank JSON keeps the previous viewData; the new theme color takes effect only at the next
     * applyTheme or configureChart.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    /**
     * Switches to the first filter, highlights its tab and reloads the list; the chart is not
     * redrawn here, so the click handler calls updateChart afterwards.
     */
    private fun selectTabA() {
        currentFilter = CipherUtil2.decrypt("")
        binding.subTitle1Text.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.subTitle4Text.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.selectSubButton1.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.selectSubButton2.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        loadScores(currentFilter)
        adapter.setList(scoreList)
    }

    /**
     * Mirror of selectTabA for the second filter, with the two tabs' colors swapped.
     */
    private fun selectTabB() {
        currentFilter = CipherUtil2.decrypt("")
        binding.subTitle4Text.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.subTitle1Text.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.selectSubButton2.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.selectSubButton1.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        loadScores(currentFilter)
        adapter.setList(scoreList)
    }

    private fun loadScores(subSelect: String) {
        val mmkv = MmkvManager.getInstance(context)
        // The key joins the prefix, an underscore, the filter and a fixed suffix, so each filter
        // value reads and writes its own entry.
        val key = storageKeyPrefix + "_" + subSelect + CipherUtil2.decrypt("")
        // A missing key or a blank value yields an empty list; malformed JSON makes Gson throw.
        val jsonStr = mmkv.getString(key, "") ?: ""
        scoreList = if (jsonStr.isNotBlank()) {
            val type = object : TypeToken<MutableList<DriverScoreData>>() {}.type
            Gson().fromJson<MutableList<DriverScoreData>>(jsonStr, type)
        } else {
            mutableListOf()
        }
    }

    private fun saveScoresToStorage(subSelect: String) {
        val mmkv = MmkvManager.getInstance(context)
        val key = storageKeyPrefix + "_" + subSelect + CipherUtil2.decrypt("")
        // Overwrites the whole stored list with the current scoreList, so deletions persist as
        // well as additions.
        mmkv.putString(key, Gson().toJson(scoreList))
    }

    private fun updateChart() {
        if (scoreList.isEmpty()) {
            binding.lineChart.visibility = View.GONE
            binding.scoreEmptyText.visibility = View.VISIBLE
            binding.historyEmptyText.visibility = View.VISIBLE
            return
        }
        binding.scoreEmptyText.visibility = View.GONE
        binding.historyEmptyText.visibility = View.GONE
        binding.lineChart.visibility = View.VISIBLE
        // Timestamps of the seven days ending at the first record
        val list = mutableListOf<Long>()
        // The first element is the newest record, so the window is the seven days ending at the
        // latest record.
        val firstTime = scoreList.first().time
        for (nearDay in 0..6) {
            // The product is an Int and still fits, e.g. nearDay 6 gives 518,400,000 ms, before it
            // is widened to Long for the subtraction.
            list.add(firstTime - nearDay * 24 * 3600 * 1000)
        }
        // After reversing, the timestamps run oldest to newest, left to right on the chart.
        list.reverse()
        val dayList = mutableListOf<String>()
        val scoreData = mutableListOf<Int>()
        val map = mutableMapOf<Long, DriverScoreData>()
        // Filled in reverse so earlier entries of scoreList win on equal timestamps
        scoreList.reverse()
        scoreList.forEach {
            map[it.time] = it
        }
        scoreList.reverse()
        list.forEach {
            // Records match only on an exact millisecond. A record exactly one day before the
            // first plots in the sixth slot, but one a day plus 1 ms earlier plots nowhere and
            // that day shows 0.
            if (map[it] != null) {
                scoreData.add(map[it]?.score ?: 0)
            } else {
                scoreData.add(0)
            }
            // The label is the day of the month in the device's default time zone.
            dayList.add(getDayOfMonth(it).toString())
        }
        binding.lineChart.setData(dayList, scoreData)
    }

    private fun configureChart() {
        binding.lineChart.apply {
            setAxisColor(Color.parseColor(CipherUtil2.decrypt("")))
            setLineColor(Color.parseColor(CipherUtil2.decrypt("")))
            setPointColor(Color.parseColor(CipherUtil2.decrypt("")))
            setHighlightColor(Color.parseColor(viewData.themeColor))
            setFillColor(Color.TRANSPARENT)
            setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

    private fun getDayOfMonth(timestamp: Long): Int {
        val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }
        return calendar.get(Calendar.DAY_OF_MONTH)
    }

    companion object {
        /**
         * The position is captured at click time; on confirm, the same index is removed from the
         * adapter data and scoreList, the list is saved and the chart redrawn.
         */
        private fun showDeleteDialog(
            view: DriverScoreView,
            adapter: BaseQuickAdapter<*, *>,
            itemView: View,
            position: Int
        ) {
            DriverDeleteDialog(
                view.getContext(),
                view.viewData,
                {
                    view.adapter.data.removeAt(position)
                    view.scoreList.removeAt(position)
                    view.adapter.notifyItemRemoved(position)
                    view.saveScoresToStorage(view.currentFilter)
                    view.updateChart()
                }
            ).show()
        }


        /**
         * selectTabA does not redraw the chart, so updateChart must follow it here; tracking runs
         * after the view has been updated.
         */
        @SensorsDataInstrumented
        private fun onFirstTabClick(view: DriverScoreView, v: View) {
            view.selectTabA()
            view.updateChart()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @SensorsDataInstrumented
        private fun onSecondTabClick(view: DriverScoreView, v: View) {
            view.selectTabB()
            view.updateChart()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        @SensorsDataInstrumented
        private fun onAddScoreClick(view: DriverScoreView, v: View) {
            DriverScoreDialog(
                view.getContext(),
                view.currentFilter,
                view.viewData,
                { newScore ->
                    view.scoreList.add(0, newScore)
                    // sortWith is stable, so the new record inserted at index 0 stays ahead of
                    // older records with an equal time. It then wins in updateChart's timestamp
                    // map.
                    if (view.scoreList.size > 1) {
                        // Newest record first
                        view.scoreList.sortWith(Comparator { first, second -> compareValues(second.time, first.time) })
                    }
                    // Rebinding after the sort makes the list show the same newest-first order
                    // that is stored.
                    view.adapter.setList(view.scoreList)
                    view.saveScoresToStorage(view.currentFilter)
                    view.updateChart()
                },
                {}
            ).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

}
