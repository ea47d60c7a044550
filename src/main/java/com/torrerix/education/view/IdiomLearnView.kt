/*
 * Shows a two-column grid of idioms with learn and review counters, a progress bar capped at 300
 * and a themed background, and keeps the counters and the chosen idiom list in MMKV. setDataJson
 * has to run before registerReceivers, which fetches the MMKV instance and then binds the parsed
 * view data; with no view data nothing is bound. Binding passes a stored timestamp to the view
 * model, and its date check decides in onStateChanged whether to restore the saved list and counts
 * or to reset them and request a fresh list. Two local broadcasts then append learned idioms and
 * advance the learn, progress and review counts.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.ChouQianBaseData
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.R
import com.torrerix.education.activity.IdiomLearnDetailActivity
import com.torrerix.education.activity.IdiomLearnReviewActivity
import com.torrerix.education.adapter.IdiomLearnAdapter
import com.torrerix.education.data.IdiomLearnViewData
import com.torrerix.education.databinding.EducationViewIdiomLearnBinding
import com.torrerix.education.viewmodel.IdiomLearnViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mmkv.MMKV
import unnamed.CipherUtil2
import unnamed.MmkvManager

class IdiomLearnView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated with no parent, so the init block has to add its root to this view for it to show.
     */
    private val binding = EducationViewIdiomLearnBinding.inflate(LayoutInflater.from(context))

    private val idiomLearnViewModel: IdiomLearnViewModel by lazy { IdiomLearnViewModel() }
    private val idiomLearnAdapter: IdiomLearnAdapter by lazy { IdiomLearnAdapter() }
    /**
     * Shared by the receivers, onIdiomListLoaded, onStateChanged and setupRecyclerView; whichever
     * assigns it last decides what setupRecyclerView shows.
     */
    private var idiomList: MutableList<IdiomStoreData> = mutableListOf()
    /**
     * Set only in registerReceivers, so a broadcast or bind that runs before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mmkv: MMKV

    //为了方便获取数据列表，这里也初始化jsonViewModel
    private val jsonViewModel: JsonViewModel by lazy { JsonViewModel() }
    /**
     * Stays null until setDataJson runs; bindViewData does nothing while it is null, and both
     * activities receive it as an extra.
     */
    private var viewData: IdiomLearnViewData? = null

    init {
        addView(binding.root)
    }

    private val idiomLearnReceiver = object : BroadcastReceiver() {
        @SuppressLint("")
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent?.action == CipherUtil2.decrypt("")) {
                // A missing extra becomes an empty string, which skips the append but still
                // advances every counter below.
                val content = intent.getStringExtra(CipherUtil2.decrypt("")) ?: ""
                if (content.isNotEmpty()) {
                    // The field is replaced by the broadcast list while the adapter keeps its old
                    // rows and appends these, so the two can differ afterwards.
                    idiomList = Gson().fromJson(
                        content, object : TypeToken<MutableList<IdiomStoreData>>() {}.type
                    )
                    //向列表添加数据
                    idiomLearnAdapter.addData(idiomList)
                }

                //更新日志进度
                val learnCount = mmkv.getInt(CipherUtil2.decrypt(""), 0)
                val logProgress = mmkv.getInt(CipherUtil2.decrypt(""), 0)
                // The step stops at 300: 0 becomes 1, 299 becomes 300 and 300 stays 300; the bar
                // then gets the fraction, for example 150 / 300 = 0.5.
                val currentProgress = if (logProgress >= 300) 300 else logProgress + 1
                mmkv.putInt(CipherUtil2.decrypt(""), currentProgress)
                binding.learnPb.progress = currentProgress.toFloat() / 300
                binding.tvPb.text = CipherUtil2.decrypt("") + currentProgress + CipherUtil2.decrypt("")

                // Incremented on every matching broadcast, including ones that carried no idioms.
                mmkv.putInt(CipherUtil2.decrypt(""), learnCount + 1)

                binding.tvLearn.text = (learnCount + 1).toString()
            }
        }
    }

    private val idiomReviewReceiver = object : BroadcastReceiver() {
        @SuppressLint("")
        override fun onReceive(context: Context?, intent: Intent?) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            if (intent?.action == CipherUtil2.decrypt("")) {
                //更新复习数量
                val dataList = mmkv.getString(CipherUtil2.decrypt(""), "") ?: ""

                // The saved learned list is the upper bound for the review count; if nothing is
                // saved it is empty and the count is held at 0.
                val learnedList = if (dataList.isNotEmpty()) {
                    Gson().fromJson<MutableList<IdiomStoreData>>(
                        dataList,
                        object : TypeToken<MutableList<IdiomStoreData>>() {}.type
                    )
                } else {
                    mutableListOf()
                }

                val reviewCount = mmkv.getInt(CipherUtil2.decrypt(""), 0) + 1

                // Clamp example: with 20 saved idioms and a stored count of 20, the new value 21
                // exceeds 20, so both the label and the store stay at 20.
                if (reviewCount > learnedList.size) {
                    binding.tvReview.text = learnedList.size.toString()
                    mmkv.putInt(CipherUtil2.decrypt(""), learnedList.size)

                } else {
                    binding.tvReview.text = reviewCount.toString()
                    mmkv.putInt(CipherUtil2.decrypt(""), reviewCount)
                }
            }
        }
    }

    /**
     * Sends the view data, a true flag and the tapped grid position to the detail screen.
     */
    private fun openDetailActivity(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val intent = Intent(this.context, IdiomLearnDetailActivity::class.java).apply {
            this.putExtra(CipherUtil2.decrypt(""), viewData)
            this.putExtra(CipherUtil2.decrypt(""), true)
            this.putExtra(CipherUtil2.decrypt(""), position)
        }
        context.startActivity(intent)
    }

    @SensorsDataInstrumented
    private fun openReviewActivity(view: View) {
        val intent = Intent(context, IdiomLearnReviewActivity::class.java).apply {
            this.putExtra(CipherUtil2.decrypt(""), viewData)
        }
        //跳转到复习页面
        context.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun resetData() {
    }

    override fun onRecycle() {
    }

    /**
     * MMKV has to be fetched before bindViewData, because binding reads the stored progress and
     * timestamp.
     */
    override fun registerReceivers() {
        mmkv = MmkvManager.getInstance4(context)
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(idiomLearnReceiver, IntentFilter(CipherUtil2.decrypt("")))
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(idiomReviewReceiver, IntentFilter(CipherUtil2.decrypt("")))

        bindViewData()
    }

    override fun setDataJson(dataJson: String) {
        // Gson throws on malformed JSON, and in that case viewData keeps its previous value.
        viewData = Gson().fromJson<IdiomLearnViewData>(dataJson, IdiomLearnViewData::class.java)
    }

    override fun unregisterReceivers() {
        // Counterpart of registerReceivers; both receivers are removed together.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(idiomLearnReceiver)
        LocalBroadcastManager.getInstance(context).unregisterReceiver(idiomReviewReceiver)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /** 处理成语列表加载数据的逻辑 */
    private fun onIdiomListLoaded(list: MutableList<IdiomStoreData>) {
        // Keeps a random sample of at most 20: a list of 500 gives 20, and a list of 8 gives all 8
        // in shuffled order. The sample is saved so the restore branch can show the same set
        // later.
        idiomList = list.shuffled().take(20).toMutableList()
        mmkv.putString(CipherUtil2.decrypt(""), Gson().toJson(idiomList))
        setupRecyclerView()
    }

    /** 处理应用数据变化后执行初始化的逻辑 */
    private fun onStateChanged(
        binding: EducationViewIdiomLearnBinding, viewData: IdiomLearnViewData, boolean: Boolean
    ) {
        // A false check clears both counters and the saved list, sets the labels and requests a
        // fresh list, which reaches onIdiomListLoaded through the observer.
        if (!boolean) {
            mmkv.putInt(CipherUtil2.decrypt(""), 0)
            mmkv.putInt(CipherUtil2.decrypt(""), 0)
            mmkv.putString(CipherUtil2.decrypt(""), "")
            binding.tvLearn.text = CipherUtil2.decrypt("")
            binding.tvReview.text = CipherUtil2.decrypt("")

            //重新加载数据
            jsonViewModel.loadDataList(
                viewData.dataCode, 1, 500, IdiomStoreData::class.java, jsonViewModel.dataListLiveData
            )
        } else {
            //更新数据
            binding.tvLearn.text = mmkv.getInt(CipherUtil2.decrypt(""), 0).toString()
            binding.tvReview.text = mmkv.getInt(CipherUtil2.decrypt(""), 0).toString()
            // This local string shadows the field; only the parsed result is written to
            // this.idiomList.
            val idiomList = mmkv.getString(CipherUtil2.decrypt(""), "") ?: ""
            if (idiomList.isNotEmpty()) {
                this.idiomList = Gson().fromJson(
                    idiomList,
                    object : TypeToken<MutableList<IdiomStoreData>>() {}.type
                )
            } else {
                // With no saved list, a fresh list is requested. setupRecyclerView below then
                // shows the current field until the observer replaces it.
                jsonViewModel.loadDataList(
                    viewData.dataCode,
                    1,
                    500,
                    IdiomStoreData::class.java,
                    jsonViewModel.dataListLiveData
                )
            }
            //初始化成语列表
            setupRecyclerView()
        }
        // Written after either branch; the next bind passes this timestamp to updateDateCheck.
        mmkv.putLong(CipherUtil2.decrypt(""), System.currentTimeMillis())
    }

    private fun setupRecyclerView() {
        // Runs on every load, so each call replaces the layout manager and the click listener
        // instead of adding more.
        binding.idiomRv.layoutManager = GridLayoutManager(this.context, 2)
        binding.idiomRv.adapter = idiomLearnAdapter
        idiomLearnAdapter.setItemId(R.id.idiom)
        idiomLearnAdapter.setOnItemClickListener { adapter, view, position ->
            openDetailActivity(adapter, view, position)
        }
        // Replaces all adapter rows with idiomList, which drops rows that a learn broadcast
        // appended earlier.
        idiomLearnAdapter.setNewData(idiomList)
    }

    /** 绑定所有展示相关数据的逻辑 */
    @SuppressLint("")
    private fun bindViewData() {
        viewData?.let { data ->
            //加载列表数据
            jsonViewModel.dataListLiveData.observe(this) { idiomList ->
                this.onIdiomListLoaded(idiomList.filterIsInstance<IdiomStoreData>().toMutableList())
            }

            //显示签到和背景
            val gradientStart = Color.parseColor(data.bgColorStart)
            val gradientEnd = Color.parseColor(data.bgColorEnd)
            val bgDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                    gradientStart, gradientEnd
                )
            )

            binding.signView.setData(ChouQianBaseData(data.signImgUrl))
            binding.signView.invalidate()

            binding.learnClContainer.background = bgDrawable
            binding.bottomContainer.background = bgDrawable
            // The three inner containers use only the start color, while the two outer ones get
            // the full gradient.
            binding.todayLearnContainer.setBackgroundColor(gradientStart)
            binding.todayReviewContainer.setBackgroundColor(gradientStart)
            binding.tvReviewContainer.setBackgroundColor(gradientStart)

            binding.learnPb.setBgColor(Color.parseColor(data.pbBackgroundColor))
            binding.learnPb.setFgColor(Color.parseColor(data.themeColor))
            // Stored progress above 300 is shown as 300, the same cap the learn receiver uses.
            var logProgress = mmkv.getInt(CipherUtil2.decrypt(""), 0)
            if (logProgress > 300) {
                logProgress = 300
            }
            binding.learnPb.progress = logProgress.toFloat() / 300
            binding.tvPb.text = CipherUtil2.decrypt("") + logProgress + CipherUtil2.decrypt("")

            // When no timestamp is stored, the current time is passed instead.
            idiomLearnViewModel.updateDateCheck(
                mmkv.getLong(
                    CipherUtil2.decrypt(""), System.currentTimeMillis()
                )
            )

            // Every value emitted by the date check runs onStateChanged again with the same
            // binding and view data.
            idiomLearnViewModel.dateCheck.observe(this) { boolean ->
                this.onStateChanged(binding, data, boolean)
            }

            binding.tvReviewContainer.setOnClickListener { view -> openReviewActivity(view) }
        }
    }
}
