/*
 * Shows a once-a-day capsule draw machine. The JSON setters fill the machine config and an image
 * list, and initView then wires clicks and loads images and theme colours from that data. A tap on
 * the button checks a per-day status map. If today is unclaimed, the machine shakes, and when the
 * shake ends today is marked claimed and the reward activity starts. loadData and saveData move
 * the status map to and from the view model, so a claim is kept only once saveData runs.
 */
package com.torrerix.tool.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.GashaponMachineEarnActivity
import com.torrerix.tool.activity.GashaponMachineHistoryActivity
import com.torrerix.tool.adapter.TipDialog
import com.torrerix.tool.data.GashaponMachineViewData
import com.torrerix.tool.data.MachineImgData
import com.torrerix.tool.databinding.ToolViewGashaponMachineBinding
import com.torrerix.tool.viewmodel.GashaponMachineViewModel

import unnamed.ImageLoader2
import unnamed.TipData
import unnamed.CipherUtil2
import unnamed.ToastHelper2

class GashaponMachineView : JsonBaseView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)


    /**
     * Ignores its input; all configuration arrives through setDataJson and setDataListJson.
     */
    override fun setViewJson(viewJson: String) {

    }

    private val binding: ToolViewGashaponMachineBinding = ToolViewGashaponMachineBinding.inflate(
        LayoutInflater.from(
            context
        )
    )
    /**
     * bindViews runs here, so machineData and an image list with at least four distinct types must
     * already be set.
     */
    override fun initView() {
        addView(binding.root)
        initClick()
        bindViews()

    }

    private fun initClick() {
        binding.tip.setOnClickListener {
            showTipDialog()
        }
        binding.history.setOnClickListener {
            // The history button sends the machine config with the integer 0, while icon taps
            // below send 1 plus a type.
            val intent = Intent(context, GashaponMachineHistoryActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), machineData)
            intent.putExtra(CipherUtil2.decrypt(""), 0)
            context.startActivity(intent)
        }
        binding.btn.setOnClickListener {
            onDrawClick()
        }
    }
    //点击抽卡
    private fun onDrawClick() {
        // A missing entry counts as 0, so the first tap of a new day counts as unclaimed; status 1
        // shows a toast and stops, and any value other than 0 or 1 does nothing.
        val status = rewardStatusMap[todayKey] ?: 0
        if (status == 1) {
            ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 600L)
            return
        }

        val nowStatus = rewardStatusMap[todayKey] ?: 0
        if (nowStatus == 0) {
            playShakeAnimation()
        }

    }

    /**
     * 执行摇晃动画，播放结束后：
     * 1. 标记今日状态为已领取
     * 2. 跳转奖励页面
     */
    private fun playShakeAnimation() {
        // The machine image moves through 0, -5, 8 and back to 0. repeatCount 2 with RESTART gives
        // three passes of 500 ms, so onAnimationEnd fires about 1.5 s after start.
        val shakeAnimator = ObjectAnimator.ofFloat(
            binding.machine,
            CipherUtil2.decrypt(""),
            0f, -5f, 8f, 0f
        )
            .apply {
                duration = 500L
                interpolator = AccelerateDecelerateInterpolator()
                repeatCount = 2
                repeatMode = ValueAnimator.RESTART
            }
        shakeAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            // On Android, cancelling an animator also calls onAnimationEnd, so a cancelled shake
            // still marks today claimed; the mark is only in memory until saveData runs.
            override fun onAnimationEnd(animation: Animator) {
                // ---------------- 动画结束后，跳转奖励页面 ----------------
                rewardStatusMap[todayKey] = 1
                val intent = Intent(context, GashaponMachineEarnActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), machineData)
                intent.putExtra(CipherUtil2.decrypt(""), 0)

                // The image list travels to the reward activity as a JSON string extra.
                val machineImgDataJson: String = Gson().toJson(machineImgList)

                intent.putExtra(CipherUtil2.decrypt(""), machineImgDataJson)
                ToastHelper2.showToast(context, CipherUtil2.decrypt(""), 600L)
                context.startActivity(intent)
            }
        })
        shakeAnimator.start()
    }



    private fun showTipDialog() {
        TipDialog(
            context,
            TipData(
                themeColor = machineData.themeColor,
                title = CipherUtil2.decrypt(""),
                content = CipherUtil2.decrypt(""),
                image = CipherUtil2.decrypt("")
            )
        ) {}.show()
    }



    /**
     * 将一些静态 UI（主图、云图、按钮图、主题色、icon 图等）绑定到 View
     */
    private fun bindViews() {
        // 机器大图
        ImageLoader2.with(context).load(machineData.machiImgUrl)
            .into(binding.machine)

        // 云图
        ImageLoader2.with(context).load(machineData.cloudImgUrl)
            .into(binding.cloud)

        // 按钮图
        ImageLoader2.with(context).load(machineData.btnImgUrl)
            .into(binding.btn)


        // Tip/History 颜色
        binding.tip.setBackgroundColor(Color.parseColor(machineData.themeColor))
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        binding.history.setBackgroundColor(Color.parseColor(machineData.themeColor))
        binding.container.setTextColor(Color.parseColor(machineData.themeColor))

        // icon 图
        // 按 type 去重后，依次作为 4 个图标
        val iconViews = listOf(binding.img1, binding.img2, binding.img3, binding.img4)
        // distinctBy keeps the first item of each type in list order, so types [A, A, B, C, D]
        // give icons A, B, C, D. With fewer than four distinct types, icons[idx] throws
        // IndexOutOfBoundsException, and types past the fourth are not shown.
        val icons = machineImgList
            .distinctBy { it.type }
        iconViews.forEachIndexed { idx, iv ->
            ImageLoader2.with(context).load(icons[idx].iconImgUrl)
                .into(iv)
            iv.setOnClickListener {
                val intent = Intent(context, GashaponMachineHistoryActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), machineData)
                intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(machineImgList))
                intent.putExtra(CipherUtil2.decrypt(""), 1)
                intent.putExtra(CipherUtil2.decrypt(""), icons[idx].type)
                context.startActivity(intent)
            }
        }
    }

    override fun refresh() {
    }
    // 由 setDataJson 解析得到的配置数据
    private lateinit var machineData: GashaponMachineViewData
    private var machineImgList: MutableList<MachineImgData> = mutableListOf()

    /**
     * Computed once when the view is built, so a view kept alive past midnight keeps using the
     * earlier day's key.
     */
    private val todayKey: Long = CalendarUtil.getDayStart(System.currentTimeMillis())


    private val viewModel = GashaponMachineViewModel()


    /**
     * 从 ViewModel 中读取的领取状态映射，key = 当天的日期键，值 = Status(0-未领取/1-已领取)
     */
    private var rewardStatusMap: MutableMap<Long, Int> = mutableMapOf()

    override fun loadData() {
        // Replaces the whole map, so claims made in memory and not yet saved are lost.
        rewardStatusMap = viewModel.loadCountMap(context)
    }

    override fun saveData() {
        viewModel.saveCountMap(context, rewardStatusMap)
    }


    override fun setDataJson(dataJson: String) {
        val gson = Gson()
        // machineData is lateinit, so any read before this runs throws
        // UninitializedPropertyAccessException.
        machineData = gson.fromJson(dataJson, GashaponMachineViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // Blank input keeps the previous list, which starts out empty.
        if (dataListJson.isNotBlank()) {
            val gson = Gson()
            machineImgList = gson.fromJson(
                dataListJson,
                object : TypeToken<MutableList<MachineImgData>>() {}.type
            )
        }
    }
}
