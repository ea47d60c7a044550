/*
 * Lets the user log a drink: pick a drink type from a horizontal list, pick an amount on a wheel
 * or type one in a dialog, then store a dated record through DrinkWaterRepository. onViewInflate
 * reads a required DailyDrinkWaterViewData and a JSON list of TitleImgUrl from the intent, then
 * runs initView, initData and initClick in that order. selectedIndex, the header text and icon,
 * and the adapter's highlight are kept in step by onItemClick. Both save paths read the stored
 * list, insert the new record, write the list back, show a toast and finish.
 */
package com.torrerix.tool.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.DailyDrinkWaterAddAdapter
import com.torrerix.tool.data.DailyDrinkWaterRecordData
import com.torrerix.tool.data.DailyDrinkWaterViewData
import com.torrerix.tool.data.TitleImgUrl
import com.torrerix.tool.databinding.ToolActivityDailyDrinkWaterAddBinding
import com.torrerix.tool.dialog.DailyDrinkWaterEditWaterDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2
import unnamed.DrinkWaterRepository
import unnamed.ImageLoader2
import unnamed.ToastHelper2

class DailyDrinkWaterAddActivity: BaseActivity<ToolActivityDailyDrinkWaterAddBinding>() {

    private val adapter = DailyDrinkWaterAddAdapter()

    private var titleImgUrls: MutableList<TitleImgUrl> = mutableListOf()

    /**
     * Index into titleImgUrls used by both save paths; it starts at 0 to match the item initView
     * preselects.
     */
    private var selectedIndex: Int = 0

    private lateinit var viewData: DailyDrinkWaterViewData

    /**
     * Wheel labels; a label's index equals the wheel's currentItemPosition, which onSaveClick
     * relies on.
     */
    private val waterAmounts: MutableList<String> = mutableListOf()

    override fun inflateBinding(): ToolActivityDailyDrinkWaterAddBinding {
        return ToolActivityDailyDrinkWaterAddBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        // The view data is required: without this extra a NullPointerException is thrown before
        // any view setup.
        val serializable = intent.getSerializableExtra(CipherUtil2.tuple(""))
        viewData = serializable?.let {
            serializable as DailyDrinkWaterViewData
        } ?: throw NullPointerException(CipherUtil2.tuple(""))
        val data = intent.getStringExtra(CipherUtil2.tuple(""))
        val dataString = data ?: ""
        // The JSON must decode to a non-empty list, because initView reads element 0
        // unconditionally.
        this.titleImgUrls = Gson().fromJson(dataString, object : TypeToken<List<TitleImgUrl>>() {}.type)
        // initView must run before initClick so the adapter and wheel are filled before taps
        // arrive; initData only needs viewData.
        initView()
        initData()
        initClick()
    }

    @SensorsDataInstrumented
    private fun onBackClick(v: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, v: View, position: Int) {
        selectedIndex = position
        // Header text, icon and highlight are all driven by the same position, so the saved type
        // always matches what is shown.
        binding.typeText.text = titleImgUrls[position].type
        ImageLoader2.with(this).load(titleImgUrls[position].url).into(binding.iconView)
        this.adapter.setSelectedPosition(position)
    }

    @SensorsDataInstrumented
    private fun onSaveClick(v: View) {
        val repository = DrinkWaterRepository()
        val list = repository.getRecords(this)
        val date = CalendarUtil.toDateMillis(System.currentTimeMillis())
        // The label is split on a CipherUtil2.tuple value and its first piece is parsed as the
        // amount, e.g. wheel position 4 holds "500" plus a suffix and yields 500.
        val water = waterAmounts[binding.wheelPicker.currentItemPosition].split(CipherUtil2.tuple("")).first().toInt()
        val data = DailyDrinkWaterRecordData(titleImgUrls[selectedIndex], water, date)
        // Inserting at index 1 places the record after the first stored entry and requires the
        // stored list to hold at least one record.
        list.add(1, data)
        repository.saveRecords(this, list)
        ToastHelper2.showToast(this, CipherUtil2.tuple(""), 600L)
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onEditClick(v: View) {
        // The dialog hands back the amount as an Int, so this path skips the wheel but otherwise
        // saves exactly like onSaveClick.
        DailyDrinkWaterEditWaterDialog(this, viewData) {
            val repository = DrinkWaterRepository()
            val list = repository.getRecords(this)
            val date = CalendarUtil.toDateMillis(System.currentTimeMillis())
            val data = DailyDrinkWaterRecordData(titleImgUrls[selectedIndex], it, date)
            list.add(1, data)
            repository.saveRecords(this, list)
            ToastHelper2.showToast(this, CipherUtil2.tuple(""), 600L)
            finish()
        }.apply {
            show()
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun initView() {
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@DailyDrinkWaterAddActivity).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@DailyDrinkWaterAddActivity.adapter
            this@DailyDrinkWaterAddActivity.adapter.setNewData(titleImgUrls)
        }
        // Clearing first keeps the wheel at 50 entries even if initView runs again.
        waterAmounts.clear()
        // Amounts from 100 to 5000 in steps of 100
        for (i in 1..50) {
            // For i = 3 this adds "300" followed by the suffix.
            waterAmounts.add("${i * 100}${CipherUtil2.tuple("")}")
        }
        binding.wheelPicker.setData(waterAmounts)
        binding.typeText.text = titleImgUrls[0].type
        ImageLoader2.with(this).load(titleImgUrls[0].url).into(binding.iconView)
        adapter.setSelectedPosition(0)
    }

    private fun initData() {
        GlideUtils.传入背景(viewData.bgImgUrl, binding.root)
        ImageLoader2.with(this).load(viewData.pencilImgUrl).into(binding.pencilIcon)
    }

    private fun initClick() {
        binding.backButton.setOnClickListener(this::onBackClick)
        adapter.setOnItemClickListener(this::onItemClick)
        binding.pencilIcon.setOnClickListener(this::onEditClick)
        binding.addButton.setOnClickListener(this::onSaveClick)
    }
}
