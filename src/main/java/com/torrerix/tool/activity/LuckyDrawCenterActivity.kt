/*
 * Shows a three-column grid of draw items and lets the user spend a stored amount on one of them
 * after confirming in a dialog. initViews reads the view data from the intent, loads the saved
 * item list, per-day counter maps and amount, picks today's counters (or three zeroed entries),
 * builds the display list and only then binds listeners. Clicks change item states, counters and
 * amount in memory. onPause writes all of them back through the view model.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.LuckyDrawCenterAdapter
import com.torrerix.tool.data.LuckyDrawImgData
import com.torrerix.tool.data.LuckyDrawViewData
import com.torrerix.tool.databinding.ToolActivityLuckyDrawCenterBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.LuckyDrawViewModel
import unnamed.CipherUtil2
import unnamed.ToastHelper2

class LuckyDrawCenterActivity : BaseActivity<ToolActivityLuckyDrawCenterBinding>() {

    private final val viewModel = LuckyDrawViewModel()

    private lateinit var viewData: LuckyDrawViewData

    private var amount = 0

    private lateinit var adapter: LuckyDrawCenterAdapter

    /**
     * Items loaded from the view model, with at least 29 entries. Its sublists feed displayList,
     * so state changes on shared items are saved by onPause.
     */
    private var imgList: List<LuckyDrawImgData> = ArrayList()

    private var displayList: MutableList<LuckyDrawImgData> = ArrayList()

    /**
     * Today's usage counters for the three fixed entries at the top of the grid. Each count
     * decides when that entry turns to state 2.
     */
    private var detailMap: MutableMap<String, Int> = LinkedHashMap()

    /**
     * Counter maps keyed by day-start time, as loaded and saved through the view model.
     */
    private var dateMap: MutableMap<Long, Map<String, Int>> = LinkedHashMap()

    /**
     * Computed once when the activity is constructed, so every save from this instance uses that
     * day.
     */
    private val todayKey = CalendarUtil.getDayStart(System.currentTimeMillis())

    /**
     * Position within the middle section of each random pick, in pick order.
     */
    private var randomIndices: MutableList<Int> = ArrayList()

    override fun createBinding() = ToolActivityLuckyDrawCenterBinding.inflate(layoutInflater)

    private fun finishOnClick() {
        finish()
    }

    private fun openPersonOnClick() {
        startActivity(Intent(this, LuckyDrawPersonActivity::class.java).putExtra(CipherUtil2.decrypt(""), viewData))
    }

    override fun onPause() {
        super.onPause()
        // 保存今天的数据
        viewModel.saveImgList(this, imgList)
        // Today's counters are put back into dateMap before saving, so the saved map holds both
        // the loaded days and the current counts.
        dateMap[todayKey] = detailMap
        viewModel.saveDetailMap(this, dateMap)
        viewModel.setAmount(this, amount)
    }

    private fun bindListeners() {
        binding.back.setOnClickListener { finishOnClick() }
        adapter.setOnItemChildClickListener(::itemOnClick)
        binding.personal.setOnClickListener { openPersonOnClick() }
    }

    override fun initViews() {
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as LuckyDrawViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        adapter = LuckyDrawCenterAdapter(viewData)

        imgList = viewModel.getImgList(this)
        dateMap = viewModel.getDetailMap(this)

        // Reuses the stored map for today, cast so the click handler can increment its counts.
        detailMap = if (dateMap.containsKey(todayKey)) {
            dateMap[todayKey]!! as MutableMap<String, Int>
        } else {
            mutableMapOf(
                CipherUtil2.decrypt("") to 0,
                CipherUtil2.decrypt("") to 0,
                CipherUtil2.decrypt("") to 0
            )
        }
        amount = viewModel.getAmount(this)
        initView()

        bindListeners()
    }

    private fun initView() {
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.adapter = adapter
        fillDisplayList()
    }

    private fun itemOnClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.getItem(position) as LuckyDrawImgData
        if (view.id == R.id.btn) {
            // Items in state 2 are refused first, with one message for the three fixed entries and
            // another for the rest. The amount check runs only after that.
            if (data.state == 2 && position !in 0..2) {
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600)
                return
            } else if (data.state == 2 && position in 0..2) {
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600)
                return
            } else if (data.prize > amount) {
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600)
                return
            }
            // Only the dialog's callback changes anything. The message depends on whether the item
            // is in state 1.
            DeleteDialog(this,
                viewData.themeColor,
                if (data.state == 1) CipherUtil2.decrypt("") else "${data.prize}${CipherUtil2.decrypt("")}") {
                // The prize is always deducted first. For example, with amount 100, position 1
                // (prize 40) ends at 100 - 40 + 50 = 110.
                amount -= data.prize
                when (position) {
                    0 -> {
                        viewModel.setRemaining(this, viewModel.getRemaining(this) + 1)
                        detailMap[CipherUtil2.decrypt("")] =
                            detailMap.getValue(CipherUtil2.decrypt("")) + 1
                        // Position 0 becomes state 2 after its third use today. Position 1 does so
                        // after its second use, and position 2 after its first.
                        data.state = if (detailMap.getValue(CipherUtil2.decrypt("")) == 3) 2 else 0
                    }
                    1 -> {
                        amount += 50
                        detailMap[CipherUtil2.decrypt("")] =
                            detailMap.getValue(CipherUtil2.decrypt("")) + 1
                        data.state = if (detailMap.getValue(CipherUtil2.decrypt("")) == 2) 2 else 0
                    }
                    2 -> {
                        // Three indices from 8 to 22, which may repeat, so one to three
                        // middle-section items are marked. Only some of those items are on screen.
                        val randomList = (8..22).run {
                            listOf(random(), random(), random())
                        }
                        imgList[randomList[0]].state = 2
                        imgList[randomList[1]].state = 2
                        imgList[randomList[2]].state = 2

                        detailMap[CipherUtil2.decrypt("")] =
                            detailMap.getValue(CipherUtil2.decrypt("")) + 1
                        data.state = if (detailMap.getValue(CipherUtil2.decrypt("")) == 1) 2 else 0
                    }
                    else -> data.state = 2
                }
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600)
                // Passes the same list back so the changed states are redrawn.
                this@LuckyDrawCenterActivity.adapter.setNewData(displayList)
            }.show()
        }
    }

    /**
     * The first three entries get prizes 30, 40 and 120. Their starting state comes from today's
     * counters.
     */
    private fun fillDisplayList() {
        // 已经抽完逻辑
        displayList.add(LuckyDrawImgData(CipherUtil2.decrypt(""),
            state = if (detailMap.getValue(CipherUtil2.decrypt("")) == 3) 2 else 0, prize = 30))
        displayList.add(LuckyDrawImgData(CipherUtil2.decrypt(""),
            state = if (detailMap.getValue(CipherUtil2.decrypt("")) == 2) 2 else 0, prize = 40))
        displayList.add(LuckyDrawImgData(CipherUtil2.decrypt(""),
            state = if (detailMap.getValue(CipherUtil2.decrypt("")) == 1) 2 else 0, prize = 120))
        // These sublists are views of imgList covering 8, 15 and 6 items. A shorter list throws
        // IndexOutOfBoundsException here.
        val imgSubList = imgList.subList(0, 8)
        val imgSubList2 = imgList.subList(8, 23)
        val imgSubList3 = imgList.subList(23, 29)
        // 正常流程
        displayList.addAll(imgSubList)
        // pick 10 distinct random items from the middle section
        var addedCount = 0
        // Loops until 10 items from the 15-item middle section are added, skipping any item
        // already in displayList.
        while (addedCount != 10) {
            val rand = imgSubList2.indices.random()
            if (!displayList.contains(imgSubList2[rand])) {
                displayList.add(imgSubList2[rand])
                randomIndices.add(rand)
                addedCount++
            }
        }
        displayList.addAll(imgSubList3)

        adapter.setNewData(displayList)
    }

}
