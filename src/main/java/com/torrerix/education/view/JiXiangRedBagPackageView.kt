/*
 * Shows a themed screen of red-bag package records in two grids: a 4-column list of every loaded
 * record and a 3-column grid of images picked at random from those records, split across three
 * tabs of up to nine images each. setDataJson must run before initView, because building the grids
 * and styling the tabs both read viewData. initView attaches the layout, builds the adapters, then
 * registers an observer on a view-model list and requests the data. A non-empty result triggers
 * the random pick and fills both grids. Tapping a tab swaps the lower grid's list and records
 * pageIndex, and a tap in either grid opens one of two activities with viewData and the chosen
 * record as extras.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.JiXiangRedBagPackageActivity1
import com.torrerix.education.activity.JiXiangRedBagPackageActivity2
import com.torrerix.education.adapter.JiXiangRedBagPackageAdapter1
import com.torrerix.education.adapter.JiXiangRedBagPackageAdapter2
import com.torrerix.education.data.JiXiangRedBagPackageData
import com.torrerix.education.data.JiXiangRedBagPackageViewData
import com.torrerix.education.databinding.EducationViewJixiangRedbagPackageBinding
import com.torrerix.education.viewmodel.JsonEducationViewModel

import unnamed.CipherUtil2

class JiXiangRedBagPackageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {

    /**
     * Filled only by setDataJson; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewData: JiXiangRedBagPackageViewData
    private var themeColor: Int = 0
    /**
     * Index of the tab now shown in the lower grid, 0 to 2; since each tab holds nine consecutive
     * pairs, pageIndex * 9 is that tab's offset into the pair list.
     */
    private var pageIndex = 0

    private val binding = EducationViewJixiangRedbagPackageBinding.inflate(LayoutInflater.from(context))
    private var dataList: List<JiXiangRedBagPackageData> = mutableListOf()
    private lateinit var firstAdapter: JiXiangRedBagPackageAdapter1
    private lateinit var secondAdapter: JiXiangRedBagPackageAdapter2

    /**
     * Each pair is (index into dataList, index into that record's imgList); the set rejects
     * duplicates and keeps insertion order, which fixes which pairs land in which tab.
     */
    private val selectedPairs = mutableSetOf<Pair<Int, Int>>()
    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, JiXiangRedBagPackageViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun initView() {
        // 初始化视图
        addView(binding.root)

        initRecyclerViews()
        loadDataInternal()
    }

    override fun onViewResume() {
    }

    override fun onViewDestroy() {
    }

    override fun onViewPause() {
    }

    private fun initRecyclerViews() {
        // Color.parseColor throws IllegalArgumentException on an unparsable colour string, which
        // would stop the grids from being set up.
        themeColor = Color.parseColor(viewData.themeColor)
        firstAdapter = JiXiangRedBagPackageAdapter1()
        secondAdapter = JiXiangRedBagPackageAdapter2()

        // Three columns in the lower grid lay each tab's nine images out as a 3x3 block.
        binding.firstRecycler.layoutManager = GridLayoutManager(context, 4)
        binding.secondRecycler.layoutManager = GridLayoutManager(context, 3)

        binding.firstRecycler.adapter = firstAdapter
        binding.secondRecycler.adapter = secondAdapter
    }

    private fun loadDataInternal() {
        val viewModel = JsonEducationViewModel()
        // Registered before the request so the result is not missed; a null or empty list only
        // shows a toast and leaves both grids empty.
        viewModel.jiXiangRedBags.observe(this) { list ->
            if (list.isNullOrEmpty()) {
                Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            } else {
                dataList = list
                fillRandomPairs()
                populateAdapters()
            }

        }
        viewModel.requestSplitData(
            CipherUtil2.decrypt(""),
            1,
            8,
            JiXiangRedBagPackageData::class.java,
            viewModel.jiXiangRedBags
        )
    }


    // 随机挑选至多 27 个不重复的 (数据下标, 图片下标) 组合
    private fun fillRandomPairs() {
        // 27 fills three tabs of nine; with records holding 5, 4 and 10 images the count is 19,
        // giving tabs of 9, 9 and 1.
        val pairCount = minOf(27, dataList.sumOf { it.imgList.size })
        while (selectedPairs.size != pairCount) {
            // Draws that hit a record with no images, or repeat a pair already chosen, leave the
            // set unchanged, so the loop runs until pairCount distinct pairs exist.
            val dataIndex = dataList.indices.random()
            if (dataList[dataIndex].imgList.isNotEmpty()) {
                selectedPairs.add(Pair(dataIndex, dataList[dataIndex].imgList.indices.random()))
            }
        }
    }

    private fun populateAdapters() {
        firstAdapter.setList(dataList)

        firstAdapter.setOnItemClickListener { _, _, position ->
            onTopItemClick(position)

        }
        binding.hotTab.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.hotTab.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))

        // One ordered snapshot is used both to split the tabs and to map grid clicks back to
        // pairs, so both see the same order.
        val pairs = selectedPairs.toMutableList()
        val hotDatas = arrayListOf<String>()
        val selectionDatas = arrayListOf<String>()
        val popularDatas = arrayListOf<String>()

        pairs.take(9).map {
            hotDatas.add(dataList[it.first].imgList[it.second])
        }
        pairs.drop(9).take(9).map {
            selectionDatas.add(dataList[it.first].imgList[it.second])
        }
        // Takes the remaining pairs, at most nine because pairCount never exceeds 27.
        pairs.drop(18).map {
            popularDatas.add(dataList[it.first].imgList[it.second])

        }

        secondAdapter.setList(hotDatas)
        secondAdapter.setOnItemClickListener {_, _, position ->
            onGridItemClick(pairs, position)
        }

        // 设置选项卡点击事件
        binding.hotTab.setOnClickListener {
            secondAdapter.setList(hotDatas)
            pageIndex = 0
            updateButtonStyles() // 更新按钮样式
            // Applied after updateButtonStyles so the reset does not overwrite the highlight on
            // the tapped tab.
            binding.hotTab.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.hotTab.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }

        binding.selectionTab.setOnClickListener {
            secondAdapter.setList(selectionDatas)
            pageIndex = 1
            updateButtonStyles() // 更新按钮样式
            binding.selectionTab.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.selectionTab.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))

        }

        binding.popularTab.setOnClickListener {
            secondAdapter.setList(popularDatas)
            pageIndex = 2
            updateButtonStyles() // 更新按钮样式
            binding.popularTab.setBackgroundColor(Color.parseColor(viewData.themeColor))
            binding.popularTab.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

    // 更新按钮样式
    private fun updateButtonStyles() {
        // Puts all three tabs into the same unselected style before the tapped one is highlighted.
        binding.hotTab.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.hotTab.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))

        binding.selectionTab.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.selectionTab.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.popularTab.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        binding.popularTab.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
    }

    private fun onTopItemClick(position: Int) {
        // Throws NullPointerException if the adapter holds no item at this position.
        val item = firstAdapter.getItem(position)!!
            val intent = Intent(context, JiXiangRedBagPackageActivity1::class.java).apply {
                putExtra(CipherUtil2.decrypt(""), viewData)  // 将 viewData 传递到下一页
                putExtra(CipherUtil2.decrypt(""), item)  // 将被点击的 item 数据传递到下一页
            }
            context.startActivity(intent)
        }

    private fun onGridItemClick(pairs: List<Pair<Int, Int>>, position: Int) {
        val intent = Intent(context, JiXiangRedBagPackageActivity2::class.java).apply {
            // Same indexing as the tab split: on the second tab (pageIndex 1), position 4 maps to
            // pairs[13].
            val pair =pairs[position + (pageIndex * 9) ]
            putExtra(CipherUtil2.decrypt(""), viewData)  // 将 viewData 传递到下一页
            putExtra(CipherUtil2.decrypt(""), dataList[pair.first])  // 将被点击的 item 数据传递到下一页
            // Passes which image of the record was tapped, alongside the record itself.
            putExtra(CipherUtil2.decrypt(""), pair.second)
        }
        context.startActivity(intent)
    }

}
