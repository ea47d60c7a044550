/*
 * Shows today's recorded state and a list of sayings, styled from JSON that setDataJson parses
 * into stateData. The host must call setDataJson before initView, because the adapter, the click
 * listeners and the theme all read the lateinit stateData. It must also call initView before
 * loadData, which fills the adapter created there. loadData reads stored records and sayings from
 * RecordStore, a pick from the dialog updates today's entry, and saveRecords writes the map back.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.FuKangStateKidsActivity
import com.torrerix.tool.adapter.FuKangStateKidsSayingAdapter
import com.torrerix.tool.data.FuKangStateViewData
import com.torrerix.tool.databinding.ToolViewFuKangStateBinding
import com.torrerix.tool.dialog.FuKangStatePickStateDialog
import com.torrerix.tool.dialog.FuKangStateReportDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.RecordStore

class FuKangStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, so nothing appears until initView adds the root to this view.
     */
    private val binding = ToolViewFuKangStateBinding.inflate(LayoutInflater.from(context))

    private lateinit var stateData: FuKangStateViewData

    private val repository = RecordStore()

    /**
     * Keys come from CalendarUtil.whatDay; only today's entry is shown here, while the report
     * dialog receives the whole map.
     */
    private var records = mutableMapOf<Long, String>()

    /**
     * Computed once at construction and never refreshed, so every read and write of records uses
     * this same key.
     */
    private val today = CalendarUtil.whatDay(System.currentTimeMillis())

    private var sayings = mutableListOf<String>()

    private fun bindClickListeners() {
        binding.change.setOnClickListener {
            val intent = Intent(context, FuKangStateKidsActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), stateData)
            context.startActivity(intent)
        }
        binding.lastReport.setOnClickListener {
            FuKangStateReportDialog(context, stateData, records).show()
        }
        binding.container1.setOnClickListener {
            FuKangStatePickStateDialog(context, stateData) {
                // Replaces any earlier entry for today; the change stays in memory until
                // saveRecords runs.
                records[today] = it
                refreshRecordView()
            }.show()
        }
    }

    private fun refreshRecordView() {
        // A null entry means nothing is recorded under today, so the button is offered instead;
        // INVISIBLE keeps the hidden view's layout space.
        if (records[today] != null) {
            binding.state.visibility = VISIBLE
            binding.btn.visibility = INVISIBLE
            binding.state.text = records[today]
        } else {
            binding.state.visibility = INVISIBLE
            binding.btn.visibility = VISIBLE
        }
    }

    private lateinit var sayingAdapter: FuKangStateKidsSayingAdapter

    private fun initRecyclerView() {
        sayingAdapter = FuKangStateKidsSayingAdapter(stateData)
        binding.recycler.adapter = sayingAdapter
        binding.recycler.layoutManager = LinearLayoutManager(context)
    }

    private fun applyTheme() {
        // Color.parseColor throws IllegalArgumentException on a malformed themeColor, so the JSON
        // must carry a valid color string.
        binding.lastReport.setBackgroundColor(Color.parseColor(stateData.themeColor))
        binding.btn.setBackgroundColor(Color.parseColor(stateData.themeColor))
        binding.state.setTextColor(Color.parseColor(stateData.themeColor))
        ImageLoader2.fromContext(context).load(stateData.empImgUrl).into(binding.emp)
        ImageLoader2.fromContext(context).load(stateData.photoImgUrl).into(binding.photo)
        ImageLoader2.fromView(this).load(CipherUtil2.decrypt("")).into(binding.change)
    }

    override fun loadData() {
        // Replaces the in-memory map, so a pick made before this call and not yet saved is lost.
        records = repository.loadLongStringMap(context)
        refreshRecordView()
        sayings = repository.loadStringList(context)
        sayingAdapter.setList(sayings)
        // The emp image shows only when the list is empty, so it serves as the empty-state
        // placeholder.
        if (sayings.size > 0) {
            binding.emp.visibility = INVISIBLE
        } else {
            binding.emp.visibility = VISIBLE
        }
    }

    override fun initView() {
        this.addView(binding.root)
        initRecyclerView()
        bindClickListeners()
        applyTheme()
    }

    override fun saveRecords() {
        // Only the records map is written back; the sayings are read in loadData but never saved.
        repository.saveLongStringMap(context, records)
    }

    override fun setDataJson(dataJson: String) {
        stateData = Gson().fromJson(dataJson, FuKangStateViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onDetach() {

    }

}
