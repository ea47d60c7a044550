/*
 * Shows a learning-time card: a pie chart filled from LearnTimeCountViewmodel, and a three-column
 * grid legend built from a fixed list of LearnTimeData entries. The layout is inflated and
 * attached at construction. setupViews wires the grid, colours the title with the theme colour
 * from the last setDataJson call, and loads an image into the empty-state view. refreshData then
 * reloads the chart. setDataJson must run before setupViews for its theme colour to show, since
 * the colour is read only there.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.PieChartAdapter
import com.torrerix.education.data.LearnTimeData
import com.torrerix.education.data.PieChartData
import com.torrerix.education.databinding.EducationViewLeanTimeCountBinding
import com.torrerix.education.viewmodel.LearnTimeCountViewmodel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class LearnTimeCountView(context: Context, attributeSet: AttributeSet?): JsonBaseView(context, attributeSet) {
    constructor(context: Context): this(context, null)

    /**
     * Inflated without a parent, so the init block adds its root as a child itself.
     */
    val binding = EducationViewLeanTimeCountBinding.inflate(LayoutInflater.from(context))

    private val pieChartAdapter = PieChartAdapter()

    private val viewmodel = LearnTimeCountViewmodel()

    /**
     * Replaced whole by each non-blank setDataJson; until then it holds whatever
     * BaseJsonViewData's no-argument constructor gives.
     */
    private var jsonViewData = BaseJsonViewData()

    // 饼图的数据
    private val pieChartList = mutableListOf(
        PieChartData(
            0.3f,
            Color.parseColor(CipherUtil2.decrypt("")),
            CipherUtil2.decrypt("")
        ),
        PieChartData(
            0.2f,
            Color.parseColor(CipherUtil2.decrypt("")),
            CipherUtil2.decrypt("")
        ),
        PieChartData(
            0.4f,
            Color.parseColor(CipherUtil2.decrypt("")),
            CipherUtil2.decrypt("")
        ),
        PieChartData(
            0.1f,
            Color.parseColor(CipherUtil2.decrypt("")),
            CipherUtil2.decrypt("")
        )
    )

    init {
        addView(binding.root)
    }

    /**
     * Asks the view model for slices using this view's context and hands the chart a fresh mutable
     * copy of that list. It shows nullLearn only when there are no slices: an empty list gives the
     * chart an empty list and makes nullLearn VISIBLE, while any slice hides it with GONE.
     */
    private fun updatePieChart() {
        val list = viewmodel.getPieChartData(context)
        binding.chartView.setPieChartList(list.toMutableList())
        if (list.isEmpty()) {
            binding.nullLearn.visibility = VISIBLE
        } else {
            binding.nullLearn.visibility = GONE
        }
    }

    override fun onRelease() {

    }

    override fun onRecycle() {

    }

    override fun setupViews() {
        // Three columns here, and the decoration below is also given a span count of 3, so both
        // must change together.
        binding.recycler.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 3)
        binding.recycler.addItemDecoration(GridSpacingItemDecoration(3, 20, 9, false))
        binding.recycler.adapter = pieChartAdapter
        // The legend comes from the fixed learnTimeList, not from the view model, so its entries
        // do not follow the chart's slices.
        pieChartAdapter.setList(learnTimeList)
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so an
        // unusable themeColor from setDataJson fails at this line.
        binding.title.setTextColor(Color.parseColor(jsonViewData.themeColor))
        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt("")).into(binding.nullLearn)
    }

    override fun refreshData() {
        // Each call asks the view model again, so the chart shows its current data rather than
        // anything kept in this view.
        updatePieChart()
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // A blank string leaves the previous jsonViewData untouched instead of parsing it.
        if (dataJson.isNotBlank()) {
            jsonViewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {

    }

    /**
     * Four fixed legend entries, each a label and a colour parsed once at construction; the grid
     * shows them in this order.
     */
    private val learnTimeList = mutableListOf(
        LearnTimeData(
            CipherUtil2.decrypt(""),
            Color.parseColor(CipherUtil2.decrypt(""))
        ),
        LearnTimeData(
            CipherUtil2.decrypt(""),
            Color.parseColor(CipherUtil2.decrypt(""))
        ),
        LearnTimeData(
            CipherUtil2.decrypt(""),
            Color.parseColor(CipherUtil2.decrypt(""))
        ),
        LearnTimeData(
            CipherUtil2.decrypt(""),
            Color.parseColor(CipherUtil2.decrypt(""))
        )
    )
}
