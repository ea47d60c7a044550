package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.FuKangStateStateRecordAdapter
import com.torrerix.tool.data.FuKangStateViewData
import com.torrerix.tool.data.StateData
import com.torrerix.tool.databinding.ToolActivityFuKangStateKidsBinding
import com.torrerix.tool.dialog.FuKangStateKidsSayingDialog
import com.torrerix.tool.dialog.FuKangStateReportDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.RecordStore

class FuKangStateKidsActivity : BaseActivity<ToolActivityFuKangStateKidsBinding>() {

    private lateinit var viewData: FuKangStateViewData
    private val stateProvider = RecordStore()
    private val recordAdapter = FuKangStateStateRecordAdapter()
    private val todayStart = CalendarUtil.startOfDay(System.currentTimeMillis())
    private var recordMap: MutableMap<Long, String> = mutableMapOf()

    private fun initData() {

        GlideUtils.loadImage(viewData.bgImgUrl, binding.root)

        ImageLoader2.with(this)
            .load(viewData.kidsImgUrl)
            .into(binding.photoView)

        ImageLoader2.with(this)
            .load(viewData.empImgUrl)
            .into(binding.empView)

        binding.lastReportButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.writeButton.setBackgroundColor(Color.parseColor(viewData.themeColor))

        binding.stateView.setTextColor(Color.parseColor(viewData.themeColor))
        binding.moreView.setTextColor(Color.parseColor(viewData.themeColor))

        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.changeView)
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = recordAdapter
    }

    private fun initClick() {
        binding.changeView.setOnClickListener {
            onBackClick(it)
        }

        binding.lastReportButton.setOnClickListener {
            onReportClick(it)
        }

        binding.writeButton.setOnClickListener {
            onSayingClick(it)
        }

        binding.moreView.setOnClickListener {
            onMoreClick(it)
        }
    }

    override fun onResume() {
        super.onResume()

        recordMap = stateProvider.loadLongStringMap(this)

        if (recordMap[todayStart] != null) {
            binding.stateEmptyView.visibility = View.INVISIBLE
            binding.stateView.visibility = View.VISIBLE
            binding.stateView.text = recordMap[todayStart]
        } else {
            binding.stateEmptyView.visibility = View.VISIBLE
            binding.stateView.visibility = View.INVISIBLE
        }

        val list = mutableListOf<StateData>()
        recordMap.forEach {
            list.add(
                StateData(
                    text = it.value,
                    time = it.key
                )
            )
        }
        recordAdapter.setData(list.take(5))

        binding.empView.visibility = if (recordMap.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    override fun createBinding(): ToolActivityFuKangStateKidsBinding =
        ToolActivityFuKangStateKidsBinding.inflate(layoutInflater)

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSayingClick(view: View) {
        FuKangStateKidsSayingDialog(this, viewData) {
            // newest saying goes to the front of the stored history
            val list = stateProvider.loadStringList(this)
            list.add(0, it)
            stateProvider.saveHistoryList(this, list)
        }.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onReportClick(view: View) {
        FuKangStateReportDialog(this, viewData, recordMap).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onMoreClick(view: View) {
        Intent(this@FuKangStateKidsActivity, FuKangStateKidsMoreActivity::class.java)
            .apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
            }.also { startActivity(it) }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun parseIntent() {
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as FuKangStateViewData

        initView()
        initData()
        initClick()
    }
}
