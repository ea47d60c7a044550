/*
 * Shows how much water was drunk today against a daily goal, with a four-column grid of records
 * and an empty-state image. The host supplies JSON through setDataJson and setDataListJson, and
 * then calls initView, which builds the grid, listeners and theme from the parsed viewData.
 * loadData reads the goal and records from the repository and redraws the grid and the progress
 * bar. The detail and goal dialogs change only the in-memory records and dailyGoal, and saveData
 * later writes both back to the repository.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.DailyDrinkWaterAddActivity
import com.torrerix.tool.adapter.DailyDrinkWaterRecordAdapter
import com.torrerix.tool.data.DailyDrinkWaterRecordData
import com.torrerix.tool.data.DailyDrinkWaterViewData
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolViewDailyDrinkWaterBinding
import com.torrerix.tool.dialog.DailyDrinkWaterDetailedDialog
import com.torrerix.tool.dialog.DailyDrinkWaterEditGoalDialog

import kotlin.math.min

import unnamed.DrinkWaterRepository
import unnamed.ImageLoader
import unnamed.StringCipher

class DailyDrinkWaterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    /**
     * The binding is inflated without a parent, so it only shows once initView adds its root to
     * this view.
     */
    private val binding = ToolViewDailyDrinkWaterBinding.inflate(LayoutInflater.from(context))

    /**
     * setDataJson must run before initView, because initRecyclerView and applyTheme read this
     * field.
     */
    private lateinit var viewData: DailyDrinkWaterViewData
    private var titleImgUrls: List<TitleImgUrl> = ArrayList()

    private val repository = DrinkWaterRepository()

    /**
     * This default applies only until loadData replaces it with the repository value.
     */
    private var dailyGoal = 1700

    private var records = mutableListOf<DailyDrinkWaterRecordData>()

    private lateinit var adapter: DailyDrinkWaterRecordAdapter

    /**
     * This is computed once, when the view is constructed, so today's total keeps using that day's
     * start for the view's whole life.
     */
    private val today = CalendarUtil.getDayStart(System.currentTimeMillis())

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, DailyDrinkWaterViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // A blank string keeps the current list, which starts out empty.
            titleImgUrls = Gson().fromJson(dataListJson, object : TypeToken<List<TitleImgUrl>>() {}.type)
        }
    }

    override fun initView() {
        addView(binding.root)

        // The adapter has to exist before initListeners attaches the click listener to it.
        initRecyclerView()
        initListeners()
        applyTheme()
    }

    private fun initRecyclerView() {
        adapter = DailyDrinkWaterRecordAdapter(viewData)

        // The grid has four cells per row.
        binding.recycler.layoutManager = GridLayoutManager(context, 4)
        binding.recycler.adapter = adapter
    }

    private fun initListeners() {
        adapter.setOnItemClickListener { _, _, position ->
            // The first cell opens the add screen, the others show a record
            if (position == 0) {
                val intent = Intent(context, DailyDrinkWaterAddActivity::class.java)
                intent.putExtra(StringCipher.decrypt(""), viewData)
                intent.putExtra(StringCipher.decrypt(""), Gson().toJson(titleImgUrls))
                context.startActivity(intent)
            } else {
                val record = adapter.data[position]
                DailyDrinkWaterDetailedDialog(context, record, viewData) {
                    // The record is removed only from memory and is not persisted until saveData
                    // runs.
                    records.remove(it)
                    refreshRecords()
                    refreshProgress()
                }.apply {
                    show()
                    setCancelable(true)
                    setCanceledOnTouchOutside(true)
                }
            }
        }

        binding.edit.setOnClickListener {
            DailyDrinkWaterEditGoalDialog(context, viewData) {
                // The new goal updates the progress at once, but it reaches the repository only
                // through saveData.
                dailyGoal = it
                refreshProgress()
            }.apply {
                show()
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
        }
    }

    private fun applyTheme() {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        binding.edit.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.now.setTextColor(Color.parseColor(viewData.themeColor))
        binding.progress.setFgColor(Color.parseColor(viewData.themeColor))
        ImageLoader.with(context)
            .load(viewData.empImgUrl)
            .into(binding.emp)
    }

    override fun loadData() {
        dailyGoal = repository.getDailyGoal(context)
        records = repository.getRecords(context)

        refreshRecords()
        refreshProgress()
    }

    private fun refreshProgress() {
        binding.goal.text = "/$dailyGoal" + StringCipher.decrypt("")

        // Only records whose date equals today's start are counted. For example, 500 and 300 ml
        // today plus 200 ml yesterday gives 800.
        var total = 0
        records.forEach {
            if (it.date == today) {
                total += it.ml
            }
        }
        binding.now.text = total.toString()
        // The division is done in floats. With a goal of 1700, 800 ml gives about 0.47, and any
        // total at or above the goal is capped at 1.
        binding.progress.progress = min(total.toFloat() / dailyGoal.toFloat(), 1f)
    }

    private fun refreshRecords() {
        adapter.setList(records)
        // INVISIBLE hides the image but keeps its layout space, unlike GONE.
        binding.emp.visibility = if (records.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    override fun saveData() {
        repository.saveRecords(context, records)
        repository.setDailyGoal(context, dailyGoal)
    }

    override fun onRelease() {

    }
}
