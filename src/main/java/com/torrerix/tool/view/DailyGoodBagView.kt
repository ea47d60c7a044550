/*
 * Runs a daily bag-claiming panel: a button records one claim per day in a map keyed by the
 * CalendarUtil day value, opens a DailyGoodBagDialog and raises a running total, while a list
 * shows achievements unlocked by the summed claim count. Stored state (per-day map, achievements,
 * total) is loaded through GoodBagViewModel in refreshData and written back in saveData.
 * setDataJson must run before setupViews, because the adapter and the image loads read viewData.
 * setupViews must run before refreshData, which uses the adapter.
 */
package com.torrerix.tool.view

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.adapter.DailyGoodBagAdapter
import com.torrerix.tool.data.AchievementsData
import com.torrerix.tool.data.DailyGoodBagViewData
import com.torrerix.tool.databinding.ToolViewDailyGoodBagBinding
import com.torrerix.tool.dialog.DailyGoodBagDialog
import com.torrerix.tool.viewmodel.GoodBagViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader
import unnamed.ToastHelper

class DailyGoodBagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; setupViews attaches the root to this view.
     */
    private val binding = ToolViewDailyGoodBagBinding.inflate(LayoutInflater.from(context))
    private val viewModel = GoodBagViewModel()
    private lateinit var viewData: DailyGoodBagViewData
    private lateinit var adapter: DailyGoodBagAdapter

    private var totalCount = 0
    private var clickCount = 0
    /**
     * Computed once at construction, so a view kept alive past midnight keeps counting claims
     * against the earlier day.
     */
    private val today = CalendarUtil.getTimeByToday(System.currentTimeMillis())
    /**
     * Claims per day key; the sum of its values gives clickCount, the level the achievement list
     * is compared against.
     */
    private var clickCounts = mutableMapOf<Long, Int>()
    private var achievements = mutableListOf<AchievementsData>()

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, DailyGoodBagViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {}
    override fun setDataListJson(dataListJson: String) {}

    override fun refreshData() {
        totalCount = viewModel.getStoredNumber(context)
        binding.total.text = "${CipherUtil2.decode("")}$totalCount"

        // Reset before reloading so clickCount is rebuilt only from the stored map; for example,
        // stored counts 10 and 3 give a level of 13.
        clickCounts.clear()
        clickCount = 0

        clickCounts = viewModel.loadProgressMap(context).toMutableMap()
        achievements = viewModel.loadAchievements(context).toMutableList()

        for ((key, value) in clickCounts) {
            clickCount += value
        }

        // The adapter gets the same list instance that the item click handler later edits.
        adapter.setList(achievements)
        adapter.setCurrentLevel(clickCount)
    }

    override fun setupViews() {
        addView(binding.root)

        setupRecyclerView()
        initClick()
        loadImages()
    }

    override fun saveData() {
        viewModel.saveProgressMap(context, clickCounts)
        viewModel.saveAchievements(context, achievements)
        viewModel.setStoredNumber(context, totalCount)
    }

    override fun onRelease() {}

    private fun initClick() {
        binding.btn.setOnClickListener {
            // At most 10 claims per day
            if (clickCounts.containsKey(today)) {
                // At a count of 10 only the toast shows and nothing changes; a count of 9 becomes
                // 10 and still opens the dialog.
                val count = clickCounts[today]!!
                if (count >= 10) {
                    ToastHelper.showToast(context, CipherUtil2.decode(""), 600)
                    return@setOnClickListener
                }
                clickCounts[today] = count + 1
            } else {
                clickCounts[today] = 1
            }

            // The total rises only when the dialog invokes this callback, while the level below
            // rises at once.
            DailyGoodBagDialog(context, viewData) {
                animateCount()
            }.show()

            adapter.setCurrentLevel(++clickCount)
        }

        adapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.btn && position != RecyclerView.NO_POSITION) {
                if (position < achievements.size) {
                    val item = adapter.getItem(position)
                    // Entries already claimed ignore taps.
                    if ((item as AchievementsData).isAchieved) return@setOnItemChildClickListener
                    // With clickCount 5, a level 3 entry is claimed, and a level 8 entry shows the
                    // other toast and stays unchanged.
                    if (clickCount >=  item.level) {
                        // A claimed achievement moves to the end of the list
                        val level = achievements[position].level
                        achievements.removeAt(position)
                        // Inserting at index size appends after the remaining entries, and the
                        // achieved flag makes later taps on it return early.
                        achievements.add(
                            achievements.size,
                            AchievementsData(level, true)
                        )
                        this.adapter.setList(achievements)
                        ToastHelper.showToast(context, CipherUtil2.decode(""), 600)
                        animateCount()
                    } else {
                        ToastHelper.showToast(context, CipherUtil2.decode(""), 600)
                    }
                }
            }
        }
    }

    private fun loadImages() {
        ImageLoader.with(context).load(viewData.redBagImgUrl).into(binding.redBag)
        ImageLoader.with(context).load(viewData.btmImgUrl).into(binding.btm)
        ImageLoader.with(context).load(viewData.btnImgUrl).into(binding.btn)
        ImageLoader.with(context).load(viewData.container1ImgUrl).into(binding.container1)
    }

    private fun animateCount() {
        // Shared by the dialog callback and achievement claims; each adds one to the total that
        // saveData stores.
        totalCount++
        binding.total.text = "${CipherUtil2.decode("")}$totalCount"

        // Shown before animating, so the overlay is visible while it runs from 1 to 0 and from 0
        // to -20 over 1000 ms.
        binding.show.visibility = View.VISIBLE
        val alpha = PropertyValuesHolder.ofFloat(CipherUtil2.decode(""), 1f, 0f)
        val translationY = PropertyValuesHolder.ofFloat(CipherUtil2.decode(""), 0f, -20f)
        ObjectAnimator.ofPropertyValuesHolder(binding.show, alpha, translationY)
            .apply { duration = 1000 }.start()
    }

    private fun setupRecyclerView() {
        // Needs viewData already parsed by setDataJson.
        adapter = DailyGoodBagAdapter(viewData)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
    }
}
