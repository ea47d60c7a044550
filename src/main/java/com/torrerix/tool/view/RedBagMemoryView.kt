/*
 * Shows memory records from RedBagMemoryViewModel, either as a two-column grid or as a linear
 * time-flow list, filtered by a horizontal row of date labels. The host must call setDataJson
 * before initView, because viewData feeds the adapters, colors and images. initView must also run
 * before loadData, which fills the adapters that initView creates. loadData builds the labels and
 * reapplies the current filter. filterByDate rebuilds filteredIndexes, so a tap in either list
 * maps back to a memoryList position before that index and viewData go to the share activity.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.RedBagMemoryAddOrEditActivity
import com.torrerix.tool.activity.RedBagMemoryShareActivity
import com.torrerix.tool.adapter.RedBagMemoryAdapter
import com.torrerix.tool.adapter.RedBagMemoryDateAdapter
import com.torrerix.tool.adapter.TimeFlowAdapter
import com.torrerix.tool.data.MemoryRedBagData
import com.torrerix.tool.data.RedBagMemoryViewData
import com.torrerix.tool.databinding.ToolViewRedBagMemoryBinding
import com.torrerix.tool.dialog.RedBagMemorySearchDialog
import com.torrerix.tool.viewmodel.RedBagMemoryViewModel
import java.util.Calendar
import unnamed.ImageLoader2
import unnamed.StringDecoder

class RedBagMemoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; initView attaches its root with addView.
     */
    private val binding = ToolViewRedBagMemoryBinding.inflate(LayoutInflater.from(context))
    private val viewModel = RedBagMemoryViewModel()
    /**
     * Set by setDataJson and read from setupRecyclerViews onward, so it must be assigned before
     * initView or the lateinit access throws.
     */
    private lateinit var viewData: RedBagMemoryViewData
    private lateinit var dateAdapter: RedBagMemoryDateAdapter
    private lateinit var memoryAdapter: RedBagMemoryAdapter
    private lateinit var timeFlowAdapter: TimeFlowAdapter

    private var memoryList: MutableList<MemoryRedBagData> = mutableListOf()

    /**
     * When this equals the decoded constant compared in filterByDate, nothing is filtered and
     * filteredIndexes stays empty.
     */
    private var selectedDate: String = ""
    // 存储过滤后的索引映射关系
    private val filteredIndexes = mutableListOf<Int>()

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, RedBagMemoryViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    /**
     * setupRecyclerViews must run before setupListeners, since the listeners attach to the
     * adapters it creates.
     */
    override fun initView() {
        addView(binding.root)
        setupRecyclerViews()
        setupListeners()
        loadImages()
    }

    /**
     * Reloads the full list, then reapplies the remembered label, so an earlier selection survives
     * a reload.
     */
    override fun loadData() {
        memoryList = viewModel.loadRedBags(context)
        loadDateOptions()
        filterByDate(selectedDate)
    }

    override fun onResume() {}

    override fun onDestroy() {}

    private fun setupRecyclerViews() {
        dateAdapter = RedBagMemoryDateAdapter(viewData)
        binding.firstRecycler.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = dateAdapter
        }

        binding.secondRecycler.layoutManager = GridLayoutManager(context, 2)
        memoryAdapter = RedBagMemoryAdapter()
        binding.secondRecycler.adapter = memoryAdapter
        binding.redWallView.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.redWallView.setTextColor(Color.parseColor(StringDecoder.decrypt("")))

        // Only attached to the RecyclerView by showTimeFlowMode, but it receives every setList
        // from filterByDate, so switching modes shows current data.
        timeFlowAdapter = TimeFlowAdapter()

        // Starts in the unfiltered case and highlights position 0, which matches the decoded entry
        // that loadDateOptions puts first.
        selectedDate = StringDecoder.decrypt("")
        dateAdapter.setSelectedPosition(0)
    }

    private fun setupListeners() {
        binding.timeFlowView.setOnClickListener { showTimeFlowMode() }
        binding.redWallView.setOnClickListener { showMemoryMode() }
        // 新增按钮点击监听
        binding.addButton.setOnClickListener {
            context.startActivity(
                Intent(context, RedBagMemoryAddOrEditActivity::class.java).apply {
                putExtra(StringDecoder.decrypt(""), viewData)
                putExtra(StringDecoder.decrypt(""), 0)
            })
        }

        binding.searchView.setOnClickListener {
            RedBagMemorySearchDialog(context,viewData).show()
        }


        dateAdapter.setOnItemClickListener { adapter, _, position ->
            selectedDate = adapter.getItem(position) as String
            dateAdapter.setSelectedPosition(position)
            filterByDate(selectedDate)
        }

        memoryAdapter.setOnItemClickListener { _, _, position ->
            context.startActivity(
                Intent(context, RedBagMemoryShareActivity::class.java).apply {
                    // Unfiltered, the adapter shows memoryList as it is, so the position is
                    // already the original index. Filtered, if only records 0 and 2 match,
                    // filteredIndexes is [0, 2] and tapping position 1 sends 2.
                    val originalIndex = if (selectedDate != StringDecoder.decrypt("")) {
                        filteredIndexes[position] // 通过映射获取原始索引
                    } else {
                        position
                    }
                    putExtra(StringDecoder.decrypt(""), originalIndex)
                    putExtra(StringDecoder.decrypt(""), viewData)
                }
            )
        }

        // Reuses the grid's mapping, which holds because filterByDate gives both adapters the same
        // list.
        timeFlowAdapter.setOnItemClickListener { _, _, position ->
            context.startActivity(
                Intent(context, RedBagMemoryShareActivity::class.java).apply {
                    val originalIndex = if (selectedDate != StringDecoder.decrypt("")) {
                        filteredIndexes[position]
                    } else {
                        position
                    }
                    putExtra(StringDecoder.decrypt(""), originalIndex)
                    putExtra(StringDecoder.decrypt(""), viewData)
                }
            )
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException if themeColor cannot be parsed.
     */
    private fun loadImages() {
        ImageLoader2.with(context).load(viewData.searchImgUrl).into(binding.searchView)
        binding.addButton.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.firstContainer.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
        ImageLoader2.with(context).load(viewData.empImgUrl).into(binding.empView)
    }

    private fun loadDateOptions() {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Always offers the current year and the four before it, even when no record uses them;
        // 2025 gives 2025, 2024, 2023, 2022, 2021.
        val defaultYears = (0 until 5).map { (currentYear - it).toString() }

        val dateList = mutableListOf<String>().apply {

            // Takes the part of each date before the decoded separator, drops blank parts and
            // appends a decoded suffix.
            val data = memoryList.map { it.date.split(StringDecoder.decrypt("")).firstOrNull()?.takeIf { it.isNotBlank() }?.let { it + StringDecoder.decrypt("") } }.filterNotNull()

            // distinct keeps the first occurrence, so a default year that equals a record label
            // appears once.
            val tempList = defaultYears + data

            // 第二步：去重
            val distinctList = tempList.distinct().toMutableList()

            // 第三步：自定义排序
            distinctList.sortWith { o1, o2 ->
                val val1 = o1.replace(StringDecoder.decrypt(""), "").toIntOrNull() ?: 0
                // A label that is not numeric after its decoded token is removed counts as 0, so
                // it sorts after every year.
                val val2 = o2.replace(StringDecoder.decrypt(""), "").toIntOrNull() ?: 0
                val2.compareTo(val1)  // 降序排列
            }

            // Placed ahead of the sorted years, so position 0 stays the entry that
            // setupRecyclerViews preselects.
            add(StringDecoder.decrypt(""))
            addAll(distinctList)
        }
        dateAdapter.setList(dateList)
    }

    /**
     * Matching is a substring test, so a label matches any date that contains it anywhere.
     */
    private fun filterByDate(date: String) {
        filteredIndexes.clear() // 清空之前的映射关系
        if (date == StringDecoder.decrypt("")) {
            memoryAdapter.setList(memoryList)
            timeFlowAdapter.setList(memoryList)
            binding.empView.visibility = if (memoryList.isEmpty()) VISIBLE else INVISIBLE
        } else {
            val filtered = mutableListOf<MemoryRedBagData>()
            // filtered and filteredIndexes grow in step and keep memoryList order, so position i
            // in either adapter maps to filteredIndexes[i].
            memoryList.forEachIndexed { index, bag ->
                if (bag.date.contains(date)) {
                    filtered.add(bag)
                    filteredIndexes.add(index) // 记录原始索引
                }
            }
            memoryAdapter.setList(filtered)
            timeFlowAdapter.setList(filtered)
            binding.empView.visibility =
                if (filtered.isEmpty()) VISIBLE else INVISIBLE
        }
    }

    /**
     * Switching replaces both the layout manager and the adapter. Tab colors are reset first so
     * that only the chosen tab stays highlighted.
     */
    private fun showTimeFlowMode() {
        resetTabColors()
        binding.timeFlowView.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.timeFlowView.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.secondRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = timeFlowAdapter
        }
    }

    private fun showMemoryMode() {
        resetTabColors()
        binding.redWallView.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.redWallView.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.secondRecycler.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = memoryAdapter
        }
    }

    private fun resetTabColors() {
        binding.timeFlowView.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.redWallView.setBackgroundColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.timeFlowView.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
        binding.redWallView.setTextColor(Color.parseColor(StringDecoder.decrypt("")))
    }
}
