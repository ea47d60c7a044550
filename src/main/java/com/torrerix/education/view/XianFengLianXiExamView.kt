/*
 * Shows a four-tab exam screen: tab clicks go to an activity-scoped view model, and each position
 * it reports restyles the tab labels and swaps that tab's fragment into a frame. Data comes from
 * JSON through setDataJson, which must run before initView and before the first position arrives,
 * because the title logic and the lazily built fragments read it. The label, container and
 * fragment lists are matched by index, so index i in each means the same tab.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.XianFengLianXiExamViewData
import com.torrerix.education.databinding.EducationViewXianFengLianXiBinding
import com.torrerix.education.viewmodel.XianFengExamViewModel
import unnamed.CipherUtil2
import unnamed.UrlRouter

class XianFengLianXiExamView : JsonBaseView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    private lateinit var data: XianFengLianXiExamViewData
    private val binding by lazy { EducationViewXianFengLianXiBinding.inflate(LayoutInflater.from(context)) }
    /**
     * Scoped to the hosting activity, so any other view using this activity's view model sees and
     * changes the same tab position.
     */
    private val viewModel by activity.viewModels<XianFengExamViewModel>()
    private val navText by lazy {
        with(binding) {
            return@lazy listOf(
                computer,
                teacher,
                english,
                driver
            )
        }
    }
    private val navContainer by lazy {
        with(binding) {
            return@lazy listOf(
                computerContainer,
                teacherContainer,
                englishContainer,
                driverContainer
            )
        }
    }
    /**
     * Built on the first showTab from the URLs in data at that moment; later calls to setDataJson
     * do not change these fragments, and each replace reuses the same instance.
     */
    private val fragments by lazy {
        listOf(
            UrlRouter.createFragment(data.computerTabUrl),
            UrlRouter.createFragment(data.teacherTabUrl),
            UrlRouter.createFragment(data.englishTabUrl),
            UrlRouter.createFragment(data.driverTabUrl),
        )
    }
    private val gson = Gson()

    /**
     * Writes the default back into data, so a missing value is stored as 1; any value other than 1
     * hides both images.
     */
    private fun updateTitleVisibility() {
        // The title is shown by default when the data does not say otherwise
        if (data.isShowTitle == null) {
            data.isShowTitle = 1
        }
        if (data.isShowTitle == 1) {
            binding.imageView6.visibility = View.VISIBLE
            binding.imageView23.visibility = View.VISIBLE
        } else {
            binding.imageView6.visibility = View.GONE
            binding.imageView23.visibility = View.GONE
        }
    }

    /**
     * pos must be 0 to 3, or fragments[pos] throws; commitNow applies the swap before this
     * returns.
     */
    private fun showTab(pos: Int) {
        navText.forEachIndexed { index, checkBox ->
            if (index == pos) {
                checkBox.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                checkBox.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            } else {
                checkBox.setBackgroundColor(Color.TRANSPARENT)
                checkBox.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
        }
        activity.supportFragmentManager.beginTransaction().apply {
            replace(binding.frame.id, fragments[pos])
            commitNow()
        }
    }

    @SuppressLint("CommitTransaction")
    private fun observeTab() {
        // Each position reported by the view model triggers showTab, which keeps the highlighted
        // label and shown fragment in step with that position.
        viewModel.getPosition().observe(this) { pos ->
            showTab(pos)
        }
    }

    private fun bindNavClicks() {
        // A click only records position i; the visible change comes back through the observer in
        // observeTab.
        navContainer.forEachIndexed { i, it ->
            it.setOnClickListener {
                viewModel.setPosition(i)
            }
        }
    }

    override fun onViewRecycled() {

    }

    override fun onViewAttached() {

    }

    override fun onViewDetached() {

    }

    override fun initView() {
        addView(binding.root)
        bindNavClicks()
        observeTab()
        updateTitleVisibility()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        // Replaces the whole data object; fragments already built keep the URLs they were made
        // with.
        data = gson.fromJson(dataJson, XianFengLianXiExamViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

}
