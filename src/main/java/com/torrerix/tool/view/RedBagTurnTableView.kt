/*
 * A spinning prize wheel with six slices, each showing one image URL, drawn from the entries whose
 * title matches the one picked in a title list. The host must call setDataJson and, with a
 * non-blank list, setDataListJson before initView, because initView reads turnTableData, dataList
 * and selectedTitle. A tap on btn animates binding.chart, maps the stop position to one slice,
 * adds that slice's icon path to the viewModel's saved list and shows a dialog whose callback
 * opens the detail activity. Choosing another title rebuilds the six slices from that title's
 * entries.
 */
package com.torrerix.tool.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.RedBagTurnTableCollectAndHistoryActivity
import com.torrerix.tool.activity.RedBagTurnTableDetailedActivity
import com.torrerix.tool.adapter.OnlyTextAdapter
import com.torrerix.tool.data.RedBagTurnTableData
import com.torrerix.tool.data.RedBagTurnTableViewData
import com.torrerix.tool.databinding.ToolViewRedBagTurnTableBinding
import com.torrerix.tool.dialog.NormalImgDialog
import com.torrerix.tool.dialog.RedBagTurnTableTipsDialog
import com.torrerix.tool.viewmodel.RedBagTurnTableViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader
import unnamed.WeightedIconText

/**
 * 开红包转盘
 */
class RedBagTurnTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private var selectedTitle: String = ""
    private var dataList: List<RedBagTurnTableData> = mutableListOf()
    private lateinit var titleAdapter: OnlyTextAdapter
    /**
     * Inflated with no parent, so it is not attached until initView calls addView.
     */
    private val binding = ToolViewRedBagTurnTableBinding.inflate(LayoutInflater.from(context))
    private lateinit var turnTableData: RedBagTurnTableViewData
    private var spinning: Boolean = false

    private val viewModel: RedBagTurnTableViewModel =
        RedBagTurnTableViewModel()

    /**
     * Six equal slices, rebuilt by updatePieChart; onSpinClick uses the same indices to find the
     * slice it landed on.
     */
    private var pieChartList: MutableList<WeightedIconText> = mutableListOf()

    override fun initView() {
        addView(binding.root)
        // Must run before initClick, since initClick registers a listener on titleAdapter, which
        // initTitleList creates.
        initViews()
        initClick()
        loadImages()
    }

    private fun initClick() {
        binding.run {
            btn.setOnClickListener {
                onSpinClick()
            }

            stroke.setOnClickListener {
                showTipsDialog()
            }

            collect.setOnClickListener {
                openCollect()
            }

            history.setOnClickListener {
                openHistory()
            }

            type.setOnClickListener {
                toggleRulePanel()
            }

            titleAdapter.setOnItemClickListener { adapter, _, position ->
                onItemSelected(adapter, position)
            }
        }

    }

    private fun loadImages() {
        ImageLoader.with(context).load(turnTableData.bigBtnUrl).into(binding.btn)
        ImageLoader.with(context).load(turnTableData.roundImgUrl).into(binding.round)
        ImageLoader.with(context).load(turnTableData.lowTableImgUrl).into(binding.table)
        ImageLoader.with(context).load(turnTableData.collectUrl).into(binding.collect)
        ImageLoader.with(context).load(turnTableData.historyUrl).into(binding.history)
        ImageLoader.with(context).load(turnTableData.jiantouImgUrl).into(binding.jiantou)
    }

    private fun initViews() {
        initTitleList()
        // 初始化饼状图
        updatePieChart()
    }


    private fun initTitleList() {
        // 为recycler设置adapter显示数据列表
        titleAdapter =
            OnlyTextAdapter(CipherUtil2.decrypt(""))
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@RedBagTurnTableView.context)
            adapter = titleAdapter
        }
        // toSet drops repeated titles and keeps first-seen order, so each title appears once, in
        // the order it first occurs in dataList.
        titleAdapter.setList(dataList.map { it.title }.toSet().toMutableList())
    }

    private fun onSpinClick() {
        // Guards against a second tap starting another animation while one is running; the flag is
        // cleared only in onAnimationEnd.
        if (spinning) return
        spinning = true
        // The end value is number * 60f, a whole multiple of one 60-degree slice, so a spin covers
        // 60 to 720 with the wheel always stopping on a slice boundary.
        val number = (1..12).random()
        val rotateAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.chart,
            PropertyValuesHolder.ofFloat(CipherUtil2.decrypt(""), number * 60f)
        )
        rotateAnimator.duration = 2000
        rotateAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Resetting to 0 makes the next spin start from the same place, so the number % 6
                // mapping below stays valid for every spin.
                binding.chart.rotation = 0f
                spinning = false
                // 转盘停下的格子对应的饼图条目
                val targetNumber = arrayOf(4, 3, 2, 1, 0, 5)[number % 6]
                val saveStrings = viewModel.loadTurnTableItems(context).toMutableList()
                // Only adds the icon path if it is not already stored, so the saved list never
                // gets the same path twice.
                if (!saveStrings.contains(pieChartList[targetNumber].iconPath!!)) {
                    saveStrings.add(pieChartList[targetNumber].iconPath!!)
                    viewModel.saveTurnTableItems(context, saveStrings)
                }
                val monedKey =
                    pieChartList[targetNumber].iconPath!!

                NormalImgDialog(context, monedKey) {
                    val intent =
                        Intent(context, RedBagTurnTableDetailedActivity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), turnTableData)
                    intent.putExtra(
                        CipherUtil2.decrypt(""), pieChartList[targetNumber].iconPath!!
                    )
                    context.startActivity(intent)
                }.show()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }

        })
        rotateAnimator.start()
    }


    private fun updatePieChart() {
        binding.chart.setIconSize(40)
        pieChartList.clear()
        // Needs at least six distinct image URLs for selectedTitle, because the loop below only
        // ends once six different URLs are collected, and an empty list makes random() throw.
        val currentTitleList = dataList.filter { it.title == selectedTitle }.map { it.imgUrl }

        val readySet = mutableSetOf<String>()

        // Picks URLs at random, and because the set ignores repeats, each pass that draws a URL
        // already taken adds nothing.
        while (readySet.size != 6) {
            val nextUrl = currentTitleList[currentTitleList.indices.random()]
            readySet.add(nextUrl)
        }

        val readyList = readySet.toMutableList()

        readyList.forEachIndexed { index, item ->
            pieChartList.add(
                WeightedIconText(
                    0.16666666666f,
                    Color.parseColor(
                        if (index % 2 == 0) turnTableData.docColor1 else turnTableData.docColor2
                    ), "", item
                )
            )
        }

        binding.chart.setPieChartList(pieChartList)
    }

    private fun openHistory() {
        val intent = Intent(context, RedBagTurnTableCollectAndHistoryActivity::class.java)
        intent.putExtra(CipherUtil2.decrypt(""), turnTableData)
        // Opens the same activity as openCollect and differs only by this integer extra, 1 here
        // and 0 there.
        intent.putExtra(CipherUtil2.decrypt(""), 1)
        context.startActivity(intent)
    }

    private fun openCollect() {
        val intent = Intent(context, RedBagTurnTableCollectAndHistoryActivity::class.java)
        intent.putExtra(CipherUtil2.decrypt(""), turnTableData)
        intent.putExtra(CipherUtil2.decrypt(""), 0)
        context.startActivity(intent)
    }

    private fun showTipsDialog() {
        RedBagTurnTableTipsDialog(
            context, CipherUtil2.decrypt(
                ""
            )
        ).show()
    }

    private fun onItemSelected(adapter: BaseQuickAdapter<*, *>, position: Int) {
        selectedTitle = adapter.getItem(position) as String
        binding.type.text = selectedTitle
        // Hides the panel toggled by the type button once a title is picked, then redraws the
        // wheel for the new title.
        binding.container100.visibility = View.INVISIBLE
        updatePieChart()
    }

    private fun toggleRulePanel() {
        binding.container100.visibility =
            if (binding.container100.visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
    }


    override fun setDataJson(dataJson: String) {
        turnTableData = Gson().fromJson(dataJson, RedBagTurnTableViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        // A blank string leaves the earlier dataList and selectedTitle in place.
        if (dataListJson.isBlank()) {
            return
        }
        val turnTableDataList = Gson().fromJson<List<RedBagTurnTableData>>(
            dataListJson,
            object : TypeToken<List<RedBagTurnTableData>>() {}.type
        )
        dataList = turnTableDataList
        // The first entry's title is the default selection, so a JSON array with no entries throws
        // IndexOutOfBoundsException here.
        selectedTitle = dataList[0].title
    }

    /**
     * The lifecycle and view-JSON hooks of JsonBaseView do no work in this view.
     */
    override fun onResume() {

    }

    override fun onPause() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onDestroy() {

    }

}
