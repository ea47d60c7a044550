/*
 * Lists per-day walking totals for one calendar year. loadRecords reads the whole record map from
 * WalkTimeViewModel and keeps the entries whose Gson-decoded WalkDate key has the selected year.
 * It sums steps and time for each kept entry and gives the list to WalkRecordAdapter. The previous
 * and next buttons shift the year and reload. Deleting a row removes its date key from a fresh
 * copy of the map, saves that map, drops the row from the adapter and posts the map to
 * WalkDataViewModel.walkTimeMap.
 */
package com.torrerix.traffic.activity

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.traffic.R
import com.torrerix.traffic.adapter.WalkRecordAdapter
import com.torrerix.traffic.data.WalkDate
import com.torrerix.traffic.data.WalkTimeData
import com.torrerix.traffic.databinding.TrafficActivityWalkRecordBinding
import com.torrerix.traffic.viewmodel.WalkTimeViewModel
import java.util.Calendar
import unnamed.CipherUtil2
import unnamed.WalkDataViewModel

class WalkRecordActivity : BaseActivity<TrafficActivityWalkRecordBinding>() {

    private var year = 0
    private val viewModel = WalkTimeViewModel()
    /**
     * Indexed in the same order as the adapter rows, because deleteRecord looks up its date by
     * adapter position.
     */
    private var records = ArrayList<Pair<WalkDate, WalkTimeData>>()
    private var adapter: WalkRecordAdapter = WalkRecordAdapter()

    override fun inflateBinding(): TrafficActivityWalkRecordBinding {
        return TrafficActivityWalkRecordBinding.inflate(LayoutInflater.from(this));
    }

    override fun initContent(){
        initView()
        loadRecords()
    }

    private fun initView() {
        // 获取当前年份
        year = Calendar.getInstance().get(Calendar.YEAR)

        with(binding) {
            date.text = year.toString()

            back.setOnClickListener { finish() }
            last.setOnClickListener {
                year--
                date.text = year.toString()
                loadRecords()
            }
            next.setOnClickListener {
                year++
                date.text = year.toString()
                loadRecords()
            }

            // 初始化RecyclerView
            recycler.layoutManager = LinearLayoutManager(this@WalkRecordActivity)
            recycler.adapter = adapter
            adapter.addChildClickViewIds(R.id.itemWalk_close)
            // Only taps on the itemWalk_close child reach this listener, and its position is
            // passed to deleteRecord.
            adapter.setOnItemChildClickListener { adapter, _, position ->
                deleteRecord(position)
            }
        }
    }

    private fun loadRecords() {
        // The background is read from the Intent again on every reload, including each year
        // change; a blank value skips Glide.
        val bgUrl = intent.getStringExtra(CipherUtil2.decrypt(""))?:""
        if(bgUrl.isNotBlank()){
           Glide.with(applicationContext)
               .load(bgUrl)
               .into(binding.background)
        }
        records.clear()
        // 从ViewModel加载记录
        val allRecords = viewModel.loadWalkRecords(this)
        // Keys are WalkDate objects serialized as JSON strings, and values are lists whose step
        // and time fields are summed below.
        allRecords.forEach { (walkDateJson, walkTimeList) ->
            val walkDate = Gson().fromJson(walkDateJson, WalkDate::class.java)
            if (walkDate.year == year) {
                var time = 0
                var step = 0
                walkTimeList.forEach {
                    step += it.step
                    time += it.time
                }
                // Distance is step × 0.7 / 1000, e.g. 10000 steps give 7.0 before formatting; zero
                // steps use a fixed string instead. Calories are step × 0.045, so the same 10000
                // steps give 450.0.
                var km = if(step != 0) String.format(CipherUtil2.decrypt(""), step * 0.7 / 1000) else CipherUtil2.decrypt("")
                var calories = String.format(CipherUtil2.decrypt(""), step * 0.045)

                // The summed time and steps are stored, with an empty string and 0 for the two
                // unused fields.
                records.add(Pair(walkDate, WalkTimeData(km, time, calories, "", 0, step)))
            }
        }
        adapter.setList(records)

        // 根据记录数量显示或隐藏空提示视图
        if (records.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
        } else {
            binding.emptyView.visibility = View.GONE
        }
    }
    private fun deleteRecord(position: Int) {
        // 获取当前所有记录
        val allRecords = viewModel.loadWalkRecords(this)
        val (date, data) = records[position]

        // 移除该日期的记录
        allRecords.remove(Gson().toJson(date))

        viewModel.saveWalkRecords(allRecords,this)
        // 通知适配器数据已更新
        adapter.removeAt(position)

        Log.d(CipherUtil2.decrypt(""), allRecords.toString())

        WalkDataViewModel.walkTimeMap.postValue(allRecords)
    }
}
