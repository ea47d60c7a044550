/*
 * Shows the pending medication reminder closest to now, with buttons to add a reminder, confirm
 * the shown one, and open the record and total screens. loadData reads the tip list from
 * RecordStore, marks overdue pending tips as expired, picks the nearest pending tip into
 * currentTip and currentIndex, then refreshes the views. Confirming sets the current tip's state
 * and moves to the next nearest tip. saveData writes currentTip back at currentIndex and stores
 * the whole list. viewData, set by setDataJson, supplies the theme colour and is passed to each
 * launched activity.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.children
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.FuKangDrugRecordActivity
import com.torrerix.tool.activity.FuKangDrugTipActivity
import com.torrerix.tool.activity.FuKangDrugTotalActivity
import com.torrerix.tool.data.FuKangDrugTipData
import com.torrerix.tool.databinding.ToolViewFuKangDrugBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs
import unnamed.CipherUtil2
import unnamed.RecordStore

/**
 * 服药提醒当前一条的页面
 */
class FuKangDrugView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {
    private lateinit var viewData: BaseJsonViewData
    private val binding = ToolViewFuKangDrugBinding.inflate(LayoutInflater.from(context))
    private val dataStore = RecordStore()
    //数据
    private var tipList = mutableListOf<FuKangDrugTipData>()
    private var currentTip = FuKangDrugTipData()
    /**
     * -1 means no tip is selected; otherwise it is the index of currentTip in tipList.
     */
    private var currentIndex = -1
    //过期时间 5分钟
    private val expireMillis = 5 * 60 * 1000L
    /**
     * Parses the "date time" text built from each tip's two fields, for the expiry check, the
     * nearest search and confirmation.
     */
    private val dateFormat = SimpleDateFormat(CipherUtil2.of(""),Locale.CHINA)

    override fun loadData() {
        // Reset before the search so an index from an earlier load is never kept.
        currentIndex = -1
        tipList = dataStore.loadDrugTips(context).toMutableList()
        // Expiry runs before the search, so tips more than five minutes overdue are no longer
        // state 0 and cannot be picked.
        markExpiredTips()
        currentTip = getNearestPendingData()
        updateTipViews()
    }

    override fun initView() {
        addView(binding.root)
        bindClickListeners()
        applyThemeColor()
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson<BaseJsonViewData>(dataJson, BaseJsonViewData::class.java)
        applyThemeColor()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun saveData() {
        // currentTip is written back first so its state change reaches the stored list; with no
        // selection only the list is saved.
        if (currentIndex != -1) tipList[currentIndex] = currentTip
        dataStore.saveDrugTips(context, tipList)
    }

    override fun onReset() {

    }

    private fun bindClickListeners() {
        binding.add.setOnClickListener {
            openTipActivity(it)
        }
        binding.finish.setOnClickListener {
            confirmCurrentTip(it)
        }
        binding.record.setOnClickListener {
            openRecordActivity(it)
        }
        binding.total.setOnClickListener {
            openTotalActivity(it)
        }
    }

    private fun applyThemeColor() {
        // setDataJson may run after initView, so colour is applied from both and skipped until
        // viewData exists.
        if (::viewData.isInitialized) {
            binding.add.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.finish.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }
    }

    /**
     * Only tips with state 0 and both date and time set are candidates. Distance is absolute, so
     * past and future count alike: at 10:00, tips at 09:58 and 10:10 are 2 and 10 minutes away,
     * and 09:58 wins. Strict < keeps the earlier of equal distances. A tip that fails to parse is
     * skipped, and if none parse the first candidate is still returned. With no candidates an
     * empty tip is returned and currentIndex becomes -1.
     */
    private fun getNearestPendingData(): FuKangDrugTipData {
        return tipList.filter { it.state == 0 }.filter {
            it.date.isNotEmpty() && it.time.isNotEmpty()
        }.run {
            if (isEmpty()) {
                currentIndex = -1
                FuKangDrugTipData()
            } else {
                var minDiff = Long.MAX_VALUE
                var nearestTip = get(0)
                val currentTime = System.currentTimeMillis()
                forEach {
                    try {
                        val date = dateFormat.parse("${it.date} ${it.time}")
                        date?.let { d->
                            val diffMillis = abs(d.time - currentTime)
                            if (diffMillis < minDiff) {
                                minDiff = diffMillis
                                nearestTip = it
                            }
                        }
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                // The index comes from the full list, not the filtered one, because saveData and
                // confirmCurrentTip write into tipList by it.
                currentIndex = tipList.indexOf(nearestTip)
                nearestTip
            }
        }
    }

    private fun updateTipViews() {
        // A blank name marks the empty tip from getNearestPendingData; INVISIBLE rather than GONE
        // keeps the layout's size.
        if (currentTip.name.isBlank()) {
            binding.container1.children.forEach {
                it.visibility = View.INVISIBLE
            }
            binding.tipEmp.visibility = View.VISIBLE
        } else {
            binding.container1.children.forEach {
                it.visibility = View.VISIBLE
            }
            binding.tipEmp.visibility = View.INVISIBLE
            binding.date.text = currentTip.date
            binding.time.text = currentTip.time
            binding.tip.text = "${CipherUtil2.of("")}${currentTip.name}${CipherUtil2.of("")}${currentTip.much}"
        }
    }

    /**
     * Sets state -1 on pending tips more than five minutes past due: with a target of 10:00, 10:06
     * expires it and 10:04 leaves it at 0. Future tips and unparsable ones stay unchanged.
     */
    private fun markExpiredTips() {
        val currentTime = System.currentTimeMillis()
        tipList.forEachIndexed { index, data ->
            if (data.state == 0 && data.date.isNotEmpty() && data.time.isNotEmpty()) {
                try {
                    val date = dateFormat.parse("${data.date} ${data.time}")
                    date?.let {
                        val targetTime = it.time
                        if (currentTime > targetTime) {
                            if (currentTime - targetTime > expireMillis) {
                                tipList[index].state = -1
                            }
                        }
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Uses the same five-minute rule as markExpiredTips, so a late confirmation records -1 instead
     * of 1. A parse failure leaves the state and the selection unchanged.
     */
    private fun confirmCurrentTip(it: View) {
        try {
            val currentTime = System.currentTimeMillis()
            dateFormat.parse("${currentTip.date} ${currentTip.time}")?.let {
                val targetTime = it.time
                if (currentTime > targetTime && (currentTime - targetTime) > expireMillis) {
                    //已经超时，状态为过期
                    currentTip.state = -1
                } else {
                    //正常确认
                    currentTip.state = 1
                }
                // Stored before the search so the confirmed tip is no longer state 0 and is not
                // picked again.
                tipList[currentIndex] = currentTip
                currentTip = getNearestPendingData()
                markExpiredTips()
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Each launcher passes viewData as an extra; because it is lateinit, this throws if
     * setDataJson has not run yet.
     */
    private fun openTipActivity(it: View) {
        Intent(context, FuKangDrugTipActivity::class.java).apply {
            putExtra(CipherUtil2.of(""), viewData)
            context.startActivity(this)
        }
    }

    private fun openRecordActivity(it: View) {
        Intent(context, FuKangDrugRecordActivity::class.java).apply {
            putExtra(CipherUtil2.of(""), viewData)
            context.startActivity(this)
        }
    }

    /**
     * Same extra as the other launchers, opening the totals screen.
     */
    private fun openTotalActivity(it: View) {
        Intent(context, FuKangDrugTotalActivity::class.java).apply {
            putExtra(CipherUtil2.of(""), viewData)
            context.startActivity(this)
        }
    }
}
