/*
 * Builds a card that shows a person profile, a tip the user writes for the current day, a health
 * tip picked from a fixed pool, and a sleep time from the stored sleep records. setDataJson fills
 * toolData, and initView reads its theme colour and icon URL, so setDataJson has to run first.
 * loadData pulls each store from FuLeManagerViewModel and refreshes the matching section. The
 * dialogs then replace personData or today's tip and redraw that section. saveData writes person,
 * tip and health-tip state back, while the sleep list is only read here.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.FuLeSleepRecordActivity
import com.torrerix.tool.data.FuLePersonData
import com.torrerix.tool.data.FuLeSleepRecordData
import com.torrerix.tool.data.FuLeToolViewData
import com.torrerix.tool.databinding.ToolViewFuLeToolBinding
import com.torrerix.tool.dialog.FuLeTipsDialog
import com.torrerix.tool.dialog.FuLeToolPersonDialog
import com.torrerix.tool.viewmodel.FuLeManagerViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class FuLeToolView(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private val binding = ToolViewFuLeToolBinding.inflate(LayoutInflater.from(context))
    private val viewModel = FuLeManagerViewModel()
    private lateinit var toolData: FuLeToolViewData
    private var personData = FuLePersonData()
    private var tipMap = mutableMapOf<Long, String>()
    /**
     * Computed once when the view is built, so every tipMap and healthyTipMap read and write in
     * this instance uses the same key, even if the view stays alive past the day it was created.
     */
    private val dayKey = CalendarUtil.getDayStart(System.currentTimeMillis())
    private var healthyTipMap = mutableMapOf<Long, String>()
    /**
     * Pool of nine entries from which updateHealthyTip draws when the current day has no health
     * tip yet.
     */
    private val healthyTips = mutableListOf(
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt("")
    )
    private var sleepRecords = mutableListOf<FuLeSleepRecordData>()

    constructor(context: Context) : this(context, null)

    // 初始化视图
    override fun initView() {
        addView(binding.root)
        binding.edit.setOnClickListener { showPersonDialog() }
        binding.infoEmp.setOnClickListener { showToolDialog() }
        binding.tipsEmp.setOnClickListener { showNewTipDialog() }
        binding.change.setOnClickListener { showEditTipDialog() }
        binding.sleepIcon.setOnClickListener { openSleepRecord() }
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // accepts, and toolData must already be set by setDataJson or this access fails.
        binding.infoEmp.setBackgroundColor(Color.parseColor(toolData.themeColor))
        binding.tipsEmp.setBackgroundColor(Color.parseColor(toolData.themeColor))
        binding.text4.setBackgroundColor(Color.parseColor(toolData.themeColor))
        ImageLoader2.with(context).load(toolData.sleepIconUrl).into(binding.sleepIcon)
    }

    // 加载保存的数据
    override fun loadData() {
        personData = viewModel.getFuLePerson(context)
        updatePersonView()
        tipMap = viewModel.getTipMap(context)
        updateTipView()
        healthyTipMap = viewModel.getHealthyTipMap(context)
        updateHealthyTip()
        sleepRecords = viewModel.getSleepRecordList(context)
        updateSleepTime()
    }

    // 更新本地数据
    override fun saveData() {
        viewModel.saveFuLePerson(context, personData)
        viewModel.saveTipMap(context, tipMap)
        viewModel.saveHealthyTipMap(context, healthyTipMap)
    }

    // 设置视图配置参数
    override fun setViewJson(viewJson: String) { }

    // 数据接口
    override fun setDataJson(dataJson: String) {
        toolData = Gson().fromJson(dataJson, FuLeToolViewData::class.java)
    }

    // 数据接口
    override fun setDataListJson(dataListJson: String) {}

    // 回收方法
    override fun release() { }

    // 打开个人信息弹窗
    private fun showPersonDialog() {
        // Editing opens with the current personData, and the confirmed result replaces it
        // wholesale.
        val dialog = FuLeToolPersonDialog(context, personData, toolData) { data ->
            personData = data
            updatePersonView()
        }
        dialog.show()
        dialog.setCancelable(true); dialog.setCanceledOnTouchOutside(true)
    }

    // 打开工具弹窗
    private fun showToolDialog() {
        // Same dialog without a personData argument, but its callback still replaces personData
        // with whatever the dialog returns.
        val dialog = FuLeToolPersonDialog(context, viewData = toolData) { data ->
            personData = data
            updatePersonView()
        }
        dialog.show()
        dialog.setCancelable(true); dialog.setCanceledOnTouchOutside(true)
    }

    // 打开新建贴士弹窗
    private fun showNewTipDialog() {
        val dialog = FuLeTipsDialog(context, toolData) { data ->
            tipMap[dayKey] = data
            updateTipView()
        }
        dialog.show()
        dialog.setCancelable(true); dialog.setCanceledOnTouchOutside(true)
    }

    // 打开贴士弹窗
    private fun showEditTipDialog() {
        // Reachable only through the change button, which updateTipView makes visible only when
        // today's tip is non-blank, so the entry exists whenever this runs.
        val dialog = FuLeTipsDialog(context, toolData, tipMap[dayKey]!!) { data ->
            tipMap[dayKey] = data
            updateTipView()
        }
        dialog.show()
        dialog.setCancelable(true); dialog.setCanceledOnTouchOutside(true)
    }

    // 打开睡眠记录
    private fun openSleepRecord() {
        val intent = Intent(context, FuLeSleepRecordActivity::class.java)
        // The extra key comes from CipherUtil2, and putExtra needs FuLeToolViewData to match one
        // of its overloads.
        intent.putExtra(CipherUtil2.decrypt(""), toolData)
        context.startActivity(intent)
    }

    // 更新个人信息
    private fun updatePersonView() {
        // A blank name counts as no profile. infoEmp is set after the loop, so it ends up visible
        // even if it is one of container1's children.
        if (personData.name.isBlank()) {
            binding.container1.children.forEach { it.isInvisible = true }
            binding.infoEmp.isVisible = true
        } else {
            binding.container1.children.forEach { it.isInvisible = false }
            binding.infoEmp.isInvisible = true
            ImageLoader2.with(context).load(personData.url).into(binding.photo)
            binding.name.text = personData.name
            binding.age.text = personData.age
            binding.height.text = personData.height
            binding.weight.text = personData.weight
        }
    }

    // 更新指示语
    private fun updateTipView() {
        if (tipMap[dayKey].isNullOrBlank()) {
            binding.scroll.isVisible = false
            binding.tipsEmp.isVisible = true
            binding.change.isInvisible = true
        } else {
            binding.scroll.isVisible = true
            // tipsEmp is removed from layout with isGone, while change uses isInvisible and keeps
            // its space.
            binding.tipsEmp.isGone = true
            binding.tips.text = tipMap[dayKey]!!
            binding.change.isInvisible = false
        }
    }

    // 更新健康指示语
    private fun updateHealthyTip() {
        // For example, on a day with no stored entry, one of the nine pool strings is stored under
        // dayKey. Because saveData persists healthyTipMap, later loads that day show the same tip
        // instead of a new random one.
        if (healthyTipMap[dayKey].isNullOrBlank()) {
            healthyTipMap[dayKey] = healthyTips.random()
        }
        binding.healthyData.text = healthyTipMap[dayKey]!!
    }

    // 更新睡眠时间
    private fun updateSleepTime() {
        if (sleepRecords.isEmpty()) {
            binding.sleep.text = CipherUtil2.decrypt("")
        } else {
            // Shows the sleepTime of the first record in the order getSleepRecordList returned.
            binding.sleep.text = sleepRecords[0].sleepTime
        }
    }
}
