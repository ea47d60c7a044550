/*
 * Lists the study plans stored as JSON in MMKV. initContent registers the activity with EventBus
 * and then runs initView. initView reads the stored list and the StudyPlanViewData extra, sets
 * either an image or a gradient background, and calls initRecycler. Tapping a row's planContainer
 * opens a StudyPlanAddDialog for that position. When a matching event arrives, onMessageEvent
 * rereads the same key and either refreshes the list or shows the empty views. onDestroy
 * unregisters from EventBus.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.StudyPlanAdapter
import com.torrerix.education.data.StudyPlanData
import com.torrerix.education.data.StudyPlanViewData
import com.torrerix.education.databinding.EducationActivityStudyPlaneMoreBinding
import com.torrerix.education.dialog.StudyPlanAddDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.MmkvManager
import unnamed.StringDecoder

class StudyPlanMoreActivity : BaseActivity<EducationActivityStudyPlaneMoreBinding>() {

    /**
     * Assigned in initView and read again by onMessageEvent for every matching event.
     */
    private lateinit var mmkv: MMKV
    private var viewData: StudyPlanViewData? = null
    /**
     * Starts empty, so initRecycler still has a list when storage holds nothing.
     */
    private var planList: List<StudyPlanData> = mutableListOf()
    private val adapter by lazy {
        StudyPlanAdapter()
    }

    override fun inflateBinding(): EducationActivityStudyPlaneMoreBinding =
        EducationActivityStudyPlaneMoreBinding.inflate(layoutInflater)

    private fun initView() {
        mmkv = MmkvManager.getInstance(this)
        val json = mmkv.getString(StringDecoder.decrypt(""), "")
        viewData = intent.getSerializableExtra(StringDecoder.decrypt("")) as StudyPlanViewData

        // A non-blank bgImgUrl wins; otherwise bgColorStart and bgColorEnd must both parse as
        // colors, or parseColor throws.
        viewData?.let {
            if (it.bgImgUrl.isNotBlank())
                GlideUtils.loadBgImg(it.bgImgUrl, viewBinding.root)
            else {
                val startColor = Color.parseColor(it.bgColorStart)
                val endColor = Color.parseColor(it.bgColorEnd)
                // TOP_BOTTOM runs from bgColorStart at the top to bgColorEnd at the bottom.
                val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(startColor, endColor))
                viewBinding.root.background = gradientDrawable
            }
        }
        viewBinding.back.setOnClickListener {
            onBackClick(this, it)
        }
        // A missing or empty stored value leaves planList empty and shows both empty-state views
        // instead of parsing.
        if (json != null && json.isNotEmpty()) {
            planList = Gson().fromJson(json, object : TypeToken<List<StudyPlanData>>() {}.type)
        } else {
            viewBinding.empty.visibility = View.VISIBLE
            viewBinding.tvEmpty.visibility = View.VISIBLE
        }
        initRecycler()
    }

    private fun initRecycler() {
        viewBinding.planRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        viewBinding.planRv.adapter = adapter
        adapter.addChildClickViewIds(R.id.planContainer)
        // position is the row's adapter index, which lines up with planList because the adapter
        // was filled from it in order.
        adapter.setOnItemChildClickListener { _, _, position ->
            val dialog = viewData?.let {
                StudyPlanAddDialog(this, true, position, it)
            }
            dialog?.show()
        }
        // toMutableList hands the adapter a new list, so changes made through the adapter do not
        // alter planList.
        adapter.setNewInstance(planList.toMutableList())
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, pairing with the register in initContent, so no
        // further events reach this activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        // Events with any other name, or a null event, are ignored.
        if (event?.event == StringDecoder.decrypt("")) {
            val json = mmkv.getString(StringDecoder.decrypt(""), "")
            // Replaces planList with the freshly stored list each time the matching event arrives.
            planList = Gson().fromJson(json, object : TypeToken<List<StudyPlanData>>() {}.type)
            // A non-empty list hides the empty views and replaces the adapter's data through
            // setList; an empty one only shows the empty views again.
            if (planList.size > 0) {
                viewBinding.empty.visibility = View.GONE
                viewBinding.tvEmpty.visibility = View.GONE
                adapter.setList(planList)
            } else {
                viewBinding.empty.visibility = View.VISIBLE
                viewBinding.tvEmpty.visibility = View.VISIBLE
            }
        }
    }

    override fun initContent() {
        // Registered before initView; EventBus accepts this class because it declares a @Subscribe
        // method.
        EventBus.getDefault().register(this)
        initView()
    }

    companion object {
        @SensorsDataInstrumented
        private fun onBackClick(activity: StudyPlanMoreActivity, view: View) {
            activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }
}
