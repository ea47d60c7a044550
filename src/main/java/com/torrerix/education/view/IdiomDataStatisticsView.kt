/*
 * Shows a learner's daily idiom, poem and study-time statistics, with a chart that can be swiped
 * across days. Styling comes from the JSON given to setDataJson, and drawing starts only when the
 * chart calls onLineReady, which runs bindData. bindData adds the time elapsed since a timestamp
 * kept in MMKV to the day's stored total, shows that total, lights trophies and writes the total
 * back. Chart rows reach onDataFind through dataObserver. The dataLoaded and loadPending flags
 * form a lock so that only one swipe is in flight until its rows arrive.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.DayLearnIdiomPoemEntity
import com.torrerix.education.data.IdiomDataStatisticsViewData
import com.torrerix.education.databinding.EducationViewIdiomDataStatisticsBinding
import com.torrerix.education.database.DayLearnIdiomPoemDatabase
import com.torrerix.education.viewmodel.IdiomDataViewModel
import com.torrerix.education.viewmodel.IdiomDataViewModelFactory
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch
import unnamed.CipherUtil
import unnamed.DateUtils
import unnamed.MmkvManager

/**
 * Receives chart readiness and swipe callbacks from binding.dataView through
 * DataLineView.MoveListener.
 */
class IdiomDataStatisticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs), DataLineView.MoveListener {

    private val binding: EducationViewIdiomDataStatisticsBinding = EducationViewIdiomDataStatisticsBinding.inflate(
        LayoutInflater.from(context))
    /**
     * Null until setDataJson runs; while it is null, bindData only starts observing and skips
     * styling, time tracking and trophies.
     */
    private var viewData: IdiomDataStatisticsViewData? = null
    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Replaces any earlier style data, which takes effect on the next bindData.
        viewData = Gson().fromJson(dataJson, IdiomDataStatisticsViewData::class.java)
    }

    override fun onReset() {
    }

    override fun onAttached() {
    }

    override fun onDetached() {
    }

    /**
     * Built on first use, which is when the view model factory first needs it.
     */
    private val dao by lazy {
        DayLearnIdiomPoemDatabase.getInstance(context).dao
    }

    /**
     * Obtained through the host activity's viewModels delegate, so every view created with the
     * same activity gets the same IdiomDataViewModel.
     */
    private val viewModel by getActivity().viewModels<IdiomDataViewModel> { IdiomDataViewModelFactory(dao) }

    /**
     * The day whose rows are requested; each swipe moves it by dayMillis.
     */
    private var selectedDate: Long = DateUtils.getToday()
    /**
     * The day the chart actually shows; a refused swipe restores selectedDate from it.
     */
    private var shownDate: Long = selectedDate
    /**
     * 1000 × 60 × 60 × 24 = 86,400,000 ms.
     */
    private val dayMillis = 1000L * 60 * 60 * 24
    /**
     * Starts false, so swipes are ignored until the first non-empty list reaches onDataFind.
     */
    private var dataLoaded:Boolean = false
    /**
     * True from a swipe until onDataFind handles its answer.
     */
    private var loadPending = false

    init {
        addView(binding.root)
    }

    private val mmkv: MMKV = MmkvManager.getInstance(context)

    private fun bindData() {
        // Registered before the viewData check, so the chart fills even without style data.
        viewModel.observeDate(selectedDate, this, dataObserver)
        viewData?.let {
            binding.dataView.setMoveCallback(this)
            binding.tvIdiom.setTextColor(Color.parseColor(it.themeColor))
            binding.tvTime.setTextColor(Color.parseColor(it.themeColor))
            binding.tvPoem.setTextColor(Color.parseColor(it.themeColor))
            GlideUtils.loadImage(it.statisticsBgImg, binding.dayStatContainer)
            GlideUtils.loadImage(it.lineBgImg, binding.dataViewContainer)
            GlideUtils.loadImage(it.achieveImg, binding.timeContainer)
            GlideUtils.loadImage(it.timeIcon, binding.ivTime)
            GlideUtils.loadImage(it.idiomIcon, binding.ivIdiom)
            GlideUtils.loadImage(it.poemIcon, binding.ivPoem)

            GlideUtils.loadImage(it.trophyGrayImg, binding.ivLong1)
            GlideUtils.loadImage(it.trophyGrayImg, binding.ivLong2)
            GlideUtils.loadImage(it.trophyGrayImg, binding.ivLong3)
            GlideUtils.loadImage(it.trophyGrayImg, binding.ivLong4)
            GlideUtils.loadImage(it.trophyGrayImg, binding.ivLong5)

            // Time elapsed since the last stored timestamp, which is then refreshed
            var learnTime = System.currentTimeMillis()-mmkv.getLong(
                CipherUtil.decrypt(""), System.currentTimeMillis())
            // Stores the current time, so the next bindData counts only the time since this call.
            mmkv.putLong(CipherUtil.decrypt(""),System.currentTimeMillis())
            // When no entity exists for selectedDate, nothing is shown and no total is saved.
            lifecycleScope.launch {
                viewModel.getEntityByDate(selectedDate)?.let { entity ->
                    learnTime += entity.dayLearnLong
                    // Integer division truncates, so 359,999 ms shows as 5.
                    binding.tvTime.text = "${learnTime/(1000*60)}"
                    binding.tvIdiom.text = "${entity.dayLearnIdiom}"
                    binding.tvPoem.text = "${entity.dayLearnPoem}"
                    // One more trophy lights up for each minute threshold reached
                    if (learnTime >=0) {
                        // Strict tiers: over 60 minutes lights five trophies, over 45 four, over
                        // 30 three, over 15 two, over 5 one. For example, 32 minutes lights
                        // ivLong1 to ivLong3, and exactly 5 minutes lights none. The rest keep the
                        // gray image loaded above.
                        if ((learnTime / (60 * 1000)) > 60
                        ) {
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong1)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong2)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong3)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong4)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong5)
                        } else if ((learnTime / (60 * 1000)) > 45
                        ) {
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong1)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong2)
                          GlideUtils.loadImage(it.trophyImg, binding.ivLong3)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong4)
                        } else if ((learnTime / (60 * 1000)) > 30
                        ) {
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong1)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong2)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong3)
                        } else if ((learnTime / (60 * 1000)) > 15
                        ) {
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong1)
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong2)
                        } else if ((learnTime/(60*1000)) > 5) {
                            GlideUtils.loadImage(it.trophyImg, binding.ivLong1)
                     }
                    }

                    // Saves the new total, so later calls add onto it.
                    viewModel.updateDateOfLearnTime(selectedDate,learnTime)
                }
            }

        }
    }

    private val dataObserver = Observer<List<DayLearnIdiomPoemEntity>> {
        onDataFind(it)
    }

    private fun onDataFind(list: List<DayLearnIdiomPoemEntity>) {
        // A swipe whose answer has fewer than 7 rows is refused: the chart stays as it is and the
        // lock is released.
        if (loadPending && list.size < 7) {
            selectedDate = shownDate // 图表不动，日期回到图表所示的那天
            dataLoaded = true
            loadPending = false // 仅松锁，不移动
            return
        }
        // When no swipe is pending and the list is empty, nothing changes and dataLoaded keeps its
        // value.
        if (!list.isNullOrEmpty()) {
            var dateData = ArrayList<String>()
            var poemData = ArrayList<String>()
            var idiomData = ArrayList<String>()
            var timeData = ArrayList<String>()
            list.forEach {
                // Inserting at index 0 reverses the list order. The label adds one to getMonth, so
                // month 2 and day 5 give "3.5".
                dateData.add(0, "${DateUtils.getMonth(it.date) + 1}" + "." + DateUtils.getDayOfMonth(it.date))
                poemData.add(0, "${it.dayLearnPoem}")
                idiomData.add(0, "${it.dayLearnIdiom}")
                // Milliseconds are converted to whole minutes by truncating division.
                timeData.add(0, "${it.dayLearnLong / (1000 * 60)}")
            }
            binding.dataView.setIdiomData(idiomData)
            binding.dataView.setPoemData(poemData)
            binding.dataView.setDateData(dateData)
            binding.dataView.setTimeData(timeData)
            // The three series colours come from CipherUtil.decrypt strings parsed by
            // Color.parseColor.
            binding.dataView.setPoemPaintColor(Color.parseColor(CipherUtil.decrypt("")))
            binding.dataView.setIdiomPaintColor(Color.parseColor(CipherUtil.decrypt("")))
            binding.dataView.setTimePaintColor(Color.parseColor(CipherUtil.decrypt("")))
            // Releases the lock and records selectedDate as the day now drawn.
            dataLoaded = true
            loadPending = false
            shownDate = selectedDate
        }
    }


    /**
     * Each call reruns bindData, which observes again and adds a further elapsed-time increment to
     * the stored total.
     */
    override fun onLineReady() {
        bindData()
    }

    /**
     * Ignored while a load is pending. The answer goes through dataObserver to onDataFind, which
     * either redraws or puts selectedDate back.
     */
    override fun onSwipeLeft() {
        if (dataLoaded) {
            dataLoaded = false       // 锁住
            loadPending = true
            // 向未来翻一天
            selectedDate += dayMillis
            // 取下一天数据（监听器会自动回调）
            viewModel.observeDate(selectedDate, this, dataObserver)
        }
    }

    /**
     * Mirrors onSwipeLeft, but moves one day back.
     */
    override fun onSwipeRight() {
        if (dataLoaded) {
            dataLoaded = false       // 锁住
            loadPending = true
            // 向过去翻一天
            selectedDate -= dayMillis
            // 取上一天数据
            viewModel.observeDate(selectedDate, this, dataObserver)
        }
    }
}
